/*
 * Builds InstructionOnboardingViewModel from a navigator provider and a GetSupportEmailUseCase
 * provider. Each get() resolves both and passes them to newInstance(), so every call gives a new
 * view model with its own use case.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation;

import com.torleno.islearn.feature_onboarding_impl.domain.GetSupportEmailUseCase;
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class InstructionOnboardingViewModel_Factory implements Factory<InstructionOnboardingViewModel> {
    private final Provider<IOnboardingNavigator> navigatorProvider;
    // In the component this provider is a GetSupportEmailUseCase_Factory. Each get() here
    // therefore also reaches the feedback email, user and Context providers.
    private final Provider<GetSupportEmailUseCase> getSupportEmailProvider;

    public InstructionOnboardingViewModel_Factory(Provider<IOnboardingNavigator> navigatorProvider,
                                                  Provider<GetSupportEmailUseCase> getSupportEmailProvider) {
        this.navigatorProvider = navigatorProvider;
        this.getSupportEmailProvider = getSupportEmailProvider;
    }

    @Override
    public InstructionOnboardingViewModel get() {
        return newInstance(navigatorProvider.get(), getSupportEmailProvider.get());
    }

    // Only stores the two providers, and nothing is resolved until get() is called.
    public static InstructionOnboardingViewModel_Factory create(Provider<IOnboardingNavigator> navigatorProvider,
                                                                Provider<GetSupportEmailUseCase> getSupportEmailProvider) {
        return new InstructionOnboardingViewModel_Factory(navigatorProvider, getSupportEmailProvider);
    }

    // Lets code build the view model from values it already holds, with no providers involved.
    public static InstructionOnboardingViewModel newInstance(IOnboardingNavigator navigator,
                                                             GetSupportEmailUseCase getSupportEmailUseCase) {
        return new InstructionOnboardingViewModel(navigator, getSupportEmailUseCase);
    }
}
