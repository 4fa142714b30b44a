/*
 * Chooses how a fragment transaction is set up. Custom's modify gets the FragmentTransaction to
 * change.
 */
package com.torleno.islearn.core_navigation

import androidx.fragment.app.FragmentTransaction

sealed interface TransactionConfiguration {
    data object Default : TransactionConfiguration
    data object None : TransactionConfiguration
    data class Custom(
        val modify: (FragmentTransaction) -> Unit
    ) : TransactionConfiguration
}
