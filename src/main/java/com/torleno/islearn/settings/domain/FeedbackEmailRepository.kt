/*
 * Builds the feedback email for the settings screen. The recipient and subject come from Firebase
 * Remote Config, with built-in defaults used when a value is blank, and the body is the text
 * passed in. Each read of feedbackEmail rebuilds the email from the current Remote Config values.
 */
package com.torleno.islearn.settings.domain

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

class FeedbackEmailRepository(
    private val account: LearnAccountData,
    private val feedbackEmailText: String,
    private val analyticsLogger: IAnalyticsLogger
) {
    val feedbackEmail: FeedbackEmail?
        get() {
            var email: FeedbackEmail? = null
            try {
                // Accounts whose accountUrl ends in ".ru" read the recipient from their own Remote
                // Config key, and all other accounts use the default key.
                val toEmail = if (account.accountUrl.endsWith(".ru")) {
                    Firebase.remoteConfig.getString(REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_RU)
                } else {
                    Firebase.remoteConfig.getString(REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_DEFAULT)
                }.ifBlank { FEEDBACK_EMAIL_ADDRESS_DEFAULT }
                val subject = Firebase.remoteConfig.getString(REMOTE_CONFIG_KEY_FEEDBACK_SUBJECT)
                    .ifBlank { FEEDBACK_EMAIL_SUBJECT_DEFAULT }

                if (toEmail.isNotBlank()) {
                    email = FeedbackEmail(
                        toEmail = toEmail,
                        subject = subject,
                        body = feedbackEmailText
                    )
                }
            } catch (e: Exception) {
                analyticsLogger.log(e)
            }
            return email
        }

    companion object {
        private const val REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_DEFAULT = "settings_email_to_contact_us"
        private const val REMOTE_CONFIG_KEY_FEEDBACK_EMAIL_RU = "settings_email_to_contact_us_ru"
        private const val REMOTE_CONFIG_KEY_FEEDBACK_SUBJECT = "settings_subject_to_contact_us"
        private const val FEEDBACK_EMAIL_ADDRESS_DEFAULT = "support@company.example"
        private const val FEEDBACK_EMAIL_SUBJECT_DEFAULT = "Course Viewer on Android"
    }
}
