/*
 * Builds the notifications component. The Builder must receive an INotificationsDependencies, and
 * build() wires providers that read a user provider and a profile-form push handler from it into a
 * NotificationFeatureHandler. The handler provider is wrapped in DoubleCheck, so getPushHandler
 * creates the handler on its first call and returns that same instance for as long as the
 * component lives. The two dependency providers ask INotificationsDependencies again on each get()
 * and reject a null answer.
 */
package com.torleno.islearn.feature_notifications_new_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler;
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler;
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerINotificationsComponent {
  private DaggerINotificationsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private INotificationsDependencies iNotificationsDependencies;

    private Builder() {
    }

    public Builder iNotificationsDependencies(INotificationsDependencies iNotificationsDependencies) {
      // A null argument is rejected here with a NullPointerException, at the setter call and not
      // later in build().
      this.iNotificationsDependencies = Preconditions.checkNotNull(iNotificationsDependencies);
      return this;
    }

    public INotificationsComponent build() {
      // Throws IllegalStateException if the setter was never called, so the dependencies object is
      // required.
      Preconditions.checkBuilderRequirement(iNotificationsDependencies, INotificationsDependencies.class);
      return new INotificationsComponentImpl(iNotificationsDependencies);
    }
  }

  private static final class INotificationsComponentImpl implements INotificationsComponent {
    private final INotificationsComponentImpl iNotificationsComponentImpl = this;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IProfileFormPushFeatureHandler> getProfileFormPushFeatureHandlerProvider;

    private Provider<NotificationFeatureHandler> notificationFeatureHandlerProvider;

    private INotificationsComponentImpl(INotificationsDependencies iNotificationsDependencies) {
      initialize(iNotificationsDependencies);
    }

    /**
     * Both dependency providers must be set before the handler factory is created, because create
     * takes the current field values; if the order is reversed, it gets nulls.
     */
    private void initialize(final INotificationsDependencies iNotificationsDependencies) {
      this.getUserProvider = new GetUserProviderProvider(iNotificationsDependencies);
      this.getProfileFormPushFeatureHandlerProvider = new GetProfileFormPushFeatureHandlerProvider(iNotificationsDependencies);
      // DoubleCheck stores the first handler it builds, with thread-safe double-checked locking,
      // and returns it on every later get().
      this.notificationFeatureHandlerProvider = DoubleCheck.provider(NotificationFeatureHandler_Factory.create(getUserProvider, getProfileFormPushFeatureHandlerProvider));
    }

    @Override
    public NotificationFeatureHandler getPushHandler() {
      return notificationFeatureHandlerProvider.get();
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final INotificationsDependencies iNotificationsDependencies;

      GetUserProviderProvider(INotificationsDependencies iNotificationsDependencies) {
        this.iNotificationsDependencies = iNotificationsDependencies;
      }

      @Override
      public IUserProvider get() {
        // checkNotNullFromComponent throws a NullPointerException if the dependencies object
        // returns null, so the handler never receives a null user provider.
        return Preconditions.checkNotNullFromComponent(iNotificationsDependencies.getUserProvider());
      }
    }

    private static final class GetProfileFormPushFeatureHandlerProvider implements Provider<IProfileFormPushFeatureHandler> {
      private final INotificationsDependencies iNotificationsDependencies;

      GetProfileFormPushFeatureHandlerProvider(
          INotificationsDependencies iNotificationsDependencies) {
        this.iNotificationsDependencies = iNotificationsDependencies;
      }

      @Override
      public IProfileFormPushFeatureHandler get() {
        // The same null check as the user provider applies, so a missing profile-form push handler
        // fails when it is requested.
        return Preconditions.checkNotNullFromComponent(iNotificationsDependencies.getProfileFormPushFeatureHandler());
      }
    }
  }
}
