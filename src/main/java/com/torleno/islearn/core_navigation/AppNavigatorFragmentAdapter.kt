/*
 * Builds a lazily created navigator that shows screens in a fragment's child container. It hides
 * the keyboard and caps the lifecycle of the outgoing fragment like the activity adapter, but
 * applies no custom screen configuration, and it has its own back handling.
 */
package com.torleno.islearn.core_navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.torleno.islearn.coreui.extensions.hideKeyboard

class AppNavigatorFragmentAdapter(private val fragment: Fragment, private val containerId: Int) {
    internal val navigator: AppNavigator by lazy {
        object : AppNavigator(
            fragment.requireActivity(),
            containerId,
            fragment.childFragmentManager
        ) {
            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                currentFragment?.hideKeyboard()
                currentFragment?.apply {
                    // Keeps the covered fragment from reaching RESUMED; failures are swallowed so
                    // the transaction still proceeds.
                    runCatching { fragmentTransaction.setMaxLifecycle(this, Lifecycle.State.STARTED) }
                }
                super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            }

            /**
             * If the local stack copy has entries, back pops one back-stack entry and drops the
             * last key to keep the two in step. If the copy is empty, it removes the fragment in
             * the container.
             */
            override fun back() {
                if (localStackCopy.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStackCopy.removeAt(localStackCopy.lastIndex)
                } else {
                    // If the container already holds no fragment, nothing happens.
                    val containerFragment = fragmentManager.findFragmentById(containerId)
                    if (containerFragment != null) {
                        fragmentManager.beginTransaction().apply {
                            remove(containerFragment)
                            commit()
                        }
                    }
                }
            }

        }
    }
}
