/*
 * Defines a fragment screen that clears its container by default and carries a context-dependent
 * transaction configuration. The activity navigator applies this configuration before the library
 * sets up the transaction. The companion invoke builds such a screen from a key and a fragment
 * creator.
 */
package com.torleno.islearn.core_navigation

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface CustomFragmentScreen : FragmentScreen {

    override val clearContainer: Boolean
        get() = true

    /**
     * This takes a Context so the configuration can depend on the activity, and configure calls it
     * again on every transaction.
     */
    val transactionConfiguration: (Context) -> TransactionConfiguration

    override fun createFragment(factory: FragmentFactory): Fragment

    companion object {
        /**
         * Omitting transactionConfiguration yields Default, which is the standard fragment-open
         * transition.
         */
        operator fun invoke(
            key: String,
            clearContainer: Boolean = true,
            transactionConfiguration: (Context) -> TransactionConfiguration = { TransactionConfiguration.Default },
            fragmentCreator: Creator<FragmentFactory, Fragment>
        ): CustomFragmentScreen {
            return object : CustomFragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    fragmentCreator.create(factory)

                override val screenKey: String = key

                override val clearContainer: Boolean = clearContainer

                override val transactionConfiguration: (Context) -> TransactionConfiguration =
                    transactionConfiguration
            }
        }
    }
}
