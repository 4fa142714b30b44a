/*
 * Holds nullable, writable timestamp strings for catalog and enrolled events.
 */
package com.torleno.islearn.feature_events_api.feature

interface IEventsSettings {
    var catalogEventsTimestamp: String?
    var enrolledEventsTimestamp: String?
}
