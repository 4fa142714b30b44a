/*
 * Builds a prefilled support email for onboarding. It reads the current user and looks up a
 * feedback address for that user with the account instance forced to RU. It then appends the
 * device model, Android release and app version to a localized body. When the address is blank it
 * returns null, so callers must handle the case of no support email.
 */
package com.torleno.islearn.feature_onboarding_impl.domain

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_onboarding_impl.R

import javax.inject.Inject

internal class GetSupportEmailUseCase @Inject constructor(
    private val feedbackEmailProvider: IAccountFeedbackEmailProvider,
    private val userProvider: IUserProvider,
    private val context: Context,
) {
    operator fun invoke(): SupportEmail? {
        val user = userProvider.getUser()
        // pInfo is null only when packageManager is null. The body then shows Not recognized for
        // both the version name and the version code.
        val pInfo: PackageInfo? = context.packageManager?.getPackageInfo(context.packageName, 0)
        val attachDetailsEmailBody =
            "${context.getString(R.string.onboarding_v2_support_email_text)}\n\n------------------\n" +
                "${Build.MODEL ?: "Not recognized"}\n" +
                "Android ${Build.VERSION.RELEASE}\n" +
                "iSpring Learn version ${pInfo?.versionName ?: "Not recognized"}(${pInfo?.versionCode ?: "Not recognized"})\n\n"

        val email: String = feedbackEmailProvider.getFor(user.copy(accountInstance = AccountInstance.RU))
        // An address made only of whitespace counts as missing here, the same as an empty one.
        val isSupportEmailExist = email.isNotBlank()
        return if (isSupportEmailExist) {
            SupportEmail(
                email = email,
                text = attachDetailsEmailBody,
                subject = context.getString(R.string.onboarding_v2_support_email_subject),
            )
        } else {
            null
        }
    }
}
