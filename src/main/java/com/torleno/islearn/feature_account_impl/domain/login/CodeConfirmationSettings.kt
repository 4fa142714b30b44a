package com.torleno.islearn.feature_account_impl.domain.login

import java.io.Serializable

/**
 * How a one-time code works: its length, how long it lives, how long before another may be sent,
 * how many more may be sent and whether it comes by SMS (else by e-mail).
 */
data class CodeConfirmationSettings(
    val codeLength: Int,
    val codeLifetimeInSec: Long,
    val resendTimeoutInSec: Long,
    val attemptsCount: Int,
    val awaitCodeViaSMS: Boolean
) : Serializable {
    companion object {
        fun default() = CodeConfirmationSettings(6, 300, 60, 3, false)

        fun from(serializable: Serializable?): CodeConfirmationSettings? = serializable as? CodeConfirmationSettings
    }
}
