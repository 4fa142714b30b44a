/*
 * A Yandex ID result code paired with the portal address it belongs to.
 */
package com.torleno.islearn.feature_account_impl.domain.login.yandexId

data class LoginByYandexIdData(
    val resultCode: String,
    val accountUrl: String
)
