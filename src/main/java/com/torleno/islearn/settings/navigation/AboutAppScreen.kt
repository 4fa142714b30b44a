/*
 * Navigation screen for the about-app page; its factory lambda calls AboutAppFragment.newInstance
 * each time it runs.
 */
package com.torleno.islearn.settings.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.settings.ui.aboutApp.AboutAppFragment

object AboutAppScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { AboutAppFragment.newInstance() }
}
