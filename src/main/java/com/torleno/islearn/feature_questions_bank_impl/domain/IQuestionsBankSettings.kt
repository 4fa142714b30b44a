/*
 * Exposes a read-write flag for whether the questions bank is enabled.
 */
package com.torleno.islearn.feature_questions_bank_impl.domain

interface IQuestionsBankSettings {
    var isEnabled: Boolean
}
