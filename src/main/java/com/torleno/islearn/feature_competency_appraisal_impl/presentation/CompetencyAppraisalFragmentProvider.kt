/*
 * Implements the provider interface from the api package and returns a new appraisal fragment for
 * the given employee id. Its empty @Inject constructor lets the DI graph create it.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider
import com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.CompetencyAppraisalFragment

import javax.inject.Inject

class CompetencyAppraisalFragmentProvider @Inject constructor() :
    ICompetencyAppraisalFragmentProvider {
    override fun providerCompetencyAppraisalFragment(employeeId: String): Fragment {
        return CompetencyAppraisalFragment.newInstance(employeeId)
    }
}
