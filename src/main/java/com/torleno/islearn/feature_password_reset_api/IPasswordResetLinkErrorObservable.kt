package com.torleno.islearn.feature_password_reset_api

import kotlinx.coroutines.flow.Flow

/**
 * What went wrong with the last password reset link, for the portal address screen to show.
 */
interface IPasswordResetLinkErrorObservable {
    val linkError: Flow<ResetPasswordLinkEvent>

    fun resetEventCache()
}
