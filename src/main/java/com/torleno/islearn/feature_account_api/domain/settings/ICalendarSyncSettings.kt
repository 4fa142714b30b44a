/*
 * Read-write flag saying whether calendar sync is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ICalendarSyncSettings {
    var isEnabled: Boolean
}
