/*
 * Stateless singleton screen for the profile, whose factory builds a new ProfileFragment each time
 * it is invoked.
 */
package com.torleno.islearn.feature_profile_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment

object ProfileScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = {
            ProfileFragment.newInstance()
        }
}
