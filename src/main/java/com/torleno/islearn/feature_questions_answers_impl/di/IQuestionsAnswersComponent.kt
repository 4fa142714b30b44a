/*
 * Dagger component for the feature, held as a single static instance in its companion. init must
 * run before any get call, because get throws instead of building the component lazily. Each
 * further init call replaces the instance.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IQuestionsAnswersDependencies::class],
    modules = [
        QuestionsAnswersModule::class,
        IQuestionsAnswersBinding::class
    ]
)
internal interface IQuestionsAnswersComponent {
    val viewModelFactory: MultiViewModelFactory
    val fragmentProvider: QuestionsAnswersFragmentProvider

    fun inject(where: QuestionEditorFragment)

    companion object {
        // Stays null until init runs. Whatever was built from the previous instance keeps its old
        // graph.
        private var mComponent: IQuestionsAnswersComponent? = null

        fun init(dependencies: IQuestionsAnswersDependencies) {
            mComponent = DaggerIQuestionsAnswersComponent
                .builder()
                .iQuestionsAnswersDependencies(dependencies)
                .build()
        }

        // Throws NeedInitializeDaggerComponentException if init has not been called yet.
        fun get(): IQuestionsAnswersComponent =
            mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
