/*
 * Exposes one on/off flag for questions and answers. It is read and written through
 * DelegatesExt.preference under the key "QUESTIONS_ANSWERS_ENABLED", and reads false until set.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsAnswersSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class QuestionsAnswersSettings @Inject constructor(context: Context) : IQuestionsAnswersSettings {

	override var isEnabled: Boolean by DelegatesExt.preference(context, QUESTIONS_ANSWERS_ENABLED, false)

	companion object {
		private const val QUESTIONS_ANSWERS_ENABLED = "QUESTIONS_ANSWERS_ENABLED"
	}
}
