/*
 * Assembles a feedback email for the current user from three sources. The recipient comes from the
 * account feedback-email provider, the subject from Firebase Remote Config with a fixed fallback,
 * and a block of contact details from the package info, Build fields and the user's account URL.
 * Any exception along the way is passed to the analytics logger and turns into a null result, and
 * so does a blank recipient. Callers therefore get either a complete email or null.
 */
package com.torleno.islearn.settings.data

import android.content.Context
import android.os.Build
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.coreutils.extensions.packageInfo
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.settings.domain.FeedbackEmail
import javax.inject.Inject
import kotlin.text.trimIndent

class FeedbackEmailRepository @Inject constructor(
    private val userProvider: IUserProvider,
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger,
    private val feedbackEmailProvider: IAccountFeedbackEmailProvider
) {
    fun getFeedbackEmail(): FeedbackEmail? {
        try {
            val user = userProvider.getUser()

            val appInfo = context.packageInfo()

            val contacts = StringBuilder()
            // trimIndent strips the raw string's common indentation, so the four lines start at
            // column zero. A missing versionName or model is written as "Not recognized" instead.
            contacts.append(
                """
                version: ${appInfo?.versionName ?: UNRECOGNIZED}
                device: ${Build.MODEL ?: UNRECOGNIZED}
                account: ${user.accountUrl}
                os: Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
                """.trimIndent()
            )
            // Two newlines put a blank line after the last detail line.
            contacts.append("\n\n")

            val to = feedbackEmailProvider.getFor(user)
            // An unset or blank remote value falls back to the default subject through ifBlank.
            val subject = Firebase.remoteConfig
                .getString(REMOTE_CONFIG_KEY_FEEDBACK_SUBJECT)
                .ifBlank { FEEDBACK_EMAIL_SUBJECT_DEFAULT }
            // A blank recipient yields null rather than an email with no address.
            return if (to.isNotBlank()) {
                FeedbackEmail(
                    to = to,
                    subject = subject,
                    contacts = contacts.toString()
                )
            } else {
                null
            }
        } catch (exp: Exception) {
            analyticsLogger.log(exp)
            return null
        }
    }

    companion object {
        private const val FEEDBACK_EMAIL_SUBJECT_DEFAULT = "iSpring Learn on Android"
        private const val REMOTE_CONFIG_KEY_FEEDBACK_SUBJECT = "settings_subject_to_contact_us"
        private const val UNRECOGNIZED = "Not recognized"
    }


}
