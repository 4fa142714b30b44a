/*
 * Backs the questions-bank enabled flag with a DelegatesExt.preference property delegate built
 * from the given Context.
 */
package com.torleno.islearn.feature_questions_bank_impl.domain

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt

class QuestionsBankSettings(context: Context) : IQuestionsBankSettings {

    companion object {
        private const val QUESTIONS_BANK_SETTINGS = "QUESTIONS_BANK_SETTINGS"
    }

    /**
     * Uses key QUESTIONS_BANK_SETTINGS with a default of false.
     */
    override var isEnabled: Boolean by DelegatesExt.preference(context, QUESTIONS_BANK_SETTINGS, false)
}
