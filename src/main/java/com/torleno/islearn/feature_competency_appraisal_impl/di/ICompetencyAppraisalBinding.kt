/*
 * Maps the feature's interfaces onto concrete classes for Dagger. A single
 * CompetencyAppraisalRepository backs three domain repository interfaces, so screens see separate
 * contracts over one data source. The three view models are gathered into a map keyed by their
 * class, which the component's MultiViewModelFactory uses to create the view model a screen asks
 * for.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_competency_appraisal_impl.data.CompetencyAppraisalRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IAppraisalComparisonRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.ICompetencyAppraisalRepository
import com.torleno.islearn.feature_competency_appraisal_impl.domain.IDetailReportRepository
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison.AppraisalComparisonViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport.DetailReportViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface ICompetencyAppraisalBinding {

    /**
     * The same implementation is bound three times; whether the consumers share one instance
     * depends on the scope declared on CompetencyAppraisalRepository itself.
     */
    @Binds
    fun competencyAppraisalRepository(repository: CompetencyAppraisalRepository): ICompetencyAppraisalRepository

    @Binds
    fun detailReportRepository(repository: CompetencyAppraisalRepository): IDetailReportRepository

    @Binds
    fun appraisalComparisonRepository(repository: CompetencyAppraisalRepository): IAppraisalComparisonRepository

    @Binds
    @IntoMap
    @ViewModelKey(CompetencyAppraisalViewModel::class)
    fun competencyAppraisalViewModel(viewModel: CompetencyAppraisalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DetailReportViewModel::class)
    fun detailReportViewModel(viewModel: DetailReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppraisalComparisonViewModel::class)
    fun appraisalComparisonViewModel(viewModel: AppraisalComparisonViewModel): ViewModel
}
