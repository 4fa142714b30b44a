/*
 * Applies a custom screen's transaction configuration to a pending fragment transaction.
 */
package com.torleno.islearn.core_navigation

import android.content.Context

import androidx.fragment.app.FragmentTransaction

internal fun CustomFragmentScreen.configure(
    context: Context,
    fragmentTransaction: FragmentTransaction
) {
    // None leaves the transaction untouched, and Custom hands it to its own modifier.
    when (val config = transactionConfiguration.invoke(context)) {
        TransactionConfiguration.None -> Unit
        TransactionConfiguration.Default -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        is TransactionConfiguration.Custom -> config.modify(fragmentTransaction)
    }
}
