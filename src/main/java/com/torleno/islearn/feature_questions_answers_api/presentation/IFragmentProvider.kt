/*
 * Lets other modules obtain a questions-list Fragment for a given content id.
 */
package com.torleno.islearn.feature_questions_answers_api.presentation

import androidx.fragment.app.Fragment

interface IFragmentProvider {
    fun getQuestionsListFragment(contentId: Long): Fragment
}
