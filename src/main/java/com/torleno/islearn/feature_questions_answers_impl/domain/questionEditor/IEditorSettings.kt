/*
 * Declares how to read and set the flag marking modules picker training complete.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

interface IEditorSettings {
    fun isModulesPickerTrainingCompleted(): Boolean
    fun setModulesTrainingCompleted()
}
