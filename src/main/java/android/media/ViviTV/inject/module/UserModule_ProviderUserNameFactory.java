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
        // The module returns null when no user is set; that is passed on as an empty name.
        String name = module.providerUserName();
        return Preconditions.checkNotNull(
                name != null ? name : "", "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(UserModule module) {
        return new UserModule_ProviderUserNameFactory(module);
    }
}
