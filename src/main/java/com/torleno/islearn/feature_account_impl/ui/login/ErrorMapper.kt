/*
 * Turns login and two-factor-auth error cases into user-facing text from string resources. Domain
 * errors are delegated to ErrorStrings built over the same Resources, while each other method
 * returns one fixed message. The Resources object is taken once from the injected Context and
 * reused for every call.
 */
package com.torleno.islearn.feature_account_impl.ui.login

import android.content.Context
import android.content.res.Resources
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_account_impl.R
import javax.inject.Inject
import com.torleno.islearn.coreres.R as COMMON_R

class ErrorMapper @Inject constructor(
    context: Context
) {

    private val mResources: Resources = context.resources
    /**
     * Built once here, so every domain error is converted by the same ErrorStrings instance.
     */
    private val mDomainErrorMapper = ErrorStrings(mResources)

    fun from(domainError: DomainError): String {
        return mDomainErrorMapper.get(domainError)
    }

    fun invalidPhoneFormat(): String {
        // The block fills the valid_format placeholder of the message template with the
        // valid_phone_format string, so the error shows the expected phone format.
        return mResources.expandTemplateToString(R.string.login_by_phone_error_invalid_phone) {
            "valid_format".replaceTo(R.string.valid_phone_format)
        }
    }

    fun invalidCode(): String {
        return mResources.getString(R.string.two_factor_auth_error_invalid_code)
    }

    fun emailNotFound(): String {
        return mResources.getString(R.string.two_factor_auth_error_email_not_found)
    }

    fun userHasNoPhone(): String {
        return mResources.getString(R.string.two_factor_auth_error_phone_number_not_found)
    }

    fun phoneNotFound(): String {
        return mResources.getString(R.string.login_by_phone_error_phone_not_found)
    }

    fun tooManyRequests(): String {
        return mResources.getString(R.string.two_factor_auth_error_to_many_requests)
    }

    fun noError(): String {
        // Returns an empty string rather than null, so callers can show it directly to clear an
        // error.
        return ""
    }

    fun unknownError(): String {
        // This string comes from the shared resources module, not from this feature's R.
        return mResources.getString(COMMON_R.string.unknown_error)
    }
}
