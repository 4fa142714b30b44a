/*
 * Holds an immutable snapshot of the account-URL screen: its mode, the entered URL, the loading
 * flag, previously used accounts and any errors. default builds the first state with UrlInit mode
 * and no history or init error; later states are meant to come from copy.
 */
package com.torleno.islearn.feature_account_impl.presentation.initUrl

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthData

internal data class UrlInitState(
    val type: UrlInitType,
    val accountUrl: String,
    val isLoading: Boolean,
    val prevAuthData: List<PreviousAuthData>,
    val initError: DomainError?,
    val startError: StartError
) {

    /**
     * Recomputed on each access and keeps the order of prevAuthData.
     */
    val prevAccountUrls: List<String> get() = prevAuthData.map { it.accountUrl }

    companion object {
        fun default(accountUrl: String, startError: StartError) = UrlInitState(
            type = UrlInitType.UrlInit,
            accountUrl = accountUrl,
            isLoading = false,
            prevAuthData = listOf(),
            initError = null,
            startError = startError
        )
    }

    /**
     * Not sealed, so a when over UrlInitType needs an else branch.
     */
    internal interface UrlInitType {
        object UrlInit : UrlInitType
        data class YandexIdAuth(val yandexIdUrl: String?) : UrlInitType
    }
}
