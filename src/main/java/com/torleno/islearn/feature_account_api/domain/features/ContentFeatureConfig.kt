/*
 * Holds the content feature's settings: a timestamp, an order type, an ascending flag, a sort type
 * string and the last in-progress item, and it starts enabled. Each property write, even one that
 * keeps the same value, marks the base Observable as changed and notifies its observers.
 */
package com.torleno.islearn.feature_account_api.domain.features

import com.torleno.islearn.feature_account_api.domain.content.ContentOrderType
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent
import kotlin.properties.Delegates

class ContentFeatureConfig(
    timestamp: String,
    contentOrderType: ContentOrderType,
    orderAsc: Boolean,
    sortType: String,
    lastInProgressContent: LastInProgressContent
) : BasicFeatureConfig(true) {
    var timestamp by Delegates.observable(timestamp) { _, _, _ ->
        notifyChanges()
    }
    var contentOrderType by Delegates.observable(contentOrderType) { _, _, _ ->
        notifyChanges()
    }
    var orderAsc by Delegates.observable(orderAsc) { _, _, _ ->
        notifyChanges()
    }
    var sortType by Delegates.observable(sortType) { _, _, _ ->
        notifyChanges()
    }
    var lastInProgressContent by Delegates.observable(lastInProgressContent) { _, _, _ ->
        notifyChanges()
    }


    override val enabledDefault: Boolean
      get() = true

    /**
     * Calls the base reset first so enabled goes back to true, then restores the timestamp, order
     * type and direction, notifying observers once per assignment; sortType and
     * lastInProgressContent keep their current values.
     */
    override fun reset() {
        super.reset()

        timestamp = FULL_REFRESH_TIMESTAMP
        contentOrderType = ContentOrderType.TITLE
        orderAsc = true
    }

    companion object {
        const val FULL_REFRESH_TIMESTAMP = "0"
    }
}
