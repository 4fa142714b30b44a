/*
 * Phone sign-in input, Serializable; default() is all empty, and from() gives null for other
 * types.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

import java.io.Serializable

data class PhoneLoginData(
    val accountUrl: String,
    val phone: String
) : Serializable {
    companion object {
        fun default() = PhoneLoginData("", "")

        fun from(serializable: Serializable?): PhoneLoginData? = serializable as? PhoneLoginData
    }
}
