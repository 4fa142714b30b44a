/*
 * Portal address, login and md5Password, held together as one value.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

data class Md5PasswordLoginData(
    val accountUrl: String,
    val login: String,
    val md5Password: String
)
