/*
 * Holds the enabled state and four sync timestamps for events, open meetings, enrolled trainings
 * and catalog trainings, plus a one-training-attendance flag. Every write to any of these five
 * properties runs notifyChanges() through an observable delegate. reset() first runs the base
 * reset, then puts the four timestamps back to FULL_REFRESH_TIMESTAMP.
 */
package com.torleno.islearn.feature_account_api.domain.features

import kotlin.properties.Delegates

class EventsFeatureConfig(
    initialEnrolledEventsTimestamp: String,
    initialOpenMeetingsTimestamp: String,
    initialEnrolledTrainingsTimestamp: String,
    initialCatalogTrainingsTimestamp: String,
    initialOneTrainingAttendanceOnly: Boolean
) : BasicFeatureConfig(true) {

    override val enabledDefault = true

    /**
     * Delegates.observable runs its callback after every assignment, even when the new value
     * equals the old one, so writing the same timestamp again still notifies; the four properties
     * below behave the same way.
     */
    var enrolledEventsTimestamp: String by Delegates.observable(initialEnrolledEventsTimestamp) { _, _, _ ->
        notifyChanges()
    }

    var openMeetingsTimestamp: String by Delegates.observable(initialOpenMeetingsTimestamp) { _, _, _ ->
        notifyChanges()
    }

    var enrolledTrainingsTimestamp: String by Delegates.observable(initialEnrolledTrainingsTimestamp) { _, _, _ ->
        notifyChanges()
    }

    var catalogTrainingsTimestamp: String by Delegates.observable(initialCatalogTrainingsTimestamp) { _, _, _ ->
        notifyChanges()
    }

    var oneTrainingAttendanceOnly: Boolean by Delegates.observable(initialOneTrainingAttendanceOnly) { _, _, _ ->
        notifyChanges()
    }

    companion object {
        const val FULL_REFRESH_TIMESTAMP = "0"

        const val DEFAULT_ONE_TRAINING_ATTENDANCE_ONLY_VALUE = false
    }

    /**
     * Each of the four assignments below fires notifyChanges() on its own, so one reset sends four
     * notifications after whatever super.reset() does; oneTrainingAttendanceOnly keeps its current
     * value.
     */
    override fun reset() {
        super.reset()
        enrolledEventsTimestamp = FULL_REFRESH_TIMESTAMP
        openMeetingsTimestamp = FULL_REFRESH_TIMESTAMP
        enrolledTrainingsTimestamp = FULL_REFRESH_TIMESTAMP
        catalogTrainingsTimestamp = FULL_REFRESH_TIMESTAMP
    }
}
