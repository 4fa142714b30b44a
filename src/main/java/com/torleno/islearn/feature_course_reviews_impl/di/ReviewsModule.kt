/*
 * Supplies objects the graph builds by hand: a Gson, the current-date provider, a DateMapper made
 * from that provider and the Android context, and the starting reviews state. None of these
 * methods carries a scope, so each request produces a new instance.
 */
package com.torleno.islearn.feature_course_reviews_impl.di

import android.content.Context
import com.google.gson.Gson
import com.torleno.islearn.coreutils.DateMapper
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import dagger.Module
import dagger.Provides

@Module
class ReviewsModule {

    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun provideDateMapper(context: Context, dateProvider: IThreeTenDateProvider): DateMapper = DateMapper(dateProvider, context)

    /**
     * The starting state reads the review switch from the signed-in user's features at the moment
     * the state is requested.
     */
    @Provides
    fun provideCourseReviewsState(userProvider: IUserProvider): CourseReviewsState =
        CourseReviewsState.default(userProvider.features.isCourseReviewEnabled)
}
