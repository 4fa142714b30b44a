/*
 * Declares opening of a training by its training and enrollment ids, from the catalog or as a
 * course, and of webinars and offline meetings.
 */
package com.torleno.islearn.navigation.navigators

interface ITrainingsNavigator {

    fun openTraining(
            trainingId: String,
            enrollmentId: String,
    )

    fun openTraining(
            trainingId: String,
            enrollmentId: String?,
            isCatalog: Boolean,
            isCourse: Boolean,
    )

    fun openWebinar(eventId: String, isCatalog: Boolean)

    fun openOfflineMeeting(eventId: String, isCatalog: Boolean)
}
