/*
 * Exposes event settings as properties delegated to DelegatesExt.preference, each with its own key
 * and a default used when nothing is set.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_events_api.feature.IEventsCatalogSettings
import com.torleno.islearn.feature_events_api.feature.IEventsSettings

class EventsSettings(context: Context) : IEventsSettings, IEventsCatalogSettings {

    companion object {
        private const val KEY_EVENTS_TIME_STAMP = "EVENTS_TIME_STAMP"

        /**
         * The catalog properties use open-meeting key strings; the key, not the property name,
         * identifies the stored value, so changing a key string separates the property from its
         * earlier value.
         */
        private const val KEY_OPEN_MEETINGS_ENABLED = "IS_OPEN_MEETINGS_ENABLED"
        private const val KEY_OPEN_MEETINGS_TIMESTAMP = "OPEN_MEETINGS_TIMESTAMP"

        private const val OPEN_MEETINGS_ENABLED_DAFAULT = false
    }

    /**
     * Both timestamps are kept as strings and default to "0".
     */
    override var enrolledEventsTimestamp: String by DelegatesExt.preference(context, KEY_EVENTS_TIME_STAMP, "0")
    override var isCatalogEnabled: Boolean by DelegatesExt.preference(context, KEY_OPEN_MEETINGS_ENABLED, OPEN_MEETINGS_ENABLED_DAFAULT)
    override var catalogEventsTimestamp: String by DelegatesExt.preference(context, KEY_OPEN_MEETINGS_TIMESTAMP, "0")
}
