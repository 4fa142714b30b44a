/*
 * Writable training settings: catalog and enrolled timestamps plus a single-attendance flag.
 */
package com.torleno.islearn.feature_events_api.feature

interface ITrainingsSettings {
    var enrolledTrainingsTimestamp: String?
    var catalogTrainingsTimestamp: String?
    var oneTrainingAttendanceOnly: Boolean
}
