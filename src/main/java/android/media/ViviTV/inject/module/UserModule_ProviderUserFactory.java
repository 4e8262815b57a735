package android.media.ViviTV.inject.module;

import android.media.ViviTV.model.UserInfo;

import unnamed.i;
import unnamed.lb;

/**
 * Provider of the current UserInfo. It reads the module on every get, so nothing is cached.
 */
public final class UserModule_ProviderUserFactory
    implements lb.a<UserInfo> {
  private final UserModule module;

  public UserModule_ProviderUserFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserInfo get() {
    // Passes the result on together with a message for the null case.
    return i.b.a(
        module.providerUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static lb.a<UserInfo> create(UserModule module) {
    return new UserModule_ProviderUserFactory(module);
  }
}
