package com.torleno.islearn.feature_course_reviews_impl

import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsDependencies
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator
import kotlinx.coroutines.Dispatchers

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
