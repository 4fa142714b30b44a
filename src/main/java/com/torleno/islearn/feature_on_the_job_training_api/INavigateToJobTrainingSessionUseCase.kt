package com.torleno.islearn.feature_on_the_job_training_api

/**
 * Opens the screen of an on-the-job training session that matches its state.
 */
interface INavigateToJobTrainingSessionUseCase {
    suspend operator fun invoke(sessionId: String, checklistName: String)
}
