/*
 * Wires the password-change feature's object graph for Dagger and exposes it as a view-model
 * factory that can create PasswordChangeStore. The Builder takes an optional module and a required
 * dependencies object, and build() passes both to the component. The component's initialize()
 * chains providers from the leaves up to the store: outside dependencies and module values feed
 * the gateway, the gateway feeds the use cases, these feed the executor, and state, executor and
 * reducer feed the store. Values from the dependencies object are read through small adapter
 * providers that fetch and null-check them only when asked. getViewModelFactory hands the store
 * provider, keyed by its class, to MultiViewModelFactory.
 */
package com.torleno.islearn.feature_password_change_impl.di;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_password_change_impl.data.PasswordChangeGateway;
import com.torleno.islearn.feature_password_change_impl.data.PasswordChangeGateway_Factory;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ChangePasswordUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ChangePasswordUseCase_Factory;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ConfirmPasswordUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ConfirmPasswordUseCase_Factory;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsUseCase_Factory;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsWithoutAuthUseCase;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.GetRequirementsWithoutAuthUseCase_Factory;
import com.torleno.islearn.feature_password_change_impl.domain.usecase.ValidatePasswordUseCase_Factory;
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeExecutor;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeExecutor_Factory;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeReducer;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeReducer_Factory;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeStore;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeStore_Factory;
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordCreationReducer_Factory;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

public final class DaggerIPasswordChangeComponent {
  private DaggerIPasswordChangeComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so settings made on one builder never reach another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PasswordChangeModule passwordChangeModule;

    private IPasswordChangeDependencies iPasswordChangeDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. To get the default module, leave it unset
     * instead.
     */
    public Builder passwordChangeModule(PasswordChangeModule passwordChangeModule) {
      this.passwordChangeModule = Preconditions.checkNotNull(passwordChangeModule);
      return this;
    }

    /**
     * Also rejects null immediately. Unlike the module, this value has no default and must be set
     * before build().
     */
    public Builder iPasswordChangeDependencies(
        IPasswordChangeDependencies iPasswordChangeDependencies) {
      this.iPasswordChangeDependencies = Preconditions.checkNotNull(iPasswordChangeDependencies);
      return this;
    }

    /**
     * Fills in a default module when none was given, then throws IllegalStateException if the
     * dependencies object was never set. The builder keeps the defaulted module in its field, so a
     * second build() reuses that same module instance.
     */
    public IPasswordChangeComponent build() {
      if (passwordChangeModule == null) {
        passwordChangeModule = new PasswordChangeModule();
      }
      Preconditions.checkBuilderRequirement(iPasswordChangeDependencies, IPasswordChangeDependencies.class);
      return new IPasswordChangeComponentImpl(passwordChangeModule, iPasswordChangeDependencies);
    }
  }

  private static final class IPasswordChangeComponentImpl implements IPasswordChangeComponent {
    private final IPasswordChangeComponentImpl iPasswordChangeComponentImpl = this;

    private Provider<PasswordChangeState> providePasswordChangeStateProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<Gson> provideJsonParserProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<IMAPIVersionStorage> getSupportedApiVersionStorageProvider;

    private Provider<PasswordChangeGateway> passwordChangeGatewayProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<ConfirmPasswordUseCase> confirmPasswordUseCaseProvider;

    private Provider<GetRequirementsUseCase> getRequirementsUseCaseProvider;

    private Provider<GetRequirementsWithoutAuthUseCase> getRequirementsWithoutAuthUseCaseProvider;

    private Provider<IUserRepository> getUserRepositoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<IResetPasswordUseCase> getResetPasswordUseCaseProvider;

    private Provider<IPasswordChangeNavigator> getFeatureNavigatorProvider;

    private Provider<PasswordChangeExecutor> passwordChangeExecutorProvider;

    private Provider<PasswordChangeReducer> passwordChangeReducerProvider;

    private Provider<PasswordChangeStore> passwordChangeStoreProvider;

    /**
     * Only PasswordChangeStore is registered, so the map has exactly one entry. The raw cast lets
     * the store provider stand in as a provider of ViewModel.
     */
    @SuppressWarnings("SetMultimapConstant")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(PasswordChangeStore.class, (Provider) passwordChangeStoreProvider);
    }

    /**
     * All providers are wired eagerly here, but nothing in the graph is created until some
     * provider's get() is called.
     */
    private IPasswordChangeComponentImpl(PasswordChangeModule passwordChangeModuleParam,
        IPasswordChangeDependencies iPasswordChangeDependenciesParam) {

      initialize(passwordChangeModuleParam, iPasswordChangeDependenciesParam);

    }

    /**
     * Order matters because each factory create call receives the current value of the provider
     * fields. Every provider must therefore be assigned before the line that uses it, and moving a
     * line up would hand null into the chain. For example, passwordChangeGatewayProvider needs the
     * network, analytics, API-version and JSON providers assigned on the lines above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PasswordChangeModule passwordChangeModuleParam,
        final IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
      // The feature-toggle adapter is assigned to its field inside the argument list, so it is set
      // before the module's state factory captures it.
      this.providePasswordChangeStateProvider = PasswordChangeModule_ProvidePasswordChangeStateFactory.create(passwordChangeModuleParam, getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iPasswordChangeDependenciesParam));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iPasswordChangeDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iPasswordChangeDependenciesParam);
      this.getSupportedApiVersionStorageProvider = new GetSupportedApiVersionStorageProvider(iPasswordChangeDependenciesParam);
      this.provideJsonParserProvider = PasswordChangeModule_ProvideJsonParserFactory.create(passwordChangeModuleParam);
      // The gateway needs three values from the dependencies object and one from the module. The
      // four use cases below all share this same gateway provider and the coroutine context
      // provider.
      this.passwordChangeGatewayProvider = PasswordChangeGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, getSupportedApiVersionStorageProvider, provideJsonParserProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iPasswordChangeDependenciesParam);
      this.confirmPasswordUseCaseProvider = ConfirmPasswordUseCase_Factory.create((Provider) passwordChangeGatewayProvider, getCoroutineContextProvider);
      this.getRequirementsUseCaseProvider = GetRequirementsUseCase_Factory.create((Provider) passwordChangeGatewayProvider, getCoroutineContextProvider);
      this.getRequirementsWithoutAuthUseCaseProvider = GetRequirementsWithoutAuthUseCase_Factory.create((Provider) passwordChangeGatewayProvider, getCoroutineContextProvider);
      this.getUserRepositoryProvider = new GetUserRepositoryProvider(iPasswordChangeDependenciesParam);
      // Only the change-password use case also needs the user repository, which is why that
      // adapter is created on the line just before it.
      this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create((Provider) passwordChangeGatewayProvider, getCoroutineContextProvider, getUserRepositoryProvider);
      this.getResetPasswordUseCaseProvider = new GetResetPasswordUseCaseProvider(iPasswordChangeDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iPasswordChangeDependenciesParam);
      // The validation use case factory takes no inputs, so it is created inline instead of being
      // stored in a field.
      this.passwordChangeExecutorProvider = PasswordChangeExecutor_Factory.create(confirmPasswordUseCaseProvider, getRequirementsUseCaseProvider, getRequirementsWithoutAuthUseCaseProvider, changePasswordUseCaseProvider, getResetPasswordUseCaseProvider, ValidatePasswordUseCase_Factory.create(), getFeatureNavigatorProvider);
      // The reducer wraps a password-creation reducer factory that has no dependencies either.
      this.passwordChangeReducerProvider = PasswordChangeReducer_Factory.create(PasswordCreationReducer_Factory.create());
      // This is the last step: the store needs the state, executor and reducer providers, so it
      // can only be wired after all three exist.
      this.passwordChangeStoreProvider = PasswordChangeStore_Factory.create(providePasswordChangeStateProvider, passwordChangeExecutorProvider, passwordChangeReducerProvider);
    }

    /**
     * Builds a new MultiViewModelFactory and a new map on every call. Both wrap the same store
     * provider, so they all share the wiring set up in initialize.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Adapter that keeps the dependencies object and calls getEmptyListImageFeatureToggle on every
     * get(). A null result throws NullPointerException at that point, when the store's state is
     * built, rather than at build().
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetEmptyListImageFeatureToggleProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Same adapter pattern for the network state provider, which is first needed when the gateway
     * is created.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetNetworkStateProviderProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Reads the analytics logger anew on each get(); it is first requested when the gateway is
     * created.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetAnalyticsLoggerProvider(IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Supplies the API-version storage to the gateway, fetching and null-checking it only on
     * request.
     */
    private static final class GetSupportedApiVersionStorageProvider implements Provider<IMAPIVersionStorage> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetSupportedApiVersionStorageProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IMAPIVersionStorage get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getSupportedApiVersionStorage());
      }
    }

    /**
     * The coroutine context provider is read on each get(). It is requested once for each use case
     * created, since all four use cases take it.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetCoroutineContextProviderProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Supplies the user repository, which only the change-password use case takes.
     */
    private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetUserRepositoryProvider(IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getUserRepository());
      }
    }

    /**
     * Passes the reset-password use case from the dependencies object straight to the executor,
     * checked for null on each request.
     */
    private static final class GetResetPasswordUseCaseProvider implements Provider<IResetPasswordUseCase> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetResetPasswordUseCaseProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IResetPasswordUseCase get() {
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getResetPasswordUseCase());
      }
    }

    /**
     * The navigator is needed only by the executor, so this adapter is first called when an
     * executor is created.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IPasswordChangeNavigator> {
      private final IPasswordChangeDependencies iPasswordChangeDependencies;

      GetFeatureNavigatorProvider(
          IPasswordChangeDependencies iPasswordChangeDependenciesParam) {
        this.iPasswordChangeDependencies = iPasswordChangeDependenciesParam;
      }

      @Override
      public IPasswordChangeNavigator get() {
        // Delegates to getPasswordChangeNavigator on the dependencies object. A null result fails here
        // when the executor is created.
        return Preconditions.checkNotNullFromComponent(iPasswordChangeDependencies.getPasswordChangeNavigator());
      }
    }
  }
}
