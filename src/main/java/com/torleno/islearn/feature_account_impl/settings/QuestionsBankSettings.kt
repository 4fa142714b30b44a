/*
 * Exposes one on/off flag for the questions bank. It is backed by DelegatesExt.preference under
 * the key "QUESTIONS_BANK_SETTINGS", and reads false until something assigns it.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsBankSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class QuestionsBankSettings @Inject constructor(context: Context) : IQuestionsBankSettings {

    override var isEnabled: Boolean by DelegatesExt.preference(context, QUESTIONS_BANK_SETTINGS, false)

    companion object {
        private const val QUESTIONS_BANK_SETTINGS = "QUESTIONS_BANK_SETTINGS"
    }
}
