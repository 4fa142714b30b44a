/*
 * Navigation screen for ranks. Each time its factory is invoked, it builds a new RanksFragment for
 * learnerId, which may be null.
 */
package com.torleno.islearn.achievements.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.achievements.ui.leaderboard.RanksFragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen

data class RanksScreen(val learnerId: String?) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { RanksFragment.newInstance(learnerId) }
}
