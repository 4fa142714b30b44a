/*
 * Lists everything the host app must supply to build the feature component. Dagger exposes each
 * property as a provider inside the graph, from the Android context and user data down to media
 * picking, link handling, analytics, the ObjectBox store, network state, downloads and
 * terms-of-use checks. The component cannot be built without an implementation of this interface.
 */
package com.torleno.islearn.feature_questions_answers_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle

import io.objectbox.BoxStore

interface IQuestionsAnswersDependencies {
    val applicationContext: Context
    val userProvider: IUserProvider
    /**
     * Gives the getter the JVM name getFeatureNavigator_26, so it is distinct from any other
     * getFeatureNavigator method at the bytecode level. The suppression is needed because JvmName
     * is normally rejected on interface members.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_26")
    val featureNavigator: IQuestionsListNavigator
    val learningPathRepository: ILearningPathRepository
    val mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider
    val internalLinkHandler: ITextViewInternalLinkHandler
    val analyticsLogger: IAnalyticsLogger
    val boxStore: BoxStore
    val networkStateProvider: INetworkStateProvider
    val downloadManager: IAttachmentsDownloadManager
    val openComplaintCreation: IOpenComplaintCreationUseCase
    val termsOfUseFeatureToggle: ITermsOfUseFeatureToggle
}
