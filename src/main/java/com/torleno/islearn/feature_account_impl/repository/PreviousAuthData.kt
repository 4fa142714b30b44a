package com.torleno.islearn.feature_account_impl.repository

/**
 * A portal address signed in to before, with the login used there.
 */
data class PreviousAuthData(
    val accountUrl: String,
    val login: String
)
