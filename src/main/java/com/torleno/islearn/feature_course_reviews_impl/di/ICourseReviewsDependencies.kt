/*
 * Declares what the course reviews feature needs from outside: local storage, context, navigation,
 * request and network-state handling, coroutine contexts, the current user, complaint and
 * terms-of-use hooks, link handling and window insets. An implementer must supply each of these as
 * a read-only property.
 */
package com.torleno.islearn.feature_course_reviews_impl.di

import android.content.Context

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle

import io.objectbox.BoxStore

interface ICourseReviewsDependencies {

    /**
     * ObjectBox database handle; the implementer provides it, so the feature does not open a store
     * of its own.
     */
    val boxStore: BoxStore

    val applicationContext: Context

    val courseReviewsNavigator: ICourseReviewsNavigator

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    val requestWrapper: RequestWrapper

    val coroutineContextProvider: CoroutineContextProvider

    val userProvider: IUserProvider

    val networkStateProvider: INetworkStateProvider

    val openComplaintCreationUseCase: IOpenComplaintCreationUseCase

    val termsOfUseFeatureToggle: ITermsOfUseFeatureToggle

    val textViewInternalLinkHandler: ITextViewInternalLinkHandler

    val insetsProvider: IInsetsProvider
}
