/*
 * Dagger module that puts four objects of the course reviews feature into the graph. It builds
 * none of them itself and reads each one from ICourseReviewsComponent.get() whenever its provider
 * runs.
 */
package com.torleno.islearn.feature_course_reviews_impl.di

import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider

import dagger.Module
import dagger.Provides

@Module
internal class CourseReviewsApiModule {

    @Provides
    fun getReviewsAdapterProvider(): IReviewsListComponentProvider {
        return api().adapterProvider
    }

    @Provides
    fun getCourseCuratorStorage(): ICourseCuratorStorage {
        return api().courseCuratorStorage
    }

    @Provides
    fun getCourseReviewAvailabilityStorage(): ICourseReviewRatingStateStorage {
        return api().courseRatingStateStorage
    }

    @Provides
    fun getRatingRepository(): IRatingRepository = api().ratingRepository

    /**
     * Every provider calls this again, so ICourseReviewsComponent.get() must return a ready
     * component whenever Dagger resolves these types; no provider here is scoped.
     */
    private fun api(): ICourseReviewsComponent {
        return ICourseReviewsComponent.get()
    }
}
