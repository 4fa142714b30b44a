/*
 * Keeps four training-related values, two timestamps held as strings and two Boolean flags, each
 * delegated to DelegatesExt.preference under its own key. reset restores every one of them to the
 * defaults given to the delegates, "0" for the timestamps and false for the flags. The defaults
 * therefore appear in two places, which must agree.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class TrainingsSettings @Inject constructor(
    context: Context
) : ITrainingsSettings {

    /**
     * Stored as a String, not a number; "0" is the default handed to the delegate.
     */
    override var enrolledTrainingsTimestamp by DelegatesExt.preference(
        context,
        KEY_ENROLLED_TIME_STAMP,
        default = "0"
    )

    override var catalogTrainingsTimestamp by DelegatesExt.preference(
        context,
        KEY_CATALOG_TIMESTAMP,
        default = "0"
    )

    override var oneTrainingAttendanceOnly by DelegatesExt.preference(
        context,
        KEY_ONE_TRAINING_ATTENDANCE_ONLY,
        default = false
    )

    override var isSelfUnenrollEnabled by DelegatesExt.preference(
        context,
        KEY_CAN_SELF_UNENROLL,
        default = false
    )

    /**
     * Each assignment goes through its delegate's setter, so the values are rewritten under their
     * keys, not just changed in memory.
     */
    override fun reset() {
        enrolledTrainingsTimestamp = "0"
        catalogTrainingsTimestamp = "0"
        oneTrainingAttendanceOnly = false
        isSelfUnenrollEnabled = false
    }

    companion object {
        private const val KEY_ENROLLED_TIME_STAMP = "ENROLLED_TRAININGS_TIMESTAMP"
        private const val KEY_CATALOG_TIMESTAMP = "CATALOG_TRAININGS_TIMESTAMP"
        private const val KEY_ONE_TRAINING_ATTENDANCE_ONLY = "ONE_TRAINING_ATTENDANCE_ONLY"
        private const val KEY_CAN_SELF_UNENROLL = "CAN_SELF_UNENROLL"
    }
}
