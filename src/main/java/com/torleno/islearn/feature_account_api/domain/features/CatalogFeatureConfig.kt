/*
 * Keeps a catalog's enabled flag and timestamp string, and any write to either notifies observers,
 * even when the value is unchanged.
 */
package com.torleno.islearn.feature_account_api.domain.features

import kotlin.properties.Delegates

class CatalogFeatureConfig(
    enabled: Boolean,
    timestamp: String) : BasicFeatureConfig(enabled)
{
    var timestamp by Delegates.observable(timestamp) { _, _, _ ->
        notifyChanges()
    }


    override val enabledDefault: Boolean
        get() = false

    /**
     * Turns the feature off first, then sets the timestamp to "0", so observers are notified
     * twice.
     */
    override fun reset() {
        super.reset()

        timestamp = FULL_REFRESH_TIMESTAMP
    }

    companion object {
        const val FULL_REFRESH_TIMESTAMP = "0"
    }
}
