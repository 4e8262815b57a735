/*
 * Builds the UserComponent: the builder supplies a UserModule, initialize wraps it in a user-name
 * provider and hands that provider to UserNameInjector.create, and inject passes each view holder
 * to the resulting members injector. create() is the shortcut for a builder that keeps the default
 * module.
 */
package android.media.ViviTV.inject.component;

import android.media.ViviTV.inject.module.UserModule;
import android.media.ViviTV.inject.module.UserModule_ProviderUserNameFactory;
import android.media.ViviTV.viewholders.ViewHolderUserLogin;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.UserNameInjector;

public final class DaggerUserComponent implements UserComponent {
  private MembersInjector<ViewHolderUserLogin> viewHolderUserLoginMembersInjector;
  private Provider<String> providerUserNameProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static UserComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    // The provider has to be built before the injector, because the injector takes it as its only
    // argument.
    this.providerUserNameProvider = UserModule_ProviderUserNameFactory.create(builder.userModule);

    this.viewHolderUserLoginMembersInjector = UserNameInjector.create(providerUserNameProvider);
  }

  @Override
  public void inject(ViewHolderUserLogin target) {
    viewHolderUserLoginMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private UserModule userModule;

    private Builder() {}

    public UserComponent build() {
      // With no module passed in, a new default UserModule is used.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Rejects null when it is set, so build never sees a null that was passed in explicitly.
      if (userModule == null) {
        throw new NullPointerException();
      }
      this.userModule = userModule;
      return this;
    }
  }
}
