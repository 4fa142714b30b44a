/*
 * Opens training and event screens through the root navigator. The two-argument openTraining
 * delegates with isCatalog and isCourse both false, and the four-argument form also accepts a null
 * enrollmentId. Offline meetings and webinars share EventScreen, wrapped as a LegacyEvent of
 * MEETING or WEBINAR respectively, with the catalog flag passed through.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.navigation.EventScreen
import com.torleno.islearn.feature_events_impl.navigation.TrainingScreen
import javax.inject.Inject

class TrainingsNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
) : ITrainingsNavigator {
    override fun openTraining(trainingId: String, enrollmentId: String) {
        // For example, openTraining("t1", "e1") opens TrainingScreen with trainingId t1,
        // enrollmentId e1, isCatalog false and isCourse false.
        openTraining(trainingId, enrollmentId, false, false)
    }

    override fun openTraining(trainingId: String, enrollmentId: String?, isCatalog: Boolean, isCourse: Boolean) {
        navigator.open {
            TrainingScreen(
                trainingId = trainingId,
                isCatalog = isCatalog,
                isCourse = isCourse,
                enrollmentId = enrollmentId,
            )
        }
    }

    override fun openOfflineMeeting(eventId: String, isCatalog: Boolean) {
        navigator.open {
            EventScreen(
                id = eventId,
                type = EventScreenType.LegacyEvent(EventType.MEETING),
                isCatalog = isCatalog,
            )
        }
    }

    override fun openWebinar(eventId: String, isCatalog: Boolean) {
        navigator.open {
            EventScreen(
                id = eventId,
                type = EventScreenType.LegacyEvent(EventType.WEBINAR),
                isCatalog = isCatalog,
            )
        }
    }
}
