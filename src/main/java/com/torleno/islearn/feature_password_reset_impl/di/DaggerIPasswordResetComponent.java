/*
 * Builds the password-reset feature's object graph from an IResetPasswordDependencies instance and
 * a ResetPasswordModule. Builder collects both, and build() passes them to
 * IPasswordResetComponentImpl, whose constructor runs initialize() once to chain providers. Small
 * adapters over the dependencies feed the gateway provider. The gateway feeds
 * RequestPasswordResetLinkUseCase, which feeds the view model, and CheckResetPasswordTokenUseCase,
 * which feeds the link handler. The public getters read from that chain, except
 * getResetPasswordUseCase, which builds its own gateway straight from the dependencies on every
 * call.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle;
import com.torleno.islearn.feature_password_reset_impl.data.ResetPasswordGateway;
import com.torleno.islearn.feature_password_reset_impl.data.ResetPasswordGateway_Factory;
import com.torleno.islearn.feature_password_reset_impl.domain.ResetPasswordLinkHandler;
import com.torleno.islearn.feature_password_reset_impl.domain.ResetPasswordLinkHandler_Factory;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.CheckResetPasswordTokenUseCase;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.CheckResetPasswordTokenUseCase_Factory;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.RequestPasswordResetLinkUseCase;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.RequestPasswordResetLinkUseCase_Factory;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.ResetPasswordUseCase;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.ValidateEmailUseCase_Factory;
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator;
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordState;
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordViewModel;
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordViewModel_Factory;
import com.torleno.islearn.feature_password_reset_impl.ui.ResetPasswordFragmentProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * The constructor is private and the class has only static members, so builder() is the only entry
 * point.
 */
public final class DaggerIPasswordResetComponent {
    private DaggerIPasswordResetComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module is optional and the dependencies are required; both setters reject null as soon
     * as they are called, not later in build().
     */
    public static final class Builder {
        private IResetPasswordDependencies iResetPasswordDependencies;

        private ResetPasswordModule resetPasswordModule;

        private Builder() {
        }

        /**
         * Passing null here throws a NullPointerException at once, from
         * Preconditions.checkNotNull.
         */
        public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
            this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
            return this;
        }

        public Builder iResetPasswordDependencies(IResetPasswordDependencies iResetPasswordDependencies) {
            this.iResetPasswordDependencies = Preconditions.checkNotNull(iResetPasswordDependencies);
            return this;
        }

        /**
         * Calling build() twice gives two separate components, each with its own scoped link
         * handler. If no module was set, both share the same default module, because the first
         * call stores it in the builder field.
         */
        public IPasswordResetComponent build() {
            // The module has a no-argument constructor, so a caller that never sets one still gets
            // a working graph.
            if (resetPasswordModule == null) {
                this.resetPasswordModule = new ResetPasswordModule();
            }
            // If iResetPasswordDependencies was never set, this throws IllegalStateException
            // naming IResetPasswordDependencies, before any provider is created.
            Preconditions.checkBuilderRequirement(iResetPasswordDependencies, IResetPasswordDependencies.class);
            return new IPasswordResetComponentImpl(resetPasswordModule, iResetPasswordDependencies);
        }
    }

    /**
     * Holds the dependencies and the module for the component's whole life. The provider fields
     * are assigned only in initialize(), so they stay null until the constructor has run it.
     */
    private static final class IPasswordResetComponentImpl implements IPasswordResetComponent {
        private final IResetPasswordDependencies iResetPasswordDependencies;

        private final ResetPasswordModule resetPasswordModule;

        private final IPasswordResetComponentImpl iPasswordResetComponentImpl = this;

        private Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider;

        private Provider<CoroutineContextProvider> getCoroutineContextProvider;

        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

        private Provider<INetworkStateProvider> getNetworkStateProvider;

        private Provider<IMAPIVersionStorage> getSupportedApiVersionStorageProvider;

        private Provider<IResetPasswordFeatureToggle> getResetPasswordFeatureToggleProvider;

        private Provider<IUserProvider> getUserProvider;

        private Provider<IResetPasswordNavigator> getFeatureNavigatorProvider;

        private Provider<ResetPasswordLinkHandler> resetPasswordLinkHandlerProvider;

        private Provider<Gson> provideJsonParserProvider;

        private Provider<ResetPasswordGateway> resetPasswordGatewayProvider;

        private Provider<RequestPasswordResetLinkUseCase> requestPasswordResetLinkUseCaseProvider;

        private Provider<ResetPasswordState> provideResetPasswordStateProvider;

        private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

        private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

        /**
         * Both fields are stored before initialize() runs, because resetPasswordGateway() and
         * getResetPasswordUseCase() read them later rather than the constructor parameters.
         */
        private IPasswordResetComponentImpl(ResetPasswordModule resetPasswordModuleParam, IResetPasswordDependencies iResetPasswordDependenciesParam) {
            this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            this.resetPasswordModule = resetPasswordModuleParam;
            initialize(resetPasswordModuleParam, iResetPasswordDependenciesParam);
        }

        /**
         * Each call builds a new one-entry map. It maps only ResetPasswordViewModel.class, so a
         * factory built from it has no provider for any other ViewModel class.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The raw Provider cast is needed because Java generics will not turn a Provider of
            // ResetPasswordViewModel into a Provider of ViewModel directly.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider));
        }

        /**
         * Builds a new gateway on each call from the dependencies and the module's JSON parser. It
         * does not use resetPasswordGatewayProvider, so the gateway in getResetPasswordUseCase is
         * never the one inside the providers.
         */
        private ResetPasswordGateway resetPasswordGateway() {
            return new ResetPasswordGateway(Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getNetworkStateProvider()), ResetPasswordModule_ProvideJsonParserFactory.provideJsonParser(resetPasswordModule), Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getSupportedApiVersionStorage()));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ResetPasswordModule resetPasswordModuleParam,
                                final IResetPasswordDependencies iResetPasswordDependenciesParam) {
            this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iResetPasswordDependenciesParam);
            // The state provider depends only on the empty-list image toggle, so it is the first
            // link in the view-model branch.
            this.provideResetPasswordStateProvider = ResetPasswordModule_ProvideResetPasswordStateFactory.create(resetPasswordModuleParam, getEmptyListImageFeatureToggleProvider);
            this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iResetPasswordDependenciesParam);
            this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iResetPasswordDependenciesParam);
            this.provideJsonParserProvider = ResetPasswordModule_ProvideJsonParserFactory.create(resetPasswordModuleParam);
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iResetPasswordDependenciesParam);
            this.getSupportedApiVersionStorageProvider = new GetSupportedApiVersionStorageProvider(iResetPasswordDependenciesParam);
            // Every dependency the gateway needs is wrapped as a provider here. The gateway is
            // resolved only when a downstream get() runs, not during initialize().
            this.resetPasswordGatewayProvider = ResetPasswordGateway_Factory.create(getNetworkStateProvider, provideJsonParserProvider, getAnalyticsLoggerProvider, getSupportedApiVersionStorageProvider);
            // The raw cast hands the gateway provider over without a generic check; the unchecked
            // warning this causes is the one suppressed on initialize().
            this.requestPasswordResetLinkUseCaseProvider = RequestPasswordResetLinkUseCase_Factory.create(getCoroutineContextProvider, ((javax.inject.Provider) resetPasswordGatewayProvider));
            // ValidateEmailUseCase_Factory.create() takes no arguments, so email validation needs
            // nothing from the dependencies or the module.
            this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(provideResetPasswordStateProvider, requestPasswordResetLinkUseCaseProvider, ValidateEmailUseCase_Factory.create());
            this.getUserProvider = new GetUserProviderProvider(iResetPasswordDependenciesParam);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iResetPasswordDependenciesParam);
            this.checkResetPasswordTokenUseCaseProvider = CheckResetPasswordTokenUseCase_Factory.create(getCoroutineContextProvider, ((javax.inject.Provider) resetPasswordGatewayProvider));
            this.getResetPasswordFeatureToggleProvider = new GetResetPasswordFeatureToggleProvider(iResetPasswordDependenciesParam);
            // DoubleCheck memoizes the result, so the handler and its token use case are built on
            // the first get() and the same instance is returned for the rest of this component's
            // life. It is the only provider in initialize() wrapped this way.
            this.resetPasswordLinkHandlerProvider = DoubleCheck.provider(ResetPasswordLinkHandler_Factory.create(getUserProvider, getFeatureNavigatorProvider, checkResetPasswordTokenUseCaseProvider, getNetworkStateProvider, getResetPasswordFeatureToggleProvider));
        }

        @Override
        public MultiViewModelFactory getViewModelFactory() {
            // A new MultiViewModelFactory is made per call, but all of them share the same
            // resetPasswordViewModelProvider.
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public ResetPasswordFragmentProvider getFragmentProvider() {
            // A new ResetPasswordFragmentProvider is returned on every call. It takes no
            // dependencies from the graph.
            return new ResetPasswordFragmentProvider();
        }

        @Override
        public ResetPasswordLinkHandler getLinkHandler() {
            // Every call returns the same memoized handler; see the DoubleCheck wrapping in
            // initialize().
            return resetPasswordLinkHandlerProvider.get();
        }

        @Override
        public ResetPasswordUseCase getResetPasswordUseCase() {
            // A new use case with a new gateway is built on every call. Each dependency getter is
            // checked for null, so a null coroutine context provider or hidden-login use case
            // throws a NullPointerException here, not later.
            return new ResetPasswordUseCase(resetPasswordGateway(), Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getHiddenLoginByPasswordUseCase()));
        }

        /**
         * This adapter and the ones below read the dependency again on every get() without caching
         * it, and throw a NullPointerException if the dependencies return null.
         */
        private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetCoroutineContextProviderProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public CoroutineContextProvider get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getCoroutineContextProvider());
            }
        }

        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetAnalyticsLoggerProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IAnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getAnalyticsLogger());
            }
        }

        private static final class GetSupportedApiVersionStorageProvider implements Provider<IMAPIVersionStorage> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetSupportedApiVersionStorageProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IMAPIVersionStorage get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getSupportedApiVersionStorage());
            }
        }

        private static final class GetResetPasswordFeatureToggleProvider implements Provider<IResetPasswordFeatureToggle> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetResetPasswordFeatureToggleProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IResetPasswordFeatureToggle get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getResetPasswordFeatureToggle());
            }
        }

        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetUserProviderProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IUserProvider get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getUserProvider());
            }
        }

        private static final class GetFeatureNavigatorProvider implements Provider<IResetPasswordNavigator> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetFeatureNavigatorProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IResetPasswordNavigator get() {
                // getResetPasswordNavigator is the dependency method this navigator is taken from.
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getResetPasswordNavigator());
            }
        }

        /**
         * This adapter's provider is passed to both the gateway and the link handler, so a null
         * network state provider breaks both branches.
         */
        private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetNetworkStateProviderProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public INetworkStateProvider get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getNetworkStateProvider());
            }
        }

        /**
         * Used only as the input to the reset-password state provider.
         */
        private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
            private final IResetPasswordDependencies iResetPasswordDependencies;

            GetEmptyListImageFeatureToggleProvider(IResetPasswordDependencies iResetPasswordDependenciesParam) {
                this.iResetPasswordDependencies = iResetPasswordDependenciesParam;
            }

            public IEmptyListImageFeatureToggle get() {
                return Preconditions.checkNotNullFromComponent(iResetPasswordDependencies.getEmptyListImageFeatureToggle());
            }
        }
    }
}
