/*
 * Navigation destination that reopens URL setup with a start error and a URL. It clears the
 * container and uses no transaction configuration.
 */
package com.torleno.islearn.feature_account_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment

internal data class UrlInitScreen(
    val error: StartError,
    val url: String
) : IAppFragmentScreen {
    override val clearContainer = true

    /**
     * Returns None for any Context, unlike LoginScreen's custom open transition, so no transition
     * is set here.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration = {
        TransactionConfiguration.None
    }

    override val fragmentFactory: () -> Fragment = {
        UrlInitFragment.newInstance(
            startError = error,
            url = url
        )
    }
}
