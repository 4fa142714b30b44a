/*
 * Holds feature-scoped timing values for account info requests: a 15-minute throttling time and a
 * 1-minute delay. Other code can read them, but only reset() in this class can change them, and it
 * restores those defaults.
 */
package com.torleno.islearn.feature_account_impl.domain.account

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class AccountInfoSettings @Inject constructor() {

    companion object {
        private const val DEFAULT_DELAY_MS = 60_000L

        private const val DEFAULT_THROTTLING_TIME_MS = 900_000L
    }

    var requestThrottlingTime: Long = DEFAULT_THROTTLING_TIME_MS
        private set

    var requestDelayTime: Long = DEFAULT_DELAY_MS
        private set

    fun reset() {
        requestThrottlingTime = DEFAULT_THROTTLING_TIME_MS
        requestDelayTime = DEFAULT_DELAY_MS
    }
}
