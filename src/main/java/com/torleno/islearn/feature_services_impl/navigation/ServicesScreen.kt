/*
 * Navigation destination for the service list; the back-button flag travels with the screen and
 * reaches a new fragment each time the factory runs.
 */
package com.torleno.islearn.feature_services_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment

data class ServicesScreen(val hasBackButton: Boolean) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = { ServiceListFragment.newInstance(hasBackButton) }
}
