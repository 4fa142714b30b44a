/*
 * Chooses the feedback email address for a user from the user's account instance. EU and GLOBAL
 * users share one remote-config key and one built-in fallback, while RU users have a separate key
 * and fallback. A remote value that is blank falls back to the built-in address, so the result is
 * never blank.
 */
package com.torleno.islearn.feature_account_impl.domain.account

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import javax.inject.Inject

class AccountFeedbackEmailProvider @Inject constructor() : IAccountFeedbackEmailProvider {

    companion object {
        private const val REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_DEFAULT = "settings_email_to_contact_us"
        private const val REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_RU = "settings_email_to_contact_us_ru"

        private const val DEFAULT_EMAIL_ADDRESS_GLOBAL = "contact@global-help.example"
        private const val DEFAULT_EMAIL_ADDRESS_RU = "contact@ru-help.example"
    }

    override fun getFor(user: LearnUser): String {
        // This when is used as an expression, so it must cover every AccountInstance value; adding
        // a new instance needs its own branch here.
        return when (user.accountInstance) {
            AccountInstance.EU, AccountInstance.GLOBAL -> {
                // The isNotBlank check also rejects whitespace-only values, so an unset or blank
                // key still yields the constant.
                Firebase.remoteConfig.getString(REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_DEFAULT)
                    .takeIf { it.isNotBlank() }
                    ?: DEFAULT_EMAIL_ADDRESS_GLOBAL
            }

            AccountInstance.RU -> {
                Firebase.remoteConfig.getString(REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_RU)
                    .takeIf { it.isNotBlank() }
                    ?: DEFAULT_EMAIL_ADDRESS_RU
            }
        }
    }
}
