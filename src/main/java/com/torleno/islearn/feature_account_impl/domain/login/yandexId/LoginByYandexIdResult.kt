/*
 * Result of a Yandex ID sign-in: completed, or an error carrying a DomainError.
 */
package com.torleno.islearn.feature_account_impl.domain.login.yandexId

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface LoginByYandexIdResult {
    object Completed : LoginByYandexIdResult
    data class Error(val error: DomainError) : LoginByYandexIdResult
}
