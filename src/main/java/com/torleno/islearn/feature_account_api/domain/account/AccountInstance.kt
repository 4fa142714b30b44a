/*
 * Lists the three account instances: GLOBAL, EU and RU.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class AccountInstance {
    GLOBAL, EU, RU
}
