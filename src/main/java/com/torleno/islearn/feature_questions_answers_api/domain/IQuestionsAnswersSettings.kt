/*
 * Declares a single readable and writable boolean setting, isEnabled, for implementations to back.
 */
package com.torleno.islearn.feature_questions_answers_api.domain

interface IQuestionsAnswersSettings {
    var isEnabled: Boolean
}
