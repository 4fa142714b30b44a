package com.torleno.islearn.feature_competency_appraisal_api

import androidx.fragment.app.Fragment

/**
 * Gives the screen of an employee's competency appraisals, for hosts that show it as a tab.
 */
interface ICompetencyAppraisalFragmentProvider {
    fun providerCompetencyAppraisalFragment(employeeId: String): Fragment
}
