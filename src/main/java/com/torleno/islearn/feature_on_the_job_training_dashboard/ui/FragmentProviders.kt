package com.torleno.islearn.feature_on_the_job_training_dashboard.ui

import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment

/** The on-the-job training tab of the my-team screen. */
class DashboardFragmentProvider : IOnTheJobTrainingDashboardFragmentProvider {
    override fun provide() = DashboardFragment.newInstance()
}

/** The on-the-job training tab of a learner's card. */
class EmployeeListFragmentProvider : IOnTheJobTrainingEmployeeListFragmentProvider {
    override fun provide(employeeId: String) = LearnerFragment.newInstance(employeeId)
}
