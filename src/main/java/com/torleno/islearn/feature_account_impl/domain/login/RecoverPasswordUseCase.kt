package com.torleno.islearn.feature_account_impl.domain.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Opens the portal's own password recovery page, for portals that don't reset passwords in the app.
 */
class RecoverPasswordUseCase @Inject constructor(
    private val context: Context
) {
    operator fun invoke(accountUrl: String) {
        val page = Uri.parse("https://" + accountUrl.substringAfter("://").trimEnd('/') + RECOVER_PASSWORD_PATH)
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        const val RECOVER_PASSWORD_PATH = "/recover_password"
    }
}
