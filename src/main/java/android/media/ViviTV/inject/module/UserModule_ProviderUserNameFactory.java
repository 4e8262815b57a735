package android.media.ViviTV.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of the current user name. It reads the module on every get and never caches.
 */
public final class UserModule_ProviderUserNameFactory implements Factory<String> {
    private final UserModule module;

    public UserModule_ProviderUserNameFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Passes the name on together with a message for the null case. The module returns null
        // when no user is set.
        return Preconditions.checkNotNull(
                module.providerUserName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(UserModule module) {
        return new UserModule_ProviderUserNameFactory(module);
    }
}
