/*
 * Wires up the privacy-policy feature's objects. A builder takes an optional module and a required
 * dependencies object. The component turns each dependency getter into a provider, chains those
 * providers into factories for the gateway, storage, use cases and view model, and exposes the
 * results. The storage and the offline auto-sender are wrapped in DoubleCheck, so each component
 * instance hands out one of each and every consumer shares it. The other bindings go back to their
 * factory on every get(). The view model reaches callers only through the factory returned by
 * getViewModelFactory, and fragment injection supplies just the webview initializer.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer;
import com.torleno.islearn.feature_privacy_policy_impl.domain.AcceptPrivacyPolicyUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.AcceptPrivacyPolicyUseCase_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.domain.GetPrivacyPolicyUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.GetPrivacyPolicyUseCase_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.domain.SaveAcceptedVersionUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.SaveAcceptedVersionUseCase_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.domain.StopBackgroundPlayerUseCase;
import com.torleno.islearn.feature_privacy_policy_impl.domain.StopBackgroundPlayerUseCase_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator;
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel;
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel_Factory;
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyFragment;
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Has no instances; builder() is the only way to obtain a component.
 */
public final class DaggerIPrivacyPolicyComponent {
    private DaggerIPrivacyPolicyComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the component's inputs. Only the dependencies setter must be called before build();
     * the module setter may be skipped.
     */
    public static final class Builder {
        private PrivacyPolicyModule privacyPolicyModule;

        private IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

        private Builder() {}

        /**
         * A null module is rejected at once with a NullPointerException rather than failing later
         * in build(). Calling the setter again replaces the earlier module.
         */
        public Builder privacyPolicyModule(PrivacyPolicyModule privacyPolicyModule) {
            this.privacyPolicyModule = Preconditions.checkNotNull(privacyPolicyModule);
            return this;
        }

        /**
         * This is the mandatory input: every outside object the component needs is read through
         * it, from the logout use case to the audio player and the webview initializer.
         */
        public Builder iPrivacyPolicyDependencies(
                IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
            this.iPrivacyPolicyDependencies = Preconditions.checkNotNull(iPrivacyPolicyDependencies);
            return this;
        }

        public IPrivacyPolicyComponent build() {
            // The module is optional. If privacyPolicyModule(...) was never called, a fresh
            // default module is used, so build() succeeds with only the dependencies set.
            if (privacyPolicyModule == null) {
                this.privacyPolicyModule = new PrivacyPolicyModule();
            }
            // Unlike the module, the dependencies have no default, and build() throws
            // IllegalStateException when iPrivacyPolicyDependencies(...) was skipped.
            Preconditions.checkBuilderRequirement(iPrivacyPolicyDependencies, IPrivacyPolicyDependencies.class);
            return new IPrivacyPolicyComponentImpl(privacyPolicyModule, iPrivacyPolicyDependencies);
        }
    }

    /**
     * Holds one provider field per binding. The constructor fills them all through initialize(),
     * so none is null once construction returns.
     */
    private static final class IPrivacyPolicyComponentImpl implements IPrivacyPolicyComponent {
        private final PrivacyPolicyModule privacyPolicyModule;

        private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

        private final IPrivacyPolicyComponentImpl iPrivacyPolicyComponentImpl = this;

        private Provider<ILogoutUseCase> getLogoutUseCaseProvider;

        private Provider<IUserRepository> getUserRepositoryProvider;

        private Provider<Context> getApplicationContextProvider;

        private Provider<INetworkStateProvider> getNetworkStateProvider;

        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

        private Provider<PrivacyPolicyGateway> privacyPolicyGatewayProvider;

        private Provider<CoroutineContextProvider> getCoroutineContextProvider;

        private Provider<GetPrivacyPolicyUseCase> getPrivacyPolicyUseCaseProvider;

        private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

        /**
         * Wrapped in DoubleCheck in initialize(). This provider builds the storage on the first
         * get() and then returns that same instance to the check use case, the auto-sender, the
         * save use case and getAcceptedPrivacyPolicyStorage.
         */
        private Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider;

        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<CheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

        /**
         * Also cached by DoubleCheck, so AcceptPrivacyPolicyUseCase and
         * getOfflineAcceptedPrivacyPolicyAutoSender see the same sender for the life of this
         * component.
         */
        private Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider;

        private Provider<AcceptPrivacyPolicyUseCase> acceptPrivacyPolicyUseCaseProvider;

        private Provider<SaveAcceptedVersionUseCase> saveAcceptedVersionUseCaseProvider;

        private Provider<IPrivacyPolicyNavigator> getFeatureNavigatorProvider;

        private Provider<ISimpleAudioPlayer> getSimpleAudioPlayerProvider;

        private Provider<StopBackgroundPlayerUseCase> stopBackgroundPlayerUseCaseProvider;

        private Provider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;

        private IPrivacyPolicyComponentImpl(PrivacyPolicyModule privacyPolicyModuleParam,
                IPrivacyPolicyDependencies iPrivacyPolicyDependenciesParam) {

            // Both inputs are kept in fields for getCheckPrivacyPolicyUseCase and fragment
            // injection, which call the dependencies and the module directly instead of going
            // through provider fields.
            this.iPrivacyPolicyDependencies = iPrivacyPolicyDependenciesParam;
            this.privacyPolicyModule = privacyPolicyModuleParam;
            initialize(privacyPolicyModuleParam, iPrivacyPolicyDependenciesParam);

        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The map has exactly one entry, so PrivacyPolicyViewModel is the only class this
            // component registers with the factory. The raw Provider cast lets the provider typed
            // to PrivacyPolicyViewModel sit under the map's Provider<ViewModel> value type, as an
            // unchecked conversion.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(PrivacyPolicyViewModel.class, (Provider) privacyPolicyViewModelProvider);
        }

        /**
         * Adapts one getter of the dependencies object into a Provider. It keeps no value, so
         * every get() calls the getter again; the classes below follow the same pattern for the
         * other outside bindings.
         */
        private static final class GetLogoutUseCaseProvider implements Provider<ILogoutUseCase> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetLogoutUseCaseProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public ILogoutUseCase get() {
                // If the dependencies object returns null, checkNotNullFromComponent throws a
                // NullPointerException here instead of passing null on to a use case.
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getLogoutUseCase());
            }
        }

        private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetUserRepositoryProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public IUserRepository get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getUserRepository());
            }
        }

        /**
         * The Context goes only to the accepted-policy storage factory.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetApplicationContextProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getApplicationContext());
            }
        }

        /**
         * Feeds both the gateway and the check use case. getCheckPrivacyPolicyUseCase also calls
         * the same getter directly.
         */
        private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetNetworkStateProviderProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public INetworkStateProvider get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getNetworkStateProvider());
            }
        }

        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetAnalyticsLoggerProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getAnalyticsLogger());
            }
        }

        /**
         * This one provider is handed to the get and accept use cases, the storage, the
         * auto-sender and the save use case, rather than each of them receiving a fixed context.
         */
        private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetCoroutineContextProviderProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public CoroutineContextProvider get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getCoroutineContextProvider());
            }
        }

        /**
         * Its only consumer is the offline auto-sender.
         */
        private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetNetworkStateObservableProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public NetworkStateObservable get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getNetworkStateObservable());
            }
        }

        /**
         * Reaches only the view model, through PrivacyPolicyViewModel_Factory.
         */
        private static final class GetFeatureNavigatorProvider implements Provider<IPrivacyPolicyNavigator> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetFeatureNavigatorProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public IPrivacyPolicyNavigator get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getPrivacyPolicyNavigator());
            }
        }

        /**
         * Its sole consumer is StopBackgroundPlayerUseCase, which the view model in turn receives.
         */
        private static final class GetSimpleAudioPlayerProvider implements Provider<ISimpleAudioPlayer> {
            private final IPrivacyPolicyDependencies iPrivacyPolicyDependencies;

            GetSimpleAudioPlayerProvider(IPrivacyPolicyDependencies iPrivacyPolicyDependencies) {
                this.iPrivacyPolicyDependencies = iPrivacyPolicyDependencies;
            }

            @Override
            public ISimpleAudioPlayer get() {
                return Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getSimpleAudioPlayer());
            }
        }

        /**
         * The order of assignments matters. Each create() or DoubleCheck.provider() call captures
         * the provider objects passed to it at that moment, so a field must be assigned before any
         * line that passes it on; moving a line above its inputs would hand the factory a null
         * provider. For example, the gateway factory needs the user repository, network state and
         * analytics providers, so those three are assigned first.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PrivacyPolicyModule privacyPolicyModuleParam,
                final IPrivacyPolicyDependencies iPrivacyPolicyDependenciesParam) {
            this.getLogoutUseCaseProvider = new GetLogoutUseCaseProvider(iPrivacyPolicyDependenciesParam);
            this.getUserRepositoryProvider = new GetUserRepositoryProvider(iPrivacyPolicyDependenciesParam);
            this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iPrivacyPolicyDependenciesParam);
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iPrivacyPolicyDependenciesParam);
            // The gateway provider is not wrapped in DoubleCheck, so each get() goes back to the
            // gateway factory. The get use case, the auto-sender and the accept use case all
            // receive this same provider.
            this.privacyPolicyGatewayProvider = PrivacyPolicyGateway_Factory.create(getUserRepositoryProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
            this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iPrivacyPolicyDependenciesParam);
            this.getPrivacyPolicyUseCaseProvider = GetPrivacyPolicyUseCase_Factory.create(privacyPolicyGatewayProvider, getCoroutineContextProvider);
            this.getApplicationContextProvider = new GetApplicationContextProvider(iPrivacyPolicyDependenciesParam);
            this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iPrivacyPolicyDependenciesParam);
            // DoubleCheck caches the first storage built, making it a single instance per
            // component. Without this wrap, each consumer would get whatever the factory returns
            // per call instead of one shared object.
            this.acceptedPrivacyPolicyStorageProvider = DoubleCheck.provider(AcceptedPrivacyPolicyStorage_Factory.create(getApplicationContextProvider, getCoroutineContextProvider));
            // The scope comes from the module passed to initialize, which is the default module
            // when the builder was not given one.
            this.coroutineScopeProvider = PrivacyPolicyModule_CoroutineScopeFactory.create(privacyPolicyModuleParam);
            this.checkPrivacyPolicyUseCaseProvider = CheckPrivacyPolicyUseCase_Factory.create(getUserRepositoryProvider, coroutineScopeProvider, acceptedPrivacyPolicyStorageProvider, getNetworkStateProvider);
            // The sender takes the check use case provider and the shared storage. Because it is
            // cached itself, it is built at most once per component.
            this.offlineAcceptedPrivacyPolicyAutoSenderProvider = DoubleCheck.provider(OfflineAcceptedPrivacyPolicyAutoSender_Factory.create(privacyPolicyGatewayProvider, getNetworkStateObservableProvider, acceptedPrivacyPolicyStorageProvider, checkPrivacyPolicyUseCaseProvider, getUserRepositoryProvider, getCoroutineContextProvider));
            this.acceptPrivacyPolicyUseCaseProvider = AcceptPrivacyPolicyUseCase_Factory.create(privacyPolicyGatewayProvider, getUserRepositoryProvider, getCoroutineContextProvider, offlineAcceptedPrivacyPolicyAutoSenderProvider);
            this.saveAcceptedVersionUseCaseProvider = SaveAcceptedVersionUseCase_Factory.create(acceptedPrivacyPolicyStorageProvider, getCoroutineContextProvider);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iPrivacyPolicyDependenciesParam);
            this.getSimpleAudioPlayerProvider = new GetSimpleAudioPlayerProvider(iPrivacyPolicyDependenciesParam);
            this.stopBackgroundPlayerUseCaseProvider = StopBackgroundPlayerUseCase_Factory.create(getSimpleAudioPlayerProvider);
            // The view model gets six providers. Logout and the navigator come straight from the
            // dependencies object; the other four are the use-case chains assigned above.
            this.privacyPolicyViewModelProvider = PrivacyPolicyViewModel_Factory.create(getLogoutUseCaseProvider, getPrivacyPolicyUseCaseProvider, acceptPrivacyPolicyUseCaseProvider, saveAcceptedVersionUseCaseProvider, getFeatureNavigatorProvider, stopBackgroundPlayerUseCaseProvider);
        }

        @Override
        public MultiViewModelFactory getViewModelFactory() {
            // Each call builds a new MultiViewModelFactory, but every one of them shares the same
            // underlying view-model provider.
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public CheckPrivacyPolicyUseCase getCheckPrivacyPolicyUseCase() {
            // Builds a fresh use case on each call instead of using
            // checkPrivacyPolicyUseCaseProvider. The user repository and network state are fetched
            // from the dependencies again, and the scope is requested from the module anew. The
            // storage comes from the cached provider, so it is the same instance the auto-sender
            // uses.
            return new CheckPrivacyPolicyUseCase(Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getUserRepository()), PrivacyPolicyModule_CoroutineScopeFactory.coroutineScope(privacyPolicyModule), acceptedPrivacyPolicyStorageProvider.get(), Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getNetworkStateProvider()));
        }

        @Override
        public OfflineAcceptedPrivacyPolicyAutoSender getOfflineAcceptedPrivacyPolicyAutoSender() {
            // Returns the cached instance, the same one AcceptPrivacyPolicyUseCase is built with.
            return offlineAcceptedPrivacyPolicyAutoSenderProvider.get();
        }

        @Override
        public AcceptedPrivacyPolicyStorage getAcceptedPrivacyPolicyStorage() {
            // Returns the same storage instance that the use cases and the auto-sender in this
            // component read and write.
            return acceptedPrivacyPolicyStorageProvider.get();
        }

        @Override
        public void inject(PrivacyPolicyFragment privacyPolicyFragment) {
            // Injection only sets members on the fragment passed in; the returned instance is
            // discarded.
            injectPrivacyPolicyFragment(privacyPolicyFragment);
        }

        private PrivacyPolicyFragment injectPrivacyPolicyFragment(
                PrivacyPolicyFragment instance) {
            // The webview initializer is the only member this component sets on the fragment. It
            // is fetched from the dependencies on each injection, and a null from them throws
            // here.
            PrivacyPolicyFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iPrivacyPolicyDependencies.getWebviewInitializer()));
            return instance;
        }
    }
}
