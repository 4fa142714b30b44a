/*
 * Navigation target for a finished session's report; the stored sessionId and checklistName reach
 * the report fragment only when the factory lambda runs.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment

data class SessionReportScreen(
    val sessionId: String,
    val checklistName: String
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = { OnTheJobTrainingReportFragment.newInstance(sessionId, checklistName) }
}
