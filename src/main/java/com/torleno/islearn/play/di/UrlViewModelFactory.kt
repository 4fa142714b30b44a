/*
 * Builds a UrlViewModel from runtime UrlViewData plus the injected interactor factory and
 * completed-course counter.
 */
package com.torleno.islearn.play.di

import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.url.UrlViewModel
import javax.inject.Inject

class UrlViewModelFactory @Inject constructor(
        private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
        private val playInteractorFactory: IPlayInteractorFactory
) {
    /**
     * Every call returns a fresh view model that creates its interactor through the shared
     * factory.
     */
    fun get(viewData: UrlViewData) =
            UrlViewModel(playInteractorFactory, viewData, incCompletedCourseCount)
}
