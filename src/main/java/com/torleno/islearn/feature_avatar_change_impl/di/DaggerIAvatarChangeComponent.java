/*
 * Wires the avatar-change feature's object graph. The Builder takes a required
 * IAvatarChangeDependencies and an optional AvatarChangeModule, and build() creates the component,
 * whose constructor sets up all providers in one pass in initialize(). Values from outside the
 * feature come through small adapter providers that query the dependencies object on each request.
 * The gateway, use cases, helpers and view model come from their factories chained together. The
 * view model reaches callers through a MultiViewModelFactory keyed by AvatarChangeViewModel.class,
 * and inject() gives fragments only their permission settings. Only the update-avatar use case is
 * cached per component; every other provider asks its source again on each request.
 */
package com.torleno.islearn.feature_avatar_change_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_avatar_change_impl.data.AvatarGateway;
import com.torleno.islearn.feature_avatar_change_impl.data.AvatarGateway_Factory;
import com.torleno.islearn.feature_avatar_change_impl.domain.DeleteUserAvatarUseCase;
import com.torleno.islearn.feature_avatar_change_impl.domain.DeleteUserAvatarUseCase_Factory;
import com.torleno.islearn.feature_avatar_change_impl.domain.UpdateAvatarUseCase;
import com.torleno.islearn.feature_avatar_change_impl.domain.UpdateAvatarUseCase_Factory;
import com.torleno.islearn.feature_avatar_change_impl.presentation.AvatarChangeViewModel;
import com.torleno.islearn.feature_avatar_change_impl.presentation.AvatarChangeViewModel_Factory;
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState;
import com.torleno.islearn.feature_avatar_change_impl.ui.AvatarChangeFragment;
import com.torleno.islearn.feature_avatar_change_impl.ui.AvatarChangeFragmentProvider;
import com.torleno.islearn.feature_avatar_change_impl.ui.AvatarChangeFragment_MembersInjector;
import com.torleno.islearn.feature_avatar_change_impl.ui.PermissionService;
import com.torleno.islearn.feature_avatar_change_impl.ui.PermissionService_Factory;
import com.torleno.islearn.feature_avatar_change_impl.utils.CreateUriHelper;
import com.torleno.islearn.feature_avatar_change_impl.utils.CreateUriHelper_Factory;
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper;
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper_Factory;
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

public final class DaggerIAvatarChangeComponent {
  private DaggerIAvatarChangeComponent() {
  }

  /**
   * Returns a new builder on each call, so separate setups never share half-configured state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until set; build() substitutes a default instance if it is still null.
     */
    private AvatarChangeModule avatarChangeModule;

    private IAvatarChangeDependencies iAvatarChangeDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of leaving the failure for build().
     */
    public Builder avatarChangeModule(AvatarChangeModule avatarChangeModule) {
      this.avatarChangeModule = Preconditions.checkNotNull(avatarChangeModule);
      return this;
    }

    public Builder iAvatarChangeDependencies(IAvatarChangeDependencies iAvatarChangeDependencies) {
      this.iAvatarChangeDependencies = Preconditions.checkNotNull(iAvatarChangeDependencies);
      return this;
    }

    public IAvatarChangeComponent build() {
      // Supplying the module is optional because a no-argument instance is created here when none
      // was set.
      if (avatarChangeModule == null) {
        this.avatarChangeModule = new AvatarChangeModule();
      }
      // The dependencies have no default: build() throws IllegalStateException if
      // iAvatarChangeDependencies() was never called.
      Preconditions.checkBuilderRequirement(iAvatarChangeDependencies, IAvatarChangeDependencies.class);
      return new IAvatarChangeComponentImpl(avatarChangeModule, iAvatarChangeDependencies);
    }
  }

  /**
   * Holds one complete provider graph. Each build() makes an independent graph, so two components
   * never share a cached UpdateAvatarUseCase.
   */
  private static final class IAvatarChangeComponentImpl implements IAvatarChangeComponent {
    private final IAvatarChangeDependencies iAvatarChangeDependencies;

    private final IAvatarChangeComponentImpl iAvatarChangeComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize() and never reassigned.
     */
    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<AvatarGateway> avatarGatewayProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<DeleteUserAvatarUseCase> deleteUserAvatarUseCaseProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<FileHelper> fileHelperProvider;

    private Provider<IUserRepository> getUserRepositoryProvider;

    private Provider<IAvatarSettings> getAvatarSettingsProvider;

    private Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private Provider<IRefreshProfileUseCase> getRefreshProfileUseCaseProvider;

    private Provider<PermissionService> permissionServiceProvider;

    private Provider<AvatarChangeState> provideAvatarChangeStateProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<CreateUriHelper> createUriHelperProvider;

    private Provider<AvatarChangeViewModel> avatarChangeViewModelProvider;

    private IAvatarChangeComponentImpl(AvatarChangeModule avatarChangeModule,
        IAvatarChangeDependencies iAvatarChangeDependencies) {
      // Kept as a field for inject(), which reads permission settings straight from the
      // dependencies rather than through a provider.
      this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      initialize(avatarChangeModule, iAvatarChangeDependencies);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has a single entry, so AvatarChangeViewModel is the only ViewModel class with a
      // provider here. The raw Provider cast is needed because Java generics are invariant: a
      // provider of AvatarChangeViewModel is not typed as a provider of ViewModel.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(AvatarChangeViewModel.class, (Provider) avatarChangeViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AvatarChangeModule avatarChangeModule,
        final IAvatarChangeDependencies iAvatarChangeDependencies) {
      // Order matters in this method: each create() captures the provider objects passed to it at
      // that moment, so a provider must be assigned before any factory that takes it. Moving
      // avatarGatewayProvider below deleteUserAvatarUseCaseProvider would pass null.
      this.provideAvatarChangeStateProvider = AvatarChangeModule_ProvideAvatarChangeStateFactory.create(avatarChangeModule);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iAvatarChangeDependencies);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAvatarChangeDependencies);
      this.avatarGatewayProvider = AvatarGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iAvatarChangeDependencies);
      // The raw cast adapts the gateway provider to the parameter type this factory declares.
      this.deleteUserAvatarUseCaseProvider = DeleteUserAvatarUseCase_Factory.create((javax.inject.Provider) avatarGatewayProvider, getCoroutineContextProvider);
      this.getAvatarSettingsProvider = new GetAvatarSettingsProvider(iAvatarChangeDependencies);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iAvatarChangeDependencies);
      this.fileHelperProvider = FileHelper_Factory.create(getApplicationContextProvider);
      this.getUserRepositoryProvider = new GetUserRepositoryProvider(iAvatarChangeDependencies);
      // DoubleCheck makes the first get() build the use case and every later get() return that
      // same instance, thread-safely. Its gateway, FileHelper and settings are therefore resolved
      // only once. For example, two view models from this component share one UpdateAvatarUseCase
      // but each gets its own DeleteUserAvatarUseCase and gateway.
      this.updateAvatarUseCaseProvider = DoubleCheck.provider(UpdateAvatarUseCase_Factory.create(getAvatarSettingsProvider, fileHelperProvider, (javax.inject.Provider) avatarGatewayProvider, getCoroutineContextProvider, getUserRepositoryProvider));
      this.getRefreshProfileUseCaseProvider = new GetRefreshProfileUseCaseProvider(iAvatarChangeDependencies);
      this.permissionServiceProvider = PermissionService_Factory.create(getApplicationContextProvider);
      // The date provider comes from the module, so replacing the module passed to the Builder
      // changes the dates seen by CreateUriHelper.
      this.dateProvider = AvatarChangeModule_DateProviderFactory.create(avatarChangeModule);
      this.createUriHelperProvider = CreateUriHelper_Factory.create(getApplicationContextProvider, dateProvider);
      // Passes eight providers in the order the view model factory's create() declares.
      // fileHelperProvider is not cached, so the view model's FileHelper is a separate instance
      // from the one held by the cached UpdateAvatarUseCase.
      this.avatarChangeViewModelProvider = AvatarChangeViewModel_Factory.create(provideAvatarChangeStateProvider, deleteUserAvatarUseCaseProvider, updateAvatarUseCaseProvider, getRefreshProfileUseCaseProvider, permissionServiceProvider, createUriHelperProvider, fileHelperProvider, getCoroutineContextProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Creates a new MultiViewModelFactory on every call, but all of them draw from the same
      // providers. Scoping therefore depends on those providers, not on how many factories exist.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public AvatarChangeFragmentProvider getFragmentProvider() {
      // Returns a new fragment provider on each call; it takes nothing from this graph.
      return new AvatarChangeFragmentProvider();
    }

    @Override
    public void inject(AvatarChangeFragment fragment) {
      // Injection fills only the permission settings; no other fragment member is set here.
      injectAvatarChangeFragment(fragment);
    }

    private AvatarChangeFragment injectAvatarChangeFragment(AvatarChangeFragment instance) {
      // Permission settings are fetched at injection time, not at build(). A null from the
      // dependencies therefore throws NullPointerException during inject() rather than when the
      // component is created.
      AvatarChangeFragment_MembersInjector.injectPermissionSettings(instance, Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getPermissionsSettings()));
      return instance;
    }

    /**
     * Each adapter in this pattern calls the matching getter on the dependencies on every get()
     * and caches nothing, so whatever the dependencies return at that moment is used. A null
     * return throws NullPointerException from checkNotNullFromComponent.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetNetworkStateProviderProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetAnalyticsLoggerProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getAnalyticsLogger());
      }
    }

    /**
     * The coroutine context provider feeds both use cases and the view model, each asking for it
     * separately.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetCoroutineContextProviderProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetAvatarSettingsProvider implements Provider<IAvatarSettings> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetAvatarSettingsProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public IAvatarSettings get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getAvatarSettings());
      }
    }

    /**
     * The application context is shared input for FileHelper, PermissionService and
     * CreateUriHelper; it is fetched anew whenever one of them is built.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetApplicationContextProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getApplicationContext());
      }
    }

    private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetUserRepositoryProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getUserRepository());
      }
    }

    /**
     * The refresh-profile use case goes only to the view model, and a new lookup happens for each
     * view model created.
     */
    private static final class GetRefreshProfileUseCaseProvider implements Provider<IRefreshProfileUseCase> {
      private final IAvatarChangeDependencies iAvatarChangeDependencies;

      GetRefreshProfileUseCaseProvider(IAvatarChangeDependencies iAvatarChangeDependencies) {
        this.iAvatarChangeDependencies = iAvatarChangeDependencies;
      }

      @Override
      public IRefreshProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(iAvatarChangeDependencies.getRefreshProfileUseCase());
      }
    }
  }
}
