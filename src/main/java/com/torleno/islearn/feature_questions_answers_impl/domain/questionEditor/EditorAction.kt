/*
 * Lists editor outcomes; QuestionCreated, a singleton object, is the only one.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

sealed class EditorAction {
    object QuestionCreated : EditorAction()
}
