/*
 * Password sign-in input, Serializable so it can be stored and read back.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

import java.io.Serializable

data class PasswordLoginData(
    val accountUrl: String,
    val login: String,
    val password: String
) : Serializable {
    companion object {
        fun default() = PasswordLoginData("", "", "")

        /**
         * Returns null for null input or for any other type.
         */
        fun from(serializable: Serializable?): PasswordLoginData? = serializable as? PasswordLoginData
    }
}
