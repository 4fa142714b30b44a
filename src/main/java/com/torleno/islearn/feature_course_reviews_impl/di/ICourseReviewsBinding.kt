/*
 * Tells Dagger which class serves each interface of the reviews feature. Code that asks for a
 * reviews or comments gateway, the reviews storage or the draft repository receives the matching
 * data-layer class. The last binding also adds CourseReviewsStore to the ViewModel map.
 */
package com.torleno.islearn.feature_course_reviews_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_course_reviews_impl.data.ReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.data.local.ReviewsStorage
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.CommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.ReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage
import com.torleno.islearn.feature_course_reviews_impl.presentation.CourseReviewsStore
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface ICourseReviewsBinding {
    /**
     * Binds methods have no body; Dagger uses the parameter's class wherever the return type is
     * requested, so that class must itself be injectable.
     */
    @Binds
    fun reviewsGateway(gateway: ReviewsGateway): IReviewsGateway

    @Binds
    fun commentsGateway(gateway: CommentsGateway): ICommentsGateway

    @Binds
    fun reviewsStorage(storage: ReviewsStorage): IReviewsStorage

    @Binds
    fun reviewDraftRepository(repository: ReviewDraftRepository): IReviewDraftRepository

    /**
     * IntoMap with ViewModelKey places the store in a map keyed by its class. Dagger rejects the
     * graph if a second binding uses the same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CourseReviewsStore::class)
    fun courseReviewsStore(store: CourseReviewsStore): ViewModel
}
