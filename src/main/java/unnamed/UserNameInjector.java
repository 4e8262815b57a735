/*
 * Dagger members injector that fills ViewHolderUserLogin.userName from a String provider; create
 * builds it, and each injectMembers call asks the provider again for a value.
 */
package unnamed;

import android.media.ViviTV.viewholders.ViewHolderUserLogin;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserNameInjector
        implements MembersInjector<ViewHolderUserLogin> {
    private static boolean assertionsDisabled = (!UserNameInjector.class.desiredAssertionStatus());
    private final Provider<String> userNameProvider;

    private UserNameInjector(Provider<String> userNameProvider) {
        // A null provider is rejected only when assertions are enabled; otherwise it is stored and
        // injectMembers fails when it calls get.
        if ((assertionsDisabled) || (userNameProvider != null)) {
            this.userNameProvider = userNameProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<ViewHolderUserLogin> create(Provider<String> userNameProvider) {
        return new UserNameInjector(userNameProvider);
    }

    public final void injectMembers(ViewHolderUserLogin login) {
        // A null target is always rejected, whatever the assertion setting.
        if (login == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        login.userName = this.userNameProvider.get();
    }
}
