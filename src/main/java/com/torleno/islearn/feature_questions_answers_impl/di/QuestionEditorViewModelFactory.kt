/*
 * Both extensions create the ViewModel through the parent fragment's ViewModelStore. The editor
 * and module picker fragments therefore share one QuestionEditorViewModel instance. Calling either
 * one before the fragment has a parent fragment throws IllegalStateException from
 * requireParentFragment.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.ModulePickerFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment

internal fun QuestionEditorFragment.getViewModel(): QuestionEditorViewModel {
    // Uses the parent's default factory, so the parent must be able to create this ViewModel, or
    // must already have created it.
    return ViewModelProvider(requireParentFragment()).get(QuestionEditorViewModel::class.java)
}

internal fun ModulePickerFragment.getViewModel(): QuestionEditorViewModel {
    return ViewModelProvider(requireParentFragment()).get(QuestionEditorViewModel::class.java)
}
