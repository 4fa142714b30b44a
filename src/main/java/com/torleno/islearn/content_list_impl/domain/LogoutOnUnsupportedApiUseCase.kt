/*
 * Logs out with the unsupported-API reason, then calls the navigator's openUrlInit. Both steps run
 * in the injected scope.
 */
package com.torleno.islearn.content_list_impl.domain

import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutOnUnsupportedApiUseCase @Inject constructor(
    private val logout: ILogoutUseCase,
    private val navigator: IContentListNavigator,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    operator fun invoke() {
        // invoke returns before logout finishes. If logout throws, the navigation step is skipped.
        coroutineScope.launch {
            logout(reason = LogoutReason.UnsupportedApi)
            // Navigation waits for logout and is switched to the main context, whatever context
            // the scope launches on.
            withContext(coroutineContextProvider.main) {
                navigator.openUrlInit()
            }
        }
    }
}
