/*
 * Describes the main menu as a fragment screen that can preselect an item. It has no transaction
 * configuration and asks for the container to be cleared when shown.
 */
package com.torleno.islearn.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.ui.mainMenu.MainMenuFragment

data class MainMenuScreen(val menuItem: MainMenuItem?) : IAppFragmentScreen {
    /**
     * Each call of the factory builds a new fragment for the same item.
     */
    override val fragmentFactory: () -> Fragment = {
        MainMenuFragment.newInstance(menuItem)
    }

    override val transactionConfiguration: (Context) -> TransactionConfiguration =
        { TransactionConfiguration.None }

    override val clearContainer = true
}
