/*
 * Read-write flag saying whether questions and answers are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IQuestionsAnswersSettings {
    var isEnabled: Boolean
}
