/*
 * Hands other features the reset-password screen through the API interface, keeping the fragment
 * internal; every call builds a new fragment.
 */
package com.torleno.islearn.feature_password_reset_impl.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider
import javax.inject.Inject

internal class ResetPasswordFragmentProvider @Inject constructor() : IResetPasswordFragmentProvider {
    override fun get(accountUrl: String, login: String): Fragment = ResetPasswordFragment.newInstance(accountUrl, login)
}
