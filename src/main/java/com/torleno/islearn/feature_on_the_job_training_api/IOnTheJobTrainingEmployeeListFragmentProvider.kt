package com.torleno.islearn.feature_on_the_job_training_api

import androidx.fragment.app.Fragment

/**
 * Gives the list of one employee's on-the-job training sessions, shown as a tab of the learner's
 * card.
 */
interface IOnTheJobTrainingEmployeeListFragmentProvider {
    fun provide(employeeId: String): Fragment
}
