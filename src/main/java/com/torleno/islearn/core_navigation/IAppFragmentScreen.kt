/*
 * Describes a screen opened as a Fragment: value wraps the key, clearContainer, the transaction
 * setup and a creator that calls fragmentFactory afresh on each call.
 */
package com.torleno.islearn.core_navigation

import android.content.Context
import androidx.fragment.app.Fragment

interface IAppFragmentScreen : IAppScreen {

    override val key: String get() = this::class.simpleName.toString()

    val transactionConfiguration: ((Context) -> TransactionConfiguration)? get() = { TransactionConfiguration.Default }

    val fragmentFactory: () -> Fragment

    val clearContainer: Boolean get() = false

    override val value: CustomFragmentScreen
        get() = CustomFragmentScreen(
            key,
            clearContainer = clearContainer,
            transactionConfiguration = transactionConfiguration ?: { TransactionConfiguration.Default },
            fragmentCreator = { fragmentFactory() }
        )

}
