package com.torleno.islearn.feature_password_reset_api

import androidx.fragment.app.Fragment

/**
 * The password reset screen that the login screen shows in place for a portal that resets
 * passwords in the app.
 */
interface IResetPasswordFragmentProvider {
    fun get(accountUrl: String, login: String): Fragment
}
