/*
 * Hosts the question editor screen and swaps one container between the editor fragment and the
 * module picker fragment. The view model, keyed by the screen's content id, decides which one is
 * shown through isModulePickerOpened. Media picker results and back presses are forwarded to it,
 * so the activity holds no editing state of its own.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.content.Intent
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.easymediapicker.MediaPickerActivityResult
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.di.getViewModel
import com.torleno.islearn.feature_questions_answers_impl.navigation.ScreenQuestionEditor
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel

internal class QuestionEditorActivity : CompositeActivity(R.layout.layout_container) {

    companion object {
        private const val FRAGMENT_EDITOR_TAG = "tag:fragment_editor"
        private const val FRAGMENT_MODULE_PICKER_TAG = "tag:fragment_module_picker"
    }

    /**
     * Created lazily on first use. The cast assumes this activity was opened for a
     * ScreenQuestionEditor and throws a ClassCastException otherwise.
     */
    private val mViewModel: QuestionEditorViewModel by lazy {
        getViewModel((getScreen() as ScreenQuestionEditor).contentId)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        mViewModel.isModulePickerOpened.observeWith { isModulePickerOpened ->
            if (isModulePickerOpened) openModulePickerFragment()
            else openEditorFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is wrapped and forwarded, whatever its request code.
        mViewModel.onMediaPickedResult(MediaPickerActivityResult(requestCode, resultCode, data))
    }

    override fun onBackPressedImpl(): Boolean
        = mViewModel.onBackPressed()

    private fun openEditorFragment() {
        val currentFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_EDITOR_TAG)
        // A fragment already registered under this tag is reused rather than a new instance being
        // made. replace still removes whatever else is in the container.
        val fragment = currentFragment ?: QuestionEditorFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, FRAGMENT_EDITOR_TAG)
            .commit()
    }

    private fun openModulePickerFragment() {
        val currentFragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_MODULE_PICKER_TAG)
        val newFragment = currentFragment ?: ModulePickerFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, newFragment, FRAGMENT_MODULE_PICKER_TAG)
            .commit()
    }
}
