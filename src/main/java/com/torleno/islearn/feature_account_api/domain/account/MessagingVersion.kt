/*
 * Maps numeric messaging versions to enum constants and compares those constants by their numeric
 * value.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class MessagingVersion(val value: Long) {
    V_0(0),
    V_1(1),
    V_2(2);

    companion object {
        fun asVersion(version: Long): MessagingVersion {
            // Unknown versions fall back to V_2
            return when (version) {
                V_0.value -> V_0
                V_1.value -> V_1
                V_2.value -> V_2
                else -> V_2
            }
        }
    }
}

/**
 * Compares numeric values, so V_2.atLeast(V_1) is true (2 >= 1) and V_0.atLeast(V_1) is false.
 */
fun MessagingVersion.atLeast(version: MessagingVersion) = value >= version.value
