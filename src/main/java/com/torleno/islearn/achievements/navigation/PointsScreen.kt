/*
 * Navigation screen for points. Each time its factory is invoked, it builds a new PointsFragment
 * for learnerId, which may be null.
 */
package com.torleno.islearn.achievements.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.achievements.ui.points.PointsFragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen

data class PointsScreen(val learnerId: String?) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { PointsFragment.newInstance(learnerId) }
}
