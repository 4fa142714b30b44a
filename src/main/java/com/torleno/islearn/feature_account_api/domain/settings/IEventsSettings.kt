/*
 * Stores two string timestamps, for enrolled and catalog events, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IEventsSettings {
    var enrolledEventsTimestamp: String
    var catalogEventsTimestamp: String
    fun reset()
}
