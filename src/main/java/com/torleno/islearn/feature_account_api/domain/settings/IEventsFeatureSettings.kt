/*
 * Read-write switches for events and for their catalog, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IEventsFeatureSettings {
    var isCatalogEnabled: Boolean
    var isEnabled: Boolean
    fun reset()
}
