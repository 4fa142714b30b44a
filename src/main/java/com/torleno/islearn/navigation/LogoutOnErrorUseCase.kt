/*
 * On an API domain error, it launches a logout in the supplied scope, with the error as the
 * reason, and sends the user to the URL entry screen.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.ILogoutOnApiErrorUseCase
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutOnErrorUseCase(
        private val navigator: ILogoutNavigator,
        private val logout: ILogoutUseCase,
        private val coroutineScope: CoroutineScope,
) : ILogoutOnApiErrorUseCase {
    override fun invoke(error: DomainError) {
        coroutineScope.launch {
            logout(LogoutReason.DomainError(error))
        }
        // This runs as soon as launch returns, so navigation does not wait for the logout
        // coroutine to finish.
        navigator.openUrlInit()
    }
}
