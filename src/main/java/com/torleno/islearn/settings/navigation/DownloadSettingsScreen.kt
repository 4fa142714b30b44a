/*
 * Navigation screen for download settings; the getter returns a fresh lambda on every read, and
 * each run calls DownloadSettingsFragment.newInstance.
 */
package com.torleno.islearn.settings.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.settings.ui.download.DownloadSettingsFragment

object DownloadSettingsScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { DownloadSettingsFragment.newInstance() }
}
