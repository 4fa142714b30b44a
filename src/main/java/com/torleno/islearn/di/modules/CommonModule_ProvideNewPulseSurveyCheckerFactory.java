/*
 * Supplies INewPulseSurveyChecker to the graph through
 * CommonModule.provideNewPulseSurveyChecker(), validating that the result is non-null. No instance
 * is held between calls.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideNewPulseSurveyCheckerFactory implements Factory<INewPulseSurveyChecker> {
    private final CommonModule module;

    public CommonModule_ProvideNewPulseSurveyCheckerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public INewPulseSurveyChecker get() {
        // Each call runs the module method again rather than returning an earlier result.
        return provideNewPulseSurveyChecker(this.module);
    }

    public static CommonModule_ProvideNewPulseSurveyCheckerFactory create(CommonModule module) {
        return new CommonModule_ProvideNewPulseSurveyCheckerFactory(module);
    }

    public static INewPulseSurveyChecker provideNewPulseSurveyChecker(CommonModule instance) {
        // Throws a NullPointerException when the module returns null, since the binding is not
        // nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideNewPulseSurveyChecker());
    }
}
