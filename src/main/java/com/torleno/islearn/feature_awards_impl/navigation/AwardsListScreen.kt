/*
 * Parameterless singleton navigation target for the awards list; its factory always calls
 * AwardsListFragment.newInstance with true.
 */
package com.torleno.islearn.feature_awards_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment

object AwardsListScreen : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment get() = { AwardsListFragment.newInstance(true) }
}
