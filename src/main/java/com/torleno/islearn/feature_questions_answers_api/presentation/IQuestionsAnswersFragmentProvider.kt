package com.torleno.islearn.feature_questions_answers_api.presentation

import androidx.fragment.app.Fragment

/**
 * The questions and answers of a content item, as a tab of its info screen.
 */
interface IQuestionsAnswersFragmentProvider {
    fun getQuestionsListFragment(contentId: Long): Fragment

    /**
     * The list opened at the answer with answerId (from a push).
     */
    fun getQuestionsListFragment(contentId: Long, answerId: String): Fragment
}
