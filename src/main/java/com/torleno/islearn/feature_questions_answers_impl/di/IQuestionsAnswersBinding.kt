/*
 * Dagger bindings for the feature. They map each repository and service interface to its concrete
 * class, so consumers depend only on the interfaces. They also add the two screen ViewModels to a
 * multibound map keyed by class, which the component's MultiViewModelFactory reads to build them.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListViewModel
import com.torleno.islearn.feature_questions_answers_impl.repository.IQuestionsAnswersApi
import com.torleno.islearn.feature_questions_answers_impl.repository.IQuestionsAnswersStorage
import com.torleno.islearn.feature_questions_answers_impl.repository.LearnQuestionsAnswersApi
import com.torleno.islearn.feature_questions_answers_impl.repository.ObjectBoxQuestionsAnswersStorage
import com.torleno.islearn.feature_questions_answers_impl.repository.QuestionsAnswersService

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IQuestionsAnswersBinding {
    @Binds
    fun questionsAnswersStorage(storage: ObjectBoxQuestionsAnswersStorage): IQuestionsAnswersStorage

    @Binds
    fun questionsAnswersApi(api: LearnQuestionsAnswersApi): IQuestionsAnswersApi

    @Binds
    fun questionsAnswersService(service: QuestionsAnswersService): IQuestionsAnswersService

    /**
     * The class key must match the class requested from the factory, or no entry is found for that
     * ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuestionsListViewModel::class)
    fun questionsListViewModel(viewModel: QuestionsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuestionEditorViewModel::class)
    fun questionEditorViewModel(viewModel: QuestionEditorViewModel): ViewModel
}
