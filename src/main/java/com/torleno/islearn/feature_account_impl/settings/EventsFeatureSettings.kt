/*
 * Serves both IEventsSettings and IEventsFeatureSettings from one instance, so both interfaces
 * read and write the same stored values. Two Boolean switches cover the event catalog and the
 * events feature, and two String timestamps cover the enrolled and catalog event lists. Each
 * property is delegated to DelegatesExt.preference under its own key, and reset puts all four back
 * to their defaults.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IEventsFeatureSettings
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class EventsFeatureSettings @Inject constructor(context: Context) : IEventsSettings,
    IEventsFeatureSettings {

    /**
     * The timestamp is kept as a String whose default is "0", not a number, so callers get text
     * and must parse it themselves.
     */
    override var enrolledEventsTimestamp by DelegatesExt.preference(
        context = context,
        name = KEY_EVENTS_TIME_STAMP,
        default = "0"
    )

    override var isCatalogEnabled by DelegatesExt.preference(
        context = context,
        name = KEY_OPEN_MEETINGS_ENABLED,
        default = OPEN_MEETINGS_ENABLED_DEFAULT
    )

    override var isEnabled by DelegatesExt.preference(
        context = context,
        name = KEY_IS_TRAININGS_ENABLED,
        default = DEFAULT_IS_TRAININGS_ENABLED
    )

    override var catalogEventsTimestamp by DelegatesExt.preference(
        context = context,
        name = KEY_OPEN_MEETINGS_TIMESTAMP,
        default = "0"
    )

    /**
     * Writes "0" and false, the same values the delegates use as defaults, so after a reset the
     * values read match the state before anything was stored.
     */
    override fun reset() {
        enrolledEventsTimestamp = "0"
        catalogEventsTimestamp = "0"
        isCatalogEnabled = false
        isEnabled = false
    }

    /**
     * These keys are upper case, unlike the snake_case keys in the other settings classes, and
     * they must stay as written so earlier stored values are still found.
     */
    companion object {
        private const val OPEN_MEETINGS_ENABLED_DEFAULT = false
        private const val KEY_OPEN_MEETINGS_ENABLED = "IS_OPEN_MEETINGS_ENABLED"
        private const val KEY_IS_TRAININGS_ENABLED = "KEY_IS_TRAININGS_ENABLED"
        private const val DEFAULT_IS_TRAININGS_ENABLED = false
        private const val KEY_OPEN_MEETINGS_TIMESTAMP = "OPEN_MEETINGS_TIMESTAMP"
        private const val KEY_EVENTS_TIME_STAMP = "EVENTS_TIME_STAMP"
    }
}
