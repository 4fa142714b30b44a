/*
 * Builds OnboardingViewModel from four providers: an analytics logger, a navigator, an A/B
 * experiment toggle provider and an A/B testing event logger. get() resolves each provider once
 * per call and passes the results to newInstance(), so every call gives a new view model. create()
 * and the constructor only store the providers. That lets the component wire this factory before
 * any dependency is fetched.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
    // The four fields are final and set once. In the component, each is backed by a provider that
    // calls IOnboardingDependencies on every get().
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
    private final Provider<IOnboardingNavigator> navigatorProvider;
    private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;
    private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

    public OnboardingViewModel_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
                                       Provider<IOnboardingNavigator> navigatorProvider,
                                       Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
                                       Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
        this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
    }

    @Override
    public OnboardingViewModel get() {
        // Java evaluates arguments left to right. If the analytics logger provider throws, for
        // example because the dependencies returned null, the navigator and both A/B providers are
        // never called and no view model is built.
        return newInstance(analyticsLoggerProvider.get(), navigatorProvider.get(),
                abExperimentsFeatureToggleProvider.get(), aBTestingEventLoggerProvider.get());
    }

    // The component's initialize() calls this with providers already assigned. It keeps their
    // order, and swapping two providers of different types would not compile.
    public static OnboardingViewModel_Factory create(Provider<IAnalyticsLogger> analyticsLoggerProvider,
                                                     Provider<IOnboardingNavigator> navigatorProvider,
                                                     Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
                                                     Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
        return new OnboardingViewModel_Factory(analyticsLoggerProvider, navigatorProvider,
                abExperimentsFeatureToggleProvider, aBTestingEventLoggerProvider);
    }

    // Takes resolved values in the same order as the OnboardingViewModel constructor it calls, so
    // the view model can be built without any providers.
    public static OnboardingViewModel newInstance(IAnalyticsLogger analyticsLogger,
                                                  IOnboardingNavigator navigator,
                                                  IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
                                                  IABTestingEventLogger aBTestingEventLogger) {
        return new OnboardingViewModel(analyticsLogger, navigator, abExperimentsFeatureToggleProvider,
                aBTestingEventLogger);
    }
}
