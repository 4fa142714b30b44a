package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

/**
 * What the question being written is about.
 */
sealed class QuestionModuleViewState {
    object WholeCourse : QuestionModuleViewState()
    data class ChapterItem(val title: String) : QuestionModuleViewState()
}
