/*
 * Holds the single Dagger graph of the reviews feature in a companion field. The graph is built
 * from the outer dependencies together with ReviewsModule and the interface bindings. init must
 * run before get, otherwise get throws NeedInitializeDaggerComponentException. Each call to init
 * replaces the graph, so objects scoped to FeatureScope are created anew for the new one.
 */
package com.torleno.islearn.feature_course_reviews_impl.di

import com.torleno.islearn.feature_course_reviews_impl.data.CourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage
import com.torleno.islearn.feature_course_reviews_impl.data.RatingRepository
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsCommentsFragment
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsListComponentProvider
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsRootFragment
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root.ReviewsListAdapter
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [ICourseReviewsDependencies::class],
    modules = [ReviewsModule::class, ICourseReviewsBinding::class],
)
interface ICourseReviewsComponent {
    val viewModelFactory: MultiViewModelFactory
    val adapterProvider: ReviewsListComponentProvider
    val courseRatingStateStorage: CourseRatingStateStorage
    val courseCuratorStorage: CourseCuratorStorage
    val ratingRepository: RatingRepository

    /**
     * These inject methods fill the Inject-annotated fields of objects that are created outside
     * Dagger and so cannot receive constructor arguments.
     */
    fun inject(adapter: ReviewsListAdapter)
    fun inject(fragment: ReviewsRootFragment)
    fun inject(fragment: ReviewsCommentsFragment)

    companion object {
        // Null until init runs. After that it is replaced only by a later init.
        private var mComponent: ICourseReviewsComponent? = null

        // Fails instead of returning null, so callers never need a null check but must make sure
        // init has already run.
        fun get(): ICourseReviewsComponent = mComponent ?: throw NeedInitializeDaggerComponentException()

        fun init(dependencies: ICourseReviewsDependencies) {
            mComponent = DaggerICourseReviewsComponent.builder()
                .iCourseReviewsDependencies(dependencies)
                .build()
        }
    }
}
