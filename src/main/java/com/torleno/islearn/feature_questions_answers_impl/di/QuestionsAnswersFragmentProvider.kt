/*
 * Implements the public fragment provider by delegating to QuestionsListFragment.newInstance. The
 * plain String answer id crosses the API boundary and is wrapped in the internal AnswerId type
 * only here.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment

import javax.inject.Inject

internal class QuestionsAnswersFragmentProvider @Inject constructor(): IQuestionsAnswersFragmentProvider {
    override fun getQuestionsListFragment(contentId: Long): Fragment {
        return QuestionsListFragment.newInstance(contentId)
    }

    /**
     * Opening with an answer id is a separate overload, not a nullable parameter, so callers
     * without one never construct an AnswerId.
     */
    override fun getQuestionsListFragment(contentId: Long, answerId: String): Fragment {
        return QuestionsListFragment.newInstance(contentId, AnswerId(answerId))
    }
}
