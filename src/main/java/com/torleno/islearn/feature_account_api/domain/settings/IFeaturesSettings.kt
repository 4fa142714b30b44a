/*
 * Read-write isGossipAnalyticsEnabled switch, with a reset call.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IFeaturesSettings {
    var isGossipAnalyticsEnabled: Boolean
    fun reset()
}
