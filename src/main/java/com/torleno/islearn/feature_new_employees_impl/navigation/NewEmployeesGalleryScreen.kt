/*
 * Describes the gallery screen. It builds a fresh gallery fragment each time the factory is called
 * and supplies a custom transaction setup. The setup ignores the given context.
 */
package com.torleno.islearn.feature_new_employees_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.R
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_new_employees_impl.ui.NewEmployeesGalleryFragment

object NewEmployeesGalleryScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = {
            NewEmployeesGalleryFragment()
        }

    override val transactionConfiguration: (context: Context) -> TransactionConfiguration
        get() = {
            TransactionConfiguration.Custom {
                // The four animations are, in order, for enter, exit, pop enter and pop exit. The
                // screen slides up on entry and slides back down when popped.
                it.setCustomAnimations(
                    R.anim.slide_bottom_to_top,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_top_to_bottom
                )
            }
        }
}
