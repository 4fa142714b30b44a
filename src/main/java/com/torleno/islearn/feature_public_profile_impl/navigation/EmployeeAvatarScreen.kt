/*
 * Describes the employee avatar destination. It carries the employee id, name and avatar URL,
 * builds the avatar fragment from them, and supplies custom enter and exit animations for the
 * transaction.
 */
package com.torleno.islearn.feature_public_profile_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.R
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment

data class EmployeeAvatarScreen(
    val employeeId: String,
    val name: String,
    val avatarUrl: String,
) : IAppFragmentScreen {
    /**
     * The getter returns a new lambda on each access, and each call of that lambda creates a new
     * EmployeeAvatarFragment from the three stored fields.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            EmployeeAvatarFragment.newInstance(employeeId, name, avatarUrl)
        }

    /**
     * The Context is ignored. The four animations follow setCustomAnimations' order of enter,
     * exit, popEnter and popExit: this screen slides up from the bottom while the previous one
     * fades out, and on back the previous one fades in as this one slides down.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration
        get() = {
            TransactionConfiguration.Custom { transaction ->
                transaction.setCustomAnimations(
                    R.anim.slide_bottom_to_top,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_top_to_bottom,
                )
            }
        }
}
