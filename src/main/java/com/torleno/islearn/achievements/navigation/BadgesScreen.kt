/*
 * Navigation screen for badges. Each time its factory is invoked, it builds a new BadgesFragment
 * for learnerId, which may be null.
 */
package com.torleno.islearn.achievements.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.achievements.ui.badges.BadgesFragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen

data class BadgesScreen(val learnerId: String?) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { BadgesFragment.newInstance(learnerId) }
}
