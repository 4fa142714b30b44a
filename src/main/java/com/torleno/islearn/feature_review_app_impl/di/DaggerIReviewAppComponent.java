/*
 * Builds the object graph for the review-app feature. A builder takes an optional module and a
 * required dependencies object, then creates the component. The component wires providers for
 * preference stores, use cases, feature toggles and the stores that dialogs and fragments receive.
 * Outside services are read through small adapter providers that call the dependencies object,
 * while module factories supply the date provider, data store, coroutine context and scope.
 * Providers wrapped in DoubleCheck keep one instance per component, and the rest create a new
 * object on each get.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_review_app_impl.FirebaseRedesignedReviewAppFeatureToggle;
import com.torleno.islearn.feature_review_app_impl.FirebaseRedesignedReviewAppFeatureToggle_Factory;
import com.torleno.islearn.feature_review_app_impl.FirebaseReviewAppFeatureToggle;
import com.torleno.islearn.feature_review_app_impl.FirebaseReviewAppFeatureToggle_Factory;
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider;
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider_Factory;
import com.torleno.islearn.feature_review_app_impl.ReviewAppStore;
import com.torleno.islearn.feature_review_app_impl.ReviewAppStore_Factory;
import com.torleno.islearn.feature_review_app_impl.data.CertificatePreferenceStore;
import com.torleno.islearn.feature_review_app_impl.data.CertificatePreferenceStore_Factory;
import com.torleno.islearn.feature_review_app_impl.data.CoursesPreferencesStore;
import com.torleno.islearn.feature_review_app_impl.data.CoursesPreferencesStore_Factory;
import com.torleno.islearn.feature_review_app_impl.data.LegacyReviewAppPreferenceStore;
import com.torleno.islearn.feature_review_app_impl.data.LegacyReviewAppPreferenceStore_Factory;
import com.torleno.islearn.feature_review_app_impl.data.NegativeReviewPreferencesStore;
import com.torleno.islearn.feature_review_app_impl.data.NegativeReviewPreferencesStore_Factory;
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppGateway;
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppGateway_Factory;
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppPreferenceStore;
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppPreferenceStore_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender;
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor;
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.certificate.AddViewedCertificateUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.certificate.CanShowAfterViewCertificatesUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.certificate.CanShowAfterViewCertificatesUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.course.CanShowAfterCourseUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.course.CanShowAfterCourseUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.course.IncCompletedCourseCountUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.course.SetIsAfterCompletedCourseUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory;
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.domain.rank.CanShowAfterViewRankUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.rank.CanShowAfterViewRankUseCase_Factory;
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator;
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;
import com.torleno.islearn.feature_review_app_impl.presentation.NegativeReviewAppViewModel;
import com.torleno.islearn.feature_review_app_impl.presentation.NegativeReviewAppViewModel_Factory;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppBottomSheetDialog;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppBottomSheetDialog_MembersInjector;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppDialogFragment;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppDialogFragment_MembersInjector;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppFragment;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppFragment_MembersInjector;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy.ReviewAppDialogHolder;
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy.ReviewAppDialogHolder_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unchecked warnings come from the raw javax.inject.Provider casts below, which pass a provider of
 * a concrete class where a factory expects a provider of an interface or supertype.
 */
@SuppressWarnings("unchecked")
public final class DaggerIReviewAppComponent {
    /**
     * Never instantiated: the only way in is builder(), and the component itself is the nested
     * implementation class.
     */
    private DaggerIReviewAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the component needs. The module may be omitted, but the dependencies
     * object must be set before build().
     */
    public static final class Builder {
        private ReviewAppModule reviewAppModule;

        private IReviewAppDependencies iReviewAppDependencies;

        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull, so a bad argument fails here rather than
         * later inside build().
         */
        public Builder reviewAppModule(ReviewAppModule reviewAppModule) {
            this.reviewAppModule = Preconditions.checkNotNull(reviewAppModule);
            return this;
        }

        /**
         * This is the one required input. Every external service is later read from it on demand,
         * so it must stay usable for the component's whole lifetime.
         */
        public Builder iReviewAppDependencies(IReviewAppDependencies iReviewAppDependencies) {
            this.iReviewAppDependencies = Preconditions.checkNotNull(iReviewAppDependencies);
            return this;
        }

        /**
         * If no module was given, a default ReviewAppModule is used. A missing dependencies object
         * makes checkBuilderRequirement throw. Each call creates a new component with its own
         * scoped instances, so two built components never share stores or the auto-sender.
         */
        public IReviewAppComponent build() {
            if (reviewAppModule == null) {
                this.reviewAppModule = new ReviewAppModule();
            }
            Preconditions.checkBuilderRequirement(iReviewAppDependencies, IReviewAppDependencies.class);
            return new IReviewAppComponentImpl(reviewAppModule, iReviewAppDependencies);
        }
    }

    /**
     * Holds one provider field per binding. The fields are not final because they are assigned in
     * the two initialize helpers rather than directly in the constructor.
     */
    private static final class IReviewAppComponentImpl implements IReviewAppComponent {
        /**
         * Kept so the accessor methods can call module factory methods directly, outside the
         * providers.
         */
        private final ReviewAppModule reviewAppModule;

        /**
         * Kept so getReviewAppFeatureToggle can read remote config and the analytics logger
         * straight from the dependencies object.
         */
        private final IReviewAppDependencies iReviewAppDependencies;

        private final IReviewAppComponentImpl iReviewAppComponentImpl = this;

        /**
         * External services from here down are adapter providers that ask the dependencies object
         * on every get, with no caching at this level.
         */
        private Provider<StoreFactory> getStoreFactoryProvider;

        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

        private Provider<IDateProvider> dateProvider;

        private Provider<Context> getApplicationContextProvider;

        /**
         * Not wrapped in DoubleCheck, so each get calls the module method again. Whether the same
         * DataStore comes back is up to ReviewAppModule.
         */
        private Provider<DataStore<Preferences>> dataStoreProvider;

        private Provider<IUserProvider> getUserProvider;

        /**
         * Scoped, so the interactor, the on-open use case, all three can-show use cases and
         * getReviewAppPreferenceStore work on one shared instance.
         */
        private Provider<ReviewAppPreferenceStore> reviewAppPreferenceStoreProvider;

        private Provider<CoroutineContextProvider> coroutineContextProvider;

        private Provider<PreferencesInteractor> preferencesInteractorProvider;

        private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

        /**
         * Unscoped: the auto-sender and the send use case each receive their own gateway object.
         */
        private Provider<ReviewAppGateway> reviewAppGatewayProvider;

        private Provider<NegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider;

        private Provider<FeedbackFactory> feedbackFactoryProvider;

        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider;

        private Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider;

        private Provider<IReviewAppNavigator> getFeatureNavigatorProvider;

        private Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyUseCaseProvider;

        private Provider<OnOpenReviewAppUseCase> onOpenReviewAppUseCaseProvider;

        /**
         * The IReviewAppStore produced by ReviewAppModule, which the view model, dialog holder and
         * the three injected UI classes share. It is distinct from reviewAppStoreImplProvider.
         */
        private Provider<IReviewAppStore> reviewAppStoreProvider;

        private Provider<NegativeReviewAppViewModel> negativeReviewAppViewModelProvider;

        private Provider<CanShowReviewAppUseCase> canShowReviewAppUseCaseProvider;

        private Provider<CoursesPreferencesStore> coursesPreferencesStoreProvider;

        private Provider<CanShowAfterCourseUseCase> canShowAfterCourseUseCaseProvider;

        private Provider<CertificatePreferenceStore> certificatePreferenceStoreProvider;

        private Provider<CanShowAfterViewCertificatesUseCase> canShowAfterViewCertificatesUseCaseProvider;

        private Provider<CanShowAfterViewRankUseCase> canShowAfterViewRankUseCaseProvider;

        private Provider<FirebaseRemoteConfig> getRemoteConfigProvider;

        private Provider<FirebaseRedesignedReviewAppFeatureToggle> firebaseRedesignedReviewAppFeatureToggleProvider;

        private Provider<FirebaseReviewAppFeatureToggle> firebaseReviewAppFeatureToggleProvider;

        /**
         * Holds ReviewAppStore, which wraps the IReviewAppStore above together with the navigator,
         * dialog holder, can-show use cases and both toggles.
         */
        private Provider<ReviewAppStore> reviewAppStoreImplProvider;

        private Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProvider;

        private Provider<ReviewAppDialogHolder> reviewAppDialogHolderProvider;

        private Provider<LegacyReviewAppPreferenceStore> legacyReviewAppPreferenceStoreProvider;

        /**
         * Order matters: initialize2 reads providers that initialize assigns, so swapping the two
         * calls would pass null providers to the factories.
         */
        private IReviewAppComponentImpl(ReviewAppModule reviewAppModuleParam,
                IReviewAppDependencies iReviewAppDependenciesParam) {
            this.reviewAppModule = reviewAppModuleParam;
            this.iReviewAppDependencies = iReviewAppDependenciesParam;

            initialize(reviewAppModuleParam, iReviewAppDependenciesParam);
            initialize2(reviewAppModuleParam, iReviewAppDependenciesParam);
        }

        /**
         * Only NegativeReviewAppViewModel is registered. The raw cast is needed because a Provider
         * of that class is not typed as a Provider of ViewModel. The provider is unscoped, so each
         * lookup creates a new view model, and every one of them wraps the same scoped
         * IReviewAppStore.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(NegativeReviewAppViewModel.class, (javax.inject.Provider) (negativeReviewAppViewModelProvider));
        }

        /**
         * Assigns the first group of providers in dependency order. Each provider is created only
         * after every provider it takes as input, so no factory receives a field that is still
         * null.
         */
        private void initialize(final ReviewAppModule reviewAppModuleParam,
                final IReviewAppDependencies iReviewAppDependenciesParam) {
            this.getStoreFactoryProvider = new GetStoreFactoryProvider(iReviewAppDependenciesParam);
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iReviewAppDependenciesParam);
            // Unscoped module factory: each get asks the module for a date provider, so consumers
            // do not share one through this field.
            this.dateProvider = ReviewAppModule_DateProviderFactory.create(reviewAppModuleParam);
            this.getApplicationContextProvider = new GetApplicationContextProvider(iReviewAppDependenciesParam);
            this.dataStoreProvider = ReviewAppModule_DataStoreFactory.create(reviewAppModuleParam, getApplicationContextProvider);
            this.getUserProvider = new GetUserProviderProvider(iReviewAppDependenciesParam);
            // Its inputs are the data store, analytics logger, date provider and user provider,
            // all of which must already be assigned above.
            this.reviewAppPreferenceStoreProvider = DoubleCheck.provider(ReviewAppPreferenceStore_Factory.create(dataStoreProvider, getAnalyticsLoggerProvider, dateProvider, getUserProvider));
            this.coroutineContextProvider = ReviewAppModule_CoroutineContextProviderFactory.create(reviewAppModuleParam);
            // The raw cast lets the interactor factory take the concrete preference store where it
            // expects a more general provider type.
            this.preferencesInteractorProvider = DoubleCheck.provider(PreferencesInteractor_Factory.create(dateProvider, ((javax.inject.Provider) reviewAppPreferenceStoreProvider), coroutineContextProvider));
            this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iReviewAppDependenciesParam);
            this.reviewAppGatewayProvider = ReviewAppGateway_Factory.create(getUserProvider, getNetworkStateObservableProvider, getAnalyticsLoggerProvider);
            this.negativeReviewPreferencesStoreProvider = DoubleCheck.provider(NegativeReviewPreferencesStore_Factory.create(dataStoreProvider, getUserProvider));
            this.feedbackFactoryProvider = FeedbackFactory_Factory.create(getApplicationContextProvider, getUserProvider);
            this.coroutineScopeProvider = ReviewAppModule_CoroutineScopeFactory.create(reviewAppModuleParam);
            // Scoped, so the instance returned by getOfflineNegativeReviewAutoSender is the same
            // one SendNegativeReviewUseCase receives. It shares the scoped negative-review store
            // but gets its own gateway and feedback factory.
            this.offlineNegativeReviewAutoSenderProvider = DoubleCheck.provider(OfflineNegativeReviewAutoSender_Factory.create(getNetworkStateObservableProvider, ((javax.inject.Provider) negativeReviewPreferencesStoreProvider), ((javax.inject.Provider) reviewAppGatewayProvider), feedbackFactoryProvider, coroutineScopeProvider));
            // Unscoped: each send use case is new, but it shares the scoped auto-sender and
            // negative-review store with the rest of the component.
            this.sendNegativeReviewUseCaseProvider = SendNegativeReviewUseCase_Factory.create(((javax.inject.Provider) reviewAppGatewayProvider), coroutineContextProvider, offlineNegativeReviewAutoSenderProvider, ((javax.inject.Provider) negativeReviewPreferencesStoreProvider), feedbackFactoryProvider);
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iReviewAppDependenciesParam);
            this.openPrivacyPolicyUseCaseProvider = OpenPrivacyPolicyUseCase_Factory.create(getUserProvider, getFeatureNavigatorProvider);
            this.onOpenReviewAppUseCaseProvider = OnOpenReviewAppUseCase_Factory.create(((javax.inject.Provider) reviewAppPreferenceStoreProvider), dateProvider);
            // Scoped, so one IReviewAppStore backs the view model, dialog holder and injected UI.
            // It needs the send, privacy-policy and on-open use cases, which is why those are
            // created first.
            this.reviewAppStoreProvider = DoubleCheck.provider(ReviewAppModule_ReviewAppStoreFactory.create(reviewAppModuleParam, getStoreFactoryProvider, getAnalyticsLoggerProvider, preferencesInteractorProvider, sendNegativeReviewUseCaseProvider, openPrivacyPolicyUseCaseProvider, onOpenReviewAppUseCaseProvider, coroutineContextProvider));
            this.negativeReviewAppViewModelProvider = NegativeReviewAppViewModel_Factory.create(reviewAppStoreProvider);
            this.coursesPreferencesStoreProvider = DoubleCheck.provider(CoursesPreferencesStore_Factory.create(getUserProvider, dataStoreProvider));
            // The certificate store takes no inputs. Being scoped, it is the same instance used by
            // AddViewedCertificateUseCase, the certificate can-show use case and
            // getCertificatePreferencesStore.
            this.certificatePreferenceStoreProvider = DoubleCheck.provider(CertificatePreferenceStore_Factory.create());
            this.reviewAppDialogHolderProvider = DoubleCheck.provider(ReviewAppDialogHolder_Factory.create(reviewAppStoreProvider));
            // The legacy store depends only on the application context, and it is read later by
            // CanShowReviewAppUseCase in initialize2.
            this.legacyReviewAppPreferenceStoreProvider = DoubleCheck.provider(LegacyReviewAppPreferenceStore_Factory.create(getApplicationContextProvider));
        }

        /**
         * Assigns the bindings that depend on providers created in initialize, so it must run
         * second.
         */
        private void initialize2(final ReviewAppModule reviewAppModuleParam,
                final IReviewAppDependencies iReviewAppDependenciesParam) {
            // The common can-show check reads the legacy preference store, not the newer
            // ReviewAppPreferenceStore. It is unscoped, so each of the three specific can-show use
            // cases gets its own copy.
            this.canShowReviewAppUseCaseProvider = CanShowReviewAppUseCase_Factory.create(dateProvider, ((javax.inject.Provider) legacyReviewAppPreferenceStoreProvider));
            // Combines the shared review-app store, the common check and the scoped courses store.
            // It is unscoped and is built again each time ReviewAppStore is created.
            this.canShowAfterCourseUseCaseProvider = CanShowAfterCourseUseCase_Factory.create(((javax.inject.Provider) reviewAppPreferenceStoreProvider), canShowReviewAppUseCaseProvider, ((javax.inject.Provider) coursesPreferencesStoreProvider));
            this.canShowAfterViewCertificatesUseCaseProvider = CanShowAfterViewCertificatesUseCase_Factory.create(((javax.inject.Provider) certificatePreferenceStoreProvider), ((javax.inject.Provider) reviewAppPreferenceStoreProvider), canShowReviewAppUseCaseProvider);
            this.canShowAfterViewRankUseCaseProvider = CanShowAfterViewRankUseCase_Factory.create(((javax.inject.Provider) reviewAppPreferenceStoreProvider), canShowReviewAppUseCaseProvider);
            this.getRemoteConfigProvider = new GetRemoteConfigProvider(iReviewAppDependenciesParam);
            // Both toggles are unscoped and read remote config plus the logger, so ReviewAppStore
            // and the event provider may hold different toggle objects.
            this.firebaseRedesignedReviewAppFeatureToggleProvider = FirebaseRedesignedReviewAppFeatureToggle_Factory.create(getRemoteConfigProvider, getAnalyticsLoggerProvider);
            this.firebaseReviewAppFeatureToggleProvider = FirebaseReviewAppFeatureToggle_Factory.create(getRemoteConfigProvider, getAnalyticsLoggerProvider);
            // Scoped, and it is the object getReviewAppViewModel returns. Its nine inputs are all
            // assigned earlier in this method or in initialize.
            this.reviewAppStoreImplProvider = DoubleCheck.provider(ReviewAppStore_Factory.create(reviewAppStoreProvider, getFeatureNavigatorProvider, reviewAppDialogHolderProvider, coroutineContextProvider, canShowAfterCourseUseCaseProvider, canShowAfterViewCertificatesUseCaseProvider, canShowAfterViewRankUseCaseProvider, firebaseRedesignedReviewAppFeatureToggleProvider, firebaseReviewAppFeatureToggleProvider));
            // Scoped and built on the same ReviewAppStore instance. The raw cast adapts the
            // ReviewAppStore provider to the type the factory expects.
            this.reviewAppFeatureEventProvider = DoubleCheck.provider(ReviewAppFeatureEventProvider_Factory.create((javax.inject.Provider) reviewAppStoreImplProvider, firebaseRedesignedReviewAppFeatureToggleProvider, coroutineScopeProvider));
        }

        @Override
        public MultiViewModelFactory getViewModelFactory() {
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public OfflineNegativeReviewAutoSender getOfflineNegativeReviewAutoSender() {
            return offlineNegativeReviewAutoSenderProvider.get();
        }

        @Override
        public IncCompletedCourseCountUseCase getIncCompletedCourseCountShowDialogUseCase() {
            // Builds a new use case on each call. It calls the module's coroutine-scope method
            // directly instead of going through coroutineScopeProvider, and shares the scoped
            // courses store with SetIsAfterCompletedCourseUseCase.
            return new IncCompletedCourseCountUseCase(coursesPreferencesStoreProvider.get(), ReviewAppModule_CoroutineScopeFactory.coroutineScope(reviewAppModule));
        }

        @Override
        public AddViewedCertificateUseCase getAddViewedCertificateUseCase() {
            // New on each call, with a date provider taken straight from the module. Its viewed
            // certificates land in the scoped store that CanShowAfterViewCertificatesUseCase
            // reads.
            return new AddViewedCertificateUseCase(certificatePreferenceStoreProvider.get(), ReviewAppModule_DateProviderFactory.dateProvider(reviewAppModule));
        }

        @Override
        public SetIsAfterCompletedCourseUseCase getSetIsAfterCompletedCourseUseCase() {
            // New on each call, but it writes to the same scoped courses store read by
            // CanShowAfterCourseUseCase.
            return new SetIsAfterCompletedCourseUseCase(coursesPreferencesStoreProvider.get());
        }

        @Override
        public ReviewAppStore getReviewAppViewModel() {
            // Returns the scoped ReviewAppStore, so repeated calls give the same object.
            return reviewAppStoreImplProvider.get();
        }

        @Override
        public ReviewAppPreferenceStore getReviewAppPreferenceStore() {
            return reviewAppPreferenceStoreProvider.get();
        }

        @Override
        public CoursesPreferencesStore getCoursesPreferencesStore() {
            return coursesPreferencesStoreProvider.get();
        }

        @Override
        public FirebaseReviewAppFeatureToggle getReviewAppFeatureToggle() {
            // Creates a new toggle on each call, straight from the dependencies object. A null
            // remote config or logger throws at this point, and the result is separate from the
            // toggle instances held by ReviewAppStore.
            return new FirebaseReviewAppFeatureToggle(Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getRemoteConfig()), Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getAnalyticsLogger()));
        }

        @Override
        public CertificatePreferenceStore getCertificatePreferencesStore() {
            return certificatePreferenceStoreProvider.get();
        }

        @Override
        public ReviewAppFeatureEventProvider getFeatureEventProvider() {
            return reviewAppFeatureEventProvider.get();
        }

        /**
         * The three inject overloads each set the store field to the scoped IReviewAppStore, so
         * every dialog and fragment of this component works with one store.
         */
        @Override
        public void inject(ReviewAppBottomSheetDialog reviewAppBottomSheetDialog) {
            injectReviewAppBottomSheetDialog(reviewAppBottomSheetDialog);
        }

        @Override
        public void inject(ReviewAppDialogFragment reviewAppDialog) {
            injectReviewAppDialogFragment(reviewAppDialog);
        }

        @Override
        public void inject(ReviewAppFragment reviewAppFragment) {
            injectReviewAppFragment(reviewAppFragment);
        }

        /**
         * The returned instance is the same object passed in, with its store field already set.
         */
        private ReviewAppBottomSheetDialog injectReviewAppBottomSheetDialog(
                ReviewAppBottomSheetDialog instance) {
            ReviewAppBottomSheetDialog_MembersInjector.injectStore(instance, reviewAppStoreProvider.get());
            return instance;
        }

        private ReviewAppDialogFragment injectReviewAppDialogFragment(
                ReviewAppDialogFragment instance) {
            ReviewAppDialogFragment_MembersInjector.injectStore(instance, reviewAppStoreProvider.get());
            return instance;
        }

        private ReviewAppFragment injectReviewAppFragment(ReviewAppFragment instance) {
            ReviewAppFragment_MembersInjector.injectStore(instance, reviewAppStoreProvider.get());
            return instance;
        }

        /**
         * Each adapter below has the same shape: every get calls the matching method on the
         * dependencies object again, and a null result makes checkNotNullFromComponent throw
         * instead of passing null into a factory.
         */
        private static final class GetStoreFactoryProvider implements Provider<StoreFactory> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetStoreFactoryProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public StoreFactory get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getStoreFactory());
            }
        }

        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetAnalyticsLoggerProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getAnalyticsLogger());
            }
        }

        /**
         * The application context feeds the data store, the legacy preference store and the
         * feedback factory.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetApplicationContextProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getApplicationContext());
            }
        }

        /**
         * The user provider reaches the preference stores, the gateway, the feedback factory and
         * the privacy-policy use case.
         */
        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetUserProviderProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public IUserProvider get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getUserProvider());
            }
        }

        private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetNetworkStateObservableProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public NetworkStateObservable get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getNetworkStateObservable());
            }
        }

        /**
         * The navigator is read through getReviewAppNavigator and used by the privacy-policy use
         * case and ReviewAppStore.
         */
        private static final class GetFeatureNavigatorProvider implements Provider<IReviewAppNavigator> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetFeatureNavigatorProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public IReviewAppNavigator get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getReviewAppNavigator());
            }
        }

        /**
         * Remote config is read again on each get and used only by the two feature-toggle
         * factories.
         */
        private static final class GetRemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
            private final IReviewAppDependencies iReviewAppDependencies;

            GetRemoteConfigProvider(IReviewAppDependencies iReviewAppDependencies) {
                this.iReviewAppDependencies = iReviewAppDependencies;
            }

            @Override
            public FirebaseRemoteConfig get() {
                return Preconditions.checkNotNullFromComponent(iReviewAppDependencies.getRemoteConfig());
            }
        }
    }
}
