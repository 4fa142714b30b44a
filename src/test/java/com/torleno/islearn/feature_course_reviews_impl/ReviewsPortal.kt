package com.torleno.islearn.feature_course_reviews_impl

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsDependencies
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric

/** The learner's account features with course reviews on, as the portal gives them. */
internal val REVIEWS_FEATURES: Features = Gson().fromJson(
    """{"isCourseReviewEnabled":true,"isPublicProfileEnabled":true,"contentComplaintSettings":{"isEnabled":true,"maxComplaintSize":500}}""",
    Features::class.java
)

/**
 * The course reviews component as ModulesInitializer starts it, with what AppComponent gives it,
 * over the content feature signed in as the stand-in portal's learner ([ContentPortal]).
 */
internal fun ContentPortal.initCourseReviews(): ICourseReviewsComponent {
    ICourseReviewsComponent.init(object : ICourseReviewsDependencies {
        override val boxStore = store
        override val applicationContext = context
        override val featureNavigator_9 = recording<ICourseReviewsNavigator>()
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        override val requestWrapper = RequestWrapper(networkState, logger, userRepository, io)
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
        override val userProvider get() = userRepository
        override val networkStateProvider = networkState
        override val openComplaintCreationUseCase = recording<com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase>()
        override val termsOfUseFeatureToggle = recording<com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle>()
        override val textViewInternalLinkHandler = recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val insetsProvider = InsetsProvider
    })
    return ICourseReviewsComponent.get()
}

/** A host activity whose root navigator shows the reviews fragment, as an info screen holds it. */
internal class ReviewsHost(val app: ContentPortal) {
    val component = app.initCourseReviews()
    val activity: NavigationTest.HostActivity

    init {
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
    }

    fun open(courseId: Long, rating: Int? = null, reviewId: String? = null, commentId: String? = null) =
        activity.navigator.openAsRoot(object : IAppFragmentScreen {
            override val fragmentFactory: () -> Fragment = { component.adapterProvider.getReviewsFragment(courseId, rating, reviewId, commentId) }
        })

    val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)
}
