/*
 * Handles the closing of the unsupported-API dialog by logging the user out and then opening the
 * login screen, running in whatever coroutine context it is given.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.contentlist.di.IContentListNavigator
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutDialogInteractor(
    private val logout: ILogoutUseCase,
    private val navigator: IContentListNavigator,
    override val coroutineContext: CoroutineContext,
) : IUnsupportedApiDialogInteractor, CoroutineScope {

    override fun onCloseDialog() {
        // Returns at once, and logout runs in a new coroutine on the given context. If logout
        // throws, openLogin is never reached.
        launch {
            logout()
            // Navigation is switched to the main dispatcher because the factory supplies
            // Dispatchers.Default as this scope's context.
            withContext(Dispatchers.Main) {
                navigator.openLogin()
            }
        }
    }
}
