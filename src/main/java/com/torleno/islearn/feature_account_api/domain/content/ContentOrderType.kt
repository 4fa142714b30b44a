/*
 * Named content order types, each tied to a fixed integer value.
 */
package com.torleno.islearn.feature_account_api.domain.content

enum class ContentOrderType(val value: Int) {
    TITLE(0),

    STATUS(1),

    DURATION(2),

    DUE_DATE(3)
}
