/*
 * Read-write flag saying whether the questions bank is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IQuestionsBankSettings {
    var isEnabled: Boolean
}
