/*
 * Supplies Dagger with the objects it cannot build on its own: a download use case around the
 * attachments manager, a default coroutine context provider and the starting states of the
 * appraisal screens.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalState

import dagger.Module
import dagger.Provides

@Module
class CompetencyAppraisalModule {

    @Provides
    fun downloadFileUseCase(manager: IAttachmentsDownloadManager) = DownloadFileUseCase(manager)

    /**
     * No scope annotation is present here, so each injection point gets a fresh instance.
     */
    @Provides
    fun coroutineContextProvider() = CoroutineContextProvider.default()

    @Provides
    fun appraisalReportState() = AppraisalReportState.default()

    /**
     * The comparison flag is read from the user's features when the state is created, not later.
     */
    @Provides
    fun competencyAppraisalState(userProvider: IUserProvider) =
        CompetencyAppraisalState.default(userProvider.getFeatures().isAppraisalComparisonEnabled)
}
