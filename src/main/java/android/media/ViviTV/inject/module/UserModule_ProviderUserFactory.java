/*
 * Wraps UserModule.providerUser as a Factory. Every get() asks the module again and passes the
 * result through Preconditions.checkNotNull, so with no user set it throws a NullPointerException
 * carrying the message shown instead of returning null.
 */
package android.media.ViviTV.inject.module;

import android.media.ViviTV.model.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProviderUserFactory
    implements Factory<UserInfo> {
  private final UserModule module;

  public UserModule_ProviderUserFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserInfo get() {
    return Preconditions.checkNotNull(
        module.providerUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfo> create(UserModule module) {
    return new UserModule_ProviderUserFactory(module);
  }
}
