/*
 * Keeps whether the questions-and-answers feature is enabled as a boolean preference under
 * QUESTIONS_ANSWERS_ENABLED, read and written through DelegatesExt.preference with false passed as
 * its default.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

import android.content.Context
import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_questions_answers_api.domain.IQuestionsAnswersSettings

class QuestionsAnswersSettings(context: Context) : IQuestionsAnswersSettings {
    companion object {
        private const val QUESTIONS_ANSWERS_ENABLED = "QUESTIONS_ANSWERS_ENABLED"
    }

    override var isEnabled: Boolean by DelegatesExt.preference(context, QUESTIONS_ANSWERS_ENABLED, false)
}
