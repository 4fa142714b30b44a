/*
 * Wraps an activity in a Cicerone AppNavigator that puts screens into the root fragment container
 * and adjusts each fragment transaction before the library's own setup.
 */
package com.torleno.islearn.core_navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.torleno.islearn.coreui.extensions.hideKeyboard

class AppNavigatorActivityAdapter(private val activity: AppCompatActivity) {
    /**
     * This is built on first access, so the activity's fragment manager is read then, not when the
     * adapter is constructed.
     */
    internal val navigator: AppNavigator by lazy {
        object : AppNavigator(
            activity,
            R.id.rootAppFragmentContainer,
            activity.supportFragmentManager
        ) {

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                currentFragment?.hideKeyboard()
                currentFragment?.apply {
                    // Caps the outgoing fragment at STARTED so it is not resumed while covered;
                    // any exception from setMaxLifecycle is ignored.
                    runCatching { fragmentTransaction.setMaxLifecycle(this, Lifecycle.State.STARTED) }
                }
                // Only custom screens get their transaction configured, and this happens before
                // super runs the library's setup.
                if (screen is CustomFragmentScreen) {
                    screen.configure(activity, fragmentTransaction)
                }
                super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            }

        }
    }
}
