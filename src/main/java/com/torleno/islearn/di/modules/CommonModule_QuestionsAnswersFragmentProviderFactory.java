/*
 * Provides IQuestionsAnswersFragmentProvider for injection by calling
 * CommonModule.questionsAnswersFragmentProvider() and requiring a non-null result. The factory
 * caches nothing, so each get() invokes the module method again.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_QuestionsAnswersFragmentProviderFactory implements Factory<IQuestionsAnswersFragmentProvider> {
    private final CommonModule module;

    public CommonModule_QuestionsAnswersFragmentProviderFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IQuestionsAnswersFragmentProvider get() {
        // Delegates to the static helper so both access paths apply the same check.
        return questionsAnswersFragmentProvider(this.module);
    }

    public static CommonModule_QuestionsAnswersFragmentProviderFactory create(CommonModule module) {
        // Builds a factory bound to the given module; the module is the only input this binding
        // needs.
        return new CommonModule_QuestionsAnswersFragmentProviderFactory(module);
    }

    public static IQuestionsAnswersFragmentProvider questionsAnswersFragmentProvider(CommonModule instance) {
        // A null from the module is reported as a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.questionsAnswersFragmentProvider());
    }
}
