/*
 * Runs a reCAPTCHA check through the SafetyNet client and passes a non-blank token to onSuccess.
 * By default, a reported failure shows an unknown-error toast.
 */
package com.torleno.islearn.feature_account_impl.utils

import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.toast

private const val SESSION_TIMEOUT = 15

@JvmOverloads
fun Fragment.showCaptchaDialog(
    siteKey: String,
    onSuccess: (String) -> Unit,
    onFailure: () -> Unit = { toast(R.string.unknown_error) },
) {
    SafetyNet.getClient(requireContext())
        .verifyWithRecaptcha(siteKey)
        .addOnSuccessListener { response ->
            val token = response.tokenResult.orEmpty()
            // If the token is null or blank, neither callback is called.
            if (token.isNotBlank()) {
                onSuccess(token)
            }
        }
        .addOnFailureListener { throwable ->
            if (throwable is ApiException &&
                throwable.statusCode != SESSION_TIMEOUT
            ) {
                // Failures that are not an ApiException, or that carry status SESSION_TIMEOUT
                // (15), are dropped without calling onFailure.
                onFailure()
            }
        }
}
