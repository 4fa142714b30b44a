/*
 * Maps stored numeric knowledge base versions to enum constants and compares versions by their
 * numeric value.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class KnowledgeBaseVersion(val value: Long) {
    V_1(1),
    V_2(2),
    V_3(3),
    V_4(4),
    V_5(5),
    V_6(6),
    V_7(7);

    companion object {
        /**
         * Any number outside 1..7, such as 0 or 9, falls back to V_7.
         */
        fun asVersion(version: Long) = when(version) {
            V_1.value -> V_1
            V_2.value -> V_2
            V_3.value -> V_3
            V_4.value -> V_4
            V_5.value -> V_5
            V_6.value -> V_6
            V_7.value -> V_7
            else -> V_7
        }
    }
}

fun KnowledgeBaseVersion.atLeast(version: KnowledgeBaseVersion) = value >= version.value
