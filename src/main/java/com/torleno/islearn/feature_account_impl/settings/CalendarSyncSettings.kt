/*
 * Holds the single calendar sync switch as a preference-delegated Boolean that defaults to false,
 * injected by Dagger within the feature scope.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ICalendarSyncSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class CalendarSyncSettings @Inject constructor(context: Context) : ICalendarSyncSettings {

    override var isEnabled by DelegatesExt.preference(
        context = context,
        name = IS_CALENDAR_SYNC_ENABLED,
        default = false
    )

    companion object {
        // This key identifies the stored value, so changing it loses any setting already saved.
        private const val IS_CALENDAR_SYNC_ENABLED = "is_calendar_sync_enabled"
    }
}
