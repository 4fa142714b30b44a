/*
 * Combines injected dependencies with runtime SpringViewData to build a SpringViewModel, since the
 * view data cannot come from the graph.
 */
package com.torleno.islearn.play.di

import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.spring.SpringViewModel
import javax.inject.Inject

class SpringViewModelFactory @Inject constructor(
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val playInteractorFactory: IPlayInteractorFactory,
    private val userProvider: IUserProvider
) {
    /**
     * Reads userProvider.user at the moment get runs and passes that value, so the view model is
     * tied to the user current at creation, not to the provider.
     */
    fun get(viewData: SpringViewData) =
        SpringViewModel(viewData, playInteractorFactory, userProvider.user, incCompletedCourseCount)
}
