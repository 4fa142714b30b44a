package com.torleno.islearn.feature_on_the_job_training_api

import androidx.fragment.app.Fragment

/**
 * Gives the supervisor's on-the-job training dashboard, shown as a tab of the my-team screen.
 */
interface IOnTheJobTrainingDashboardFragmentProvider {
    fun provide(): Fragment
}
