/*
 * Describes the navigation target for the pulse dashboard, whose factory builds a new dashboard
 * fragment each time it is invoked and passes hasBackButton to it.
 */
package com.torleno.islearn.feature_pulse.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment

data class PulseScreen(val hasBackButton: Boolean) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = {
            PulseDashboardFragment.newInstance(hasBackButton)
        }

}
