/*
 * Maps each on-the-job training request to a screen and hands it to the root navigator through the
 * lambda-taking open extension, which builds the screen at once. Four entries build
 * OnTheJobTrainingScreen with the same leading true and differ only in mode. The report entry
 * builds SessionReportScreen instead. No state is kept, so the methods can be called in any order.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.OnTheJobTrainingScreen
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionReportScreen
import javax.inject.Inject

class OnTheJobTrainingNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
) : IOnTheJobTrainingNavigator {
    /**
     * Omits mode, so the screen's declared default applies, whereas
     * openOnTheJobTrainingSessionList passes null explicitly.
     */
    override fun openOnTheJobTraining() {
        navigator.open {
            OnTheJobTrainingScreen(true)
        }
    }

    override fun openSessionCreation(employeeId: String) {
        navigator.open {
            OnTheJobTrainingScreen(
                true,
                mode = OnTheJobTrainingMode.SessionCreation(employeeId),
            )
        }
    }

    /**
     * sessionId and fromScreen travel together inside the SessionInfo mode rather than as separate
     * screen arguments.
     */
    override fun openSessionInfo(
        sessionId: String,
        fromScreen: FromScreen,
    ) {
        navigator.open {
            OnTheJobTrainingScreen(
                true,
                mode = OnTheJobTrainingMode.SessionInfo(sessionId, fromScreen),
            )
        }
    }

    override fun openOnTheJobTrainingSessionReport(
        sessionId: String,
        checklistName: String,
    ) {
        navigator.open {
            SessionReportScreen(
                sessionId = sessionId,
                checklistName = checklistName,
            )
        }
    }

    override fun openOnTheJobTrainingSessionList() {
        navigator.open {
            OnTheJobTrainingScreen(
                true,
                mode = null,
            )
        }
    }
}
