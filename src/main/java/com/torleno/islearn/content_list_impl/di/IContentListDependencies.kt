/*
 * Lists everything the content list component takes from outside. The host implements this
 * interface and passes it to IContentListComponent.init, and each property becomes a binding
 * inside the feature graph. IBindsModule exposes userRepository as IUserProvider, which the
 * fragment provider, the avatar flow and the browser use case depend on. Adding a property here
 * makes that dependency injectable within the feature, but every implementation then has to supply
 * it.
 */
package com.torleno.islearn.content_list_impl.di

import android.content.Context

import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

interface IContentListDependencies {

    //Navigation
    val contentListNavigator: IContentListNavigator

    //Repository
    val contentRepository: IContentRepository
    val catalogRepository: ICatalogRepository
    /**
     * ContentListModule reads contentCountFlow from this storage to provide Flow<ContentCount>.
     */
    val localContentStorage: ILocalContentStorage
    val localCatalogStorage: ILocalCatalogStorage
    val localEnrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage
    val localLearningTracksStorage: ILocalLearningTrackStorage
    val contentSettings: IContentSettings

    //UseCases
    val launchContentUseCase: ILaunchContentUseCase
    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase
    val logoutUseCase: ILogoutUseCase

    //Others

    val userRepository: IUserRepository
    /**
     * ContentListModule uses this context for the thumbnail helper, and uses its resources for the
     * string preparer and the type-name provider.
     */
    val applicationContext: Context
    val ratingRepository: IRatingRepository
    val appStoreNavigator: IAppStoreNavigator
    val coroutineContextProvider: CoroutineContextProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    //Event List Feature Dependencies
    val catalogEventListFragmentProvider: ICatalogEventListFragmentProvider
    /**
     * The event list fragment and filter providers come from the events feature's API package, so
     * this feature reaches those screens only through these interfaces.
     */
    val catalogEventListFilterFragmentProvider: ICatalogEventListFilterFragmentProvider
    val eventListFilterProvider: IEventListFilterProvider

    //UI Toggle
    val pulseBannerExperimentController: IPulseBannerExperimentController

    //Analytics
    val analyticsLogger: IAnalyticsLogger
    val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider
    val abTestingEventLogger: IABTestingEventLogger
    val contentCompletionObserver: ContentCompletionObserver
    val downloader: IDownloader
}
