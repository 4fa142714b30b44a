/*
 * Exposes the module's appraisalReportState method as a provider: get forwards to the static
 * appraisalReportState helper, which calls that method on the held module.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di;

import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompetencyAppraisalModule_AppraisalReportStateFactory implements Factory<AppraisalReportState> {
    private final CompetencyAppraisalModule module;

    public CompetencyAppraisalModule_AppraisalReportStateFactory(CompetencyAppraisalModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public AppraisalReportState get() {
        return appraisalReportState(this.module);
    }

    public static CompetencyAppraisalModule_AppraisalReportStateFactory create(CompetencyAppraisalModule module) {
        return new CompetencyAppraisalModule_AppraisalReportStateFactory(module);
    }

    public static AppraisalReportState appraisalReportState(CompetencyAppraisalModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null state fails here rather than later inside a ViewModel.
        return Preconditions.checkNotNullFromProvides(instance.appraisalReportState());
    }
}
