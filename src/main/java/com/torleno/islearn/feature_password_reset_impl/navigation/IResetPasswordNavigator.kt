/*
 * Navigation contract with three targets; the reset-data and domain arguments are nullable, so
 * implementations must accept null.
 */
package com.torleno.islearn.feature_password_reset_impl.navigation

import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

interface IResetPasswordNavigator {

    fun openPasswordReset(resetPasswordData: ResetPasswordData?)
    fun openUrlInit(domain: String?)
    fun openMainMenu()
}
