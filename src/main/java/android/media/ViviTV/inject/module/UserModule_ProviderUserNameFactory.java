package android.media.ViviTV.inject.module;

import unnamed.i;
import unnamed.lb;

/**
 * Provider of the current user name. It reads the module on every get and never caches.
 */
public final class UserModule_ProviderUserNameFactory implements lb.a<String> {
    private final UserModule module;

    public UserModule_ProviderUserNameFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Passes the name on together with a message for the null case. The module returns null
        // when no user is set.
        return i.b.a(
                module.providerUserName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static lb.a<String> create(UserModule module) {
        return new UserModule_ProviderUserNameFactory(module);
    }
}
