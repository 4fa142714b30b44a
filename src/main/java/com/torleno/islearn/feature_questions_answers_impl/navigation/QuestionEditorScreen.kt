/*
 * Screen key for the question editor; as a data class, two screens with the same content id are
 * equal, and each factory call builds a new editor fragment.
 */
package com.torleno.islearn.feature_questions_answers_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorRootFragment

data class QuestionEditorScreen(
    val contentId: ContentId
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { QuestionEditorRootFragment.newInstance(contentId) }
}
