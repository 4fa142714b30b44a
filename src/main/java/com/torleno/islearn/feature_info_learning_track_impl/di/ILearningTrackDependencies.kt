/*
 * Lists everything the learning track component takes from outside its own graph. Because the
 * component declares this interface as a dependency, Dagger turns each property and function here
 * into a provider inside the graph. Whoever builds the component must pass in an implementation.
 * Dagger calls these members each time a value is needed, so whether instances are shared depends
 * on that implementation.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator
import io.objectbox.BoxStore

interface ILearningTrackDependencies {

    val assignmentImprovementFeatureToggle: IAssignmentImprovementFeatureToggle

    val unenrollContent: IUnenrollCatalogContentUseCase

    /**
     * A function rather than a property, but Dagger treats both as provision methods; it returns
     * the use case object, not a Boolean.
     */
    fun isSelfUnenrollEnabled(): IIsSelfUnenrollEnabledUseCase

    val catalogRepository: ICatalogRepository

    val contentRepository: IContentRepository

    val localContentStorage: ILocalContentStorage

    val userProvider: IUserProvider

    /**
     * The ObjectBox store is passed in whole, so every component user shares the database instance
     * the implementer supplies.
     */
    val boxStore: BoxStore

    val applicationContext: Context

    val learningTrackNavigator: ILearningTrackNavigator

    val coroutineContextProvider: CoroutineContextProvider

    val internalLinkHandler: ITextViewInternalLinkHandler

    val localLearningTrackStorage: ILocalLearningTrackStorage

    val analyticsLogger: IAnalyticsLogger
}
