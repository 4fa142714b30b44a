package com.torleno.islearn.feature_password_reset_api

import java.io.Serializable

/**
 * A checked password reset link: its token, the login it resets and the portal's address.
 */
data class ResetPasswordData(
    val token: String,
    val email: String,
    val baseUrl: String,
) : Serializable
