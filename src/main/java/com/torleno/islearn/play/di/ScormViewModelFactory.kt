/*
 * Builds a ScormViewModel from Dagger-injected dependencies plus ScormViewData that is known only
 * at runtime, which the graph cannot supply itself. The view model receives the shared interactor
 * factory and builds its own interactor from it.
 */
package com.torleno.islearn.play.di

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.scorm.ScormViewModel
import javax.inject.Inject

class ScormViewModelFactory @Inject constructor(
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val downloadFile: DownloadFileUseCase,
    private val playInteractorFactory: IPlayInteractorFactory,
    private val analyticsLogger: IAnalyticsLogger
) {
    /**
     * Every call returns a new view model; the caller decides its lifetime and reuse.
     */
    fun get(viewData: ScormViewData) =
        ScormViewModel(playInteractorFactory, viewData, incCompletedCourseCount, analyticsLogger, downloadFile)
}
