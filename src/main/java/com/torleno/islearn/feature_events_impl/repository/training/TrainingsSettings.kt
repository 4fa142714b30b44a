/*
 * Keeps the training settings as properties backed by DelegatesExt.preference, so each read and
 * each write goes through that delegate under a fixed key. The two list timestamps and the
 * single-attendance flag are stored separately.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import android.content.Context
import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_events_api.feature.ITrainingsSettings

class TrainingsSettings(context: Context) : ITrainingsSettings {
    override var enrolledTrainingsTimestamp: String by DelegatesExt.preference(context, KEY_ENROLLED_TRAININGS_TIMESTAMP, DEFAULT_TIMESTAMP)
    override var catalogTrainingsTimestamp: String by DelegatesExt.preference(context, KEY_CATALOG_TIMESTAMP, DEFAULT_TIMESTAMP)
    override var oneTrainingAttendanceOnly: Boolean by DelegatesExt.preference(context, KEY_ONE_TRAINING_ATTENDANCE_ONLY, false)

    companion object {
        private const val KEY_CATALOG_TIMESTAMP = "CATALOG_TRAININGS_TIMESTAMP"
        private const val KEY_ENROLLED_TRAININGS_TIMESTAMP = "ENROLLED_TRAININGS_TIMESTAMP"
        private const val KEY_ONE_TRAINING_ATTENDANCE_ONLY = "ONE_TRAINING_ATTENDANCE_ONLY"
        // Both timestamp properties share this default, so each reads "0" until a value has been
        // stored for its key.
        private const val DEFAULT_TIMESTAMP = "0"
    }
}
