/*
 * Stores string timestamps for enrolled and catalog trainings and two training rule switches, plus
 * reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ITrainingsSettings {
    var enrolledTrainingsTimestamp: String
    var catalogTrainingsTimestamp: String
    var oneTrainingAttendanceOnly: Boolean
    var isSelfUnenrollEnabled: Boolean
    fun reset()
}
