/*
 * Describes the password change screen for navigation, optionally carrying reset data into the
 * fragment it creates.
 */
package com.torleno.islearn.feature_password_change_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_password_change_impl.ui.PasswordChangeFragment
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

data class PasswordChangeScreen(
    val resetPasswordData: ResetPasswordData? = null
) : IAppFragmentScreen {
    /**
     * Each call of the lambda builds a new fragment, passing null when no reset data was given.
     */
    override val fragmentFactory: () -> Fragment
        get() = { PasswordChangeFragment.newInstance(resetPasswordData) }
}
