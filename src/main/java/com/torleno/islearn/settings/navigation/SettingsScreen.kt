/*
 * Main settings screen whose factory passes hasBackButton to SettingsFragment.newInstance; as a
 * data class, screens with the same flag compare equal.
 */
package com.torleno.islearn.settings.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.settings.ui.common.SettingsFragment

data class SettingsScreen(
    val hasBackButton: Boolean
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { SettingsFragment.newInstance(hasBackButton) }
}
