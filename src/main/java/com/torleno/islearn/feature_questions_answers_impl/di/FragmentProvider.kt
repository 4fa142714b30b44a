/*
 * Implements the fragment provider by building a QuestionsListFragment through its newInstance
 * factory for the given content id, so each call returns a new fragment.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_questions_answers_api.presentation.IFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment

class FragmentProvider : IFragmentProvider {
    override fun getQuestionsListFragment(contentId: Long): Fragment =
        QuestionsListFragment.newInstance(contentId)
}
