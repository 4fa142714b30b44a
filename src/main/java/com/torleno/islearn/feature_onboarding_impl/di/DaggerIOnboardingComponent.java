/*
 * Wires the onboarding feature's two view models from one externally supplied
 * IOnboardingDependencies object, using Dagger's internal helpers. The Builder takes the
 * dependencies, and build() creates the component, whose constructor runs initialize().
 * initialize() wraps each dependency getter in a small Provider and chains those providers into
 * the use case and view model factories. getViewModelFactory() then puts both view model providers
 * into a map keyed by class and hands that map to a MultiViewModelFactory. No provider caches its
 * result, so each get() calls the dependency getters again and builds new objects.
 */
package com.torleno.islearn.feature_onboarding_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_onboarding_impl.domain.GetSupportEmailUseCase;
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator;
import com.torleno.islearn.feature_onboarding_impl.presentation.InstructionOnboardingViewModel;
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * The suppressions cover the raw javax.inject.Provider casts used when the view model map is
 * filled.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerIOnboardingComponent {
    // The class is reached only through builder(), so it is never instantiated.
    private DaggerIOnboardingComponent() {
    }

    // Each call returns a new, empty Builder, so a component always needs its own builder call and
    // setter call.
    public static Builder builder() {
        return new Builder();
    }

    // Holds the one required input. build() can be called more than once, and each call gives a
    // separate component over the same dependencies object.
    public static final class Builder {
        private IOnboardingDependencies iOnboardingDependencies;

        private Builder() {
        }

        public Builder iOnboardingDependencies(IOnboardingDependencies iOnboardingDependencies) {
            // Rejects null here with a NullPointerException, so a bad argument fails at the setter
            // and not later inside a provider.
            this.iOnboardingDependencies = Preconditions.checkNotNull(iOnboardingDependencies);
            return this;
        }

        public IOnboardingComponent build() {
            // Throws an IllegalStateException naming IOnboardingDependencies if the setter was
            // never called, because the field is then still null.
            Preconditions.checkBuilderRequirement(iOnboardingDependencies, IOnboardingDependencies.class);
            return new IOnboardingComponentImpl(iOnboardingDependencies);
        }
    }

    // Holds one Provider field per binding. Each field is assigned once in initialize() and only
    // read after that.
    private static final class IOnboardingComponentImpl implements IOnboardingComponent {
        private final IOnboardingComponentImpl iOnboardingComponentImpl = this;
        private Provider<GetSupportEmailUseCase> getSupportEmailUseCaseProvider;
        private Provider<IAccountFeedbackEmailProvider> getFeedbackEmailProvider;
        private Provider<IUserProvider> getUserProvider;
        private Provider<Context> getApplicationContextProvider;
        private Provider<InstructionOnboardingViewModel> instructionOnboardingViewModelProvider;
        private Provider<IABTestingEventLogger> getAbTestingEventLoggerProvider;
        private Provider<IABExperimentsFeatureToggleProvider> getAbExperimentsFeatureToggleProvider;
        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;
        private Provider<IOnboardingNavigator> getFeatureNavigatorProvider;
        private Provider<OnboardingViewModel> onboardingViewModelProvider;

        /**
         * Wiring happens eagerly here, but no dependency getter runs yet. The getters run only
         * when some provider's get() is called.
         */
        private IOnboardingComponentImpl(IOnboardingDependencies iOnboardingDependencies) {
            initialize(iOnboardingDependencies);
        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // Builds a new two-entry map on every call. The raw casts let
            // Provider<OnboardingViewModel> and Provider<InstructionOnboardingViewModel> be stored
            // as Provider<ViewModel>, which generics alone would reject. Adding a view model means
            // adding a provider field, another put here and a larger size hint than 2.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(OnboardingViewModel.class, (javax.inject.Provider) onboardingViewModelProvider).put(InstructionOnboardingViewModel.class, (javax.inject.Provider) instructionOnboardingViewModelProvider).build();
        }

        /**
         * The order of these assignments matters. Each create() call captures the provider fields
         * as they are at that moment, so every provider a factory takes must already be assigned.
         * For example, moving the line that builds instructionOnboardingViewModelProvider above
         * the one that builds getSupportEmailUseCaseProvider would pass null into
         * InstructionOnboardingViewModel_Factory, which would then fail on its first get().
         */
        private void initialize(final IOnboardingDependencies iOnboardingDependencies) {
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iOnboardingDependencies);
            // This one navigator provider feeds both view model factories. Because it does not
            // cache, each view model gets whatever getOnboardingNavigator() returns at the time it
            // is built.
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iOnboardingDependencies);
            this.getAbExperimentsFeatureToggleProvider = new GetAbExperimentsFeatureToggleProviderProvider(iOnboardingDependencies);
            this.getAbTestingEventLoggerProvider = new GetAbTestingEventLoggerProvider(iOnboardingDependencies);
            this.onboardingViewModelProvider = com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel_Factory.create(getAnalyticsLoggerProvider, getFeatureNavigatorProvider, getAbExperimentsFeatureToggleProvider, getAbTestingEventLoggerProvider);
            this.getFeedbackEmailProvider = new GetFeedbackEmailProviderProvider(iOnboardingDependencies);
            this.getUserProvider = new GetUserProviderProvider(iOnboardingDependencies);
            this.getApplicationContextProvider = new GetApplicationContextProvider(iOnboardingDependencies);
            // The use case is given to the view model factory as its factory object itself, so
            // each InstructionOnboardingViewModel that is built also gets a new
            // GetSupportEmailUseCase.
            this.getSupportEmailUseCaseProvider = com.torleno.islearn.feature_onboarding_impl.domain.GetSupportEmailUseCase_Factory.create(getFeedbackEmailProvider, getUserProvider, getApplicationContextProvider);
            this.instructionOnboardingViewModelProvider = com.torleno.islearn.feature_onboarding_impl.presentation.InstructionOnboardingViewModel_Factory.create(getFeatureNavigatorProvider, getSupportEmailUseCaseProvider);
        }

        @Override
        public MultiViewModelFactory getViewModelFactory() {
            // Returns a new MultiViewModelFactory on each call, backed by a freshly built map. The
            // providers inside the map are the same objects across calls.
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Adapts getAnalyticsLogger() to the Provider interface. The classes below repeat this
         * pattern, one per dependency getter, and each holds only the dependencies reference.
         */
        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetAnalyticsLoggerProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                // checkNotNullFromComponent throws a NullPointerException if the dependencies
                // object returns null, so a missing value shows up at the point of use.
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getAnalyticsLogger());
            }
        }

        private static final class GetFeatureNavigatorProvider implements Provider<IOnboardingNavigator> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetFeatureNavigatorProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IOnboardingNavigator get() {
                // This reads getOnboardingNavigator(), although the class and field are named
                // after a feature navigator.
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getOnboardingNavigator());
            }
        }

        private static final class GetAbExperimentsFeatureToggleProviderProvider implements Provider<IABExperimentsFeatureToggleProvider> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetAbExperimentsFeatureToggleProviderProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IABExperimentsFeatureToggleProvider get() {
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getAbExperimentsFeatureToggleProvider());
            }
        }

        private static final class GetAbTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetAbTestingEventLoggerProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IABTestingEventLogger get() {
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getAbTestingEventLogger());
            }
        }

        private static final class GetFeedbackEmailProviderProvider implements Provider<IAccountFeedbackEmailProvider> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetFeedbackEmailProviderProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IAccountFeedbackEmailProvider get() {
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getFeedbackEmailProvider());
            }
        }

        private static final class GetUserProviderProvider implements Provider<IUserProvider> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetUserProviderProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public IUserProvider get() {
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getUserProvider());
            }
        }

        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final IOnboardingDependencies iOnboardingDependencies;

            GetApplicationContextProvider(IOnboardingDependencies iOnboardingDependencies) {
                this.iOnboardingDependencies = iOnboardingDependencies;
            }

            @Override
            public Context get() {
                // The Context is looked up again on every get(), and
                // GetSupportEmailUseCase_Factory calls this once for each use case it builds.
                return Preconditions.checkNotNullFromComponent(iOnboardingDependencies.getApplicationContext());
            }
        }
    }
}
