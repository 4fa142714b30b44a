/*
 * Screen key for the resources list: each read of fragmentFactory yields a lambda that builds a
 * new ResourcesListFragment carrying the back-button flag.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment

data class ResourcesBaseScreen(val hasBackButton: Boolean) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            ResourcesListFragment.newInstance(hasBackButton)
        }
}
