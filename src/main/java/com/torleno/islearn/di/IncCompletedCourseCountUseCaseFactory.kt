/*
 * Provides IIncCompletedCourseCountUseCase by returning ReviewAppDiCompanion's
 * canShowDialogUseCase, so that object must also implement this interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.feature_review_app_redesign_impl.di.ReviewAppDiCompanion

internal object IncCompletedCourseCountUseCaseFactory : () -> IIncCompletedCourseCountUseCase {

    override fun invoke(): IIncCompletedCourseCountUseCase {
        return ReviewAppDiCompanion.canShowDialogUseCase
    }
}
