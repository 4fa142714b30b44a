/*
 * Chooses whether an activity result is handled by the image or video picker.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

enum class PickerType {
    IMAGE,
    VIDEO
}
