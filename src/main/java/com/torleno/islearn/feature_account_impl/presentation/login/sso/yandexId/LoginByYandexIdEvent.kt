/*
 * Outcomes of the Yandex ID web sign-in: a result code, or an error with no data.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId

sealed interface LoginByYandexIdEvent {
    data class LoginCompleted(val resultCode: String) : LoginByYandexIdEvent
    object LoginError : LoginByYandexIdEvent
}
