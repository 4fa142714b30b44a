/*
 * Chooses which on-the-job training screen to open for a session by first loading the session
 * summary. On an error it opens the session list. A finished session opens the report screen, and
 * any other status opens the session info screen. The raw sessionId string is wrapped in SessionId
 * only for the lookup and is passed unwrapped to the destination screens.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.data.GetSessionResult
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.OnTheJobTrainingScreen
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionList
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionReportScreen

import javax.inject.Inject

internal class NavigateToJobTrainingSessionUseCase @Inject constructor(
    private val navigator: IOnTheJobTrainingNavigator,
    private val getSessionSummary: GetSessionSummaryUseCase
) : INavigateToJobTrainingSessionUseCase {
    /**
     * Suspends while the summary loads, so it must be called from a coroutine; checklistName is
     * used only by the report branch.
     */
    override suspend fun invoke(sessionId: String, checklistName: String) {
        val getSessionResult = getSessionSummary(SessionId(sessionId))
        // The when covers both result types, so each invocation makes exactly one openScreen call.
        when (getSessionResult) {
            is GetSessionResult.Error -> navigator.openScreen(SessionList)
            is GetSessionResult.Success ->
                if (getSessionResult.data.session.status is TrainingSessionStatus.Finished) {
                    navigator.openScreen(
                        SessionReportScreen(sessionId, checklistName)
                    )
                } else {
                    // Unfinished sessions open in session info mode with a back button and
                    // FromScreen.UNKNOWN as the origin.
                    navigator.openScreen(
                        OnTheJobTrainingScreen(
                            hasBackButton = true,
                            mode = OnTheJobTrainingMode.SessionInfo(
                                sessionId,
                                FromScreen.UNKNOWN
                            )
                        )
                    )
                }
        }
    }

}
