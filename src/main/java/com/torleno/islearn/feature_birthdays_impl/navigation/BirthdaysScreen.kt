/*
 * Navigation screen for BirthdaysFragment. Each read of the getter returns a new lambda, and each
 * call of that lambda builds a fresh fragment with hasBackButton.
 */
package com.torleno.islearn.feature_birthdays_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment

data class BirthdaysScreen(
    val hasBackButton: Boolean
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { BirthdaysFragment.newInstance(hasBackButton) }

}
