/*
 * Opens the public profile of the author whose id is given at creation through assisted injection.
 * It does this only when the current user's features enable public profiles or the org chart.
 * Otherwise it does nothing, and it never reads or changes the screen state.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ShowPublicProfileAction @AssistedInject constructor(
    @Assisted private val authorId: String,
    private val userProvider: IUserProvider,
    private val navigator: ICourseReviewsNavigator,
) : IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        val features = userProvider.features
        // Either flag alone is enough; with both off the request is silently ignored, with no
        // event or message.
        if (features.isPublicProfileEnabled || features.isOrgChartEnabled) {
            navigator.openPublicProfile(authorId)
        }
    }

}
