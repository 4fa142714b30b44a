/*
 * Hosts the question editor flow in one container and switches between the editor and the module
 * picker. It creates QuestionEditorViewModel through the component's factory and initializes it
 * once with the content id from its arguments. It then observes isModulePickerOpened and swaps the
 * child fragment on every emission. Child fragments are tagged, so one the child manager still
 * holds is reused instead of being built again.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.decorators.StatusBarForegroundModifier
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel

class QuestionEditorRootFragment : BaseFragment(R.layout.layout_container) {
    companion object {
        private const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        private const val FRAGMENT_EDITOR_TAG = "tag:fragment_editor"
        private const val FRAGMENT_MODULE_PICKER_TAG = "tag:fragment_module_picker"

        /**
         * The id is stored as a Long under ARG_CONTENT_ID, and onViewCreated reads it back and
         * wraps it in ContentId again.
         */
        fun newInstance(contentId: ContentId) = QuestionEditorRootFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CONTENT_ID, contentId.value)
            }
        }
    }

    override val modifiers: List<StatusBarForegroundModifier> =
        listOf(StatusBarForegroundModifier(false))

    private val mViewModel: QuestionEditorViewModel by viewModels {
        IQuestionsAnswersComponent.get().viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init runs only for a new view model, also one made again after the process ended; the
        // view model outlives recreation, so init is not repeated then.
        if (mViewModel.textMaxLength == 0) {
            // A missing bundle, a missing key, a non-Long value or an exception from the lookup
            // all fall back to 0L, so init always receives an id; with no arguments it gets
            // ContentId(0).
            val contentId = runCatching { arguments?.get(ARG_CONTENT_ID) as? Long }.getOrNull()
                ?: 0L
            mViewModel.init(ContentId(contentId))
        }
        // True shows the picker and false shows the editor. Each emission commits a replace, so an
        // equal repeated value re-places the same tagged fragment.
        mViewModel.isModulePickerOpened.viewObserveWith {
            if (it) {
                openModulePickerFragment()
            } else {
                openEditorFragment()
            }
        }
    }

    private fun openEditorFragment() {
        // Reuses an editor the child manager still holds under this tag, such as one restored
        // after recreation; otherwise it builds a new one.
        val fragment = childFragmentManager.findFragmentByTag(FRAGMENT_EDITOR_TAG)
            ?: QuestionEditorFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, FRAGMENT_EDITOR_TAG)
            .commit()
    }

    private fun openModulePickerFragment() {
        val fragment = childFragmentManager.findFragmentByTag(FRAGMENT_MODULE_PICKER_TAG)
            ?: ModulePickerFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, FRAGMENT_MODULE_PICKER_TAG)
            .commit()
    }
}
