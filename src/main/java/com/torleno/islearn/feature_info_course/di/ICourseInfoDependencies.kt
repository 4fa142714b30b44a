/*
 * Lists what the course info feature takes from the rest of the app. ICourseInfoComponent names
 * this interface as its dependency, so each property below can be injected.
 * CourseInfoViewModelFactory takes twenty of its twenty-two constructor parameters from here. The
 * other two, CheckReviewAppOnCompletionUseCase and UIContentItemMapper, are not listed, so they
 * must come from CourseInfoModule or from classes Dagger can construct itself.
 */
package com.torleno.islearn.feature_info_course.di

import android.content.Context

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase

import io.objectbox.BoxStore

/**
 * The host supplies these to build the component. Dagger binds each member by its return type, not
 * its name. For example, featureNavigator_5 fills the factory's navigator parameter and
 * abTestingEventLogger fills aBTestingEventLogger. Two members with the same type would conflict.
 */
interface ICourseInfoDependencies {
    /**
     * The factory uses this context both for the view model's resources and for building its error
     * presenter.
     */
    val applicationContext: Context
    val contentRepository: IContentRepository
    val catalogRepository: ICatalogRepository
    val statisticsRepository: IStatisticsRepository
    val launchContentLegacyUseCase: ILaunchContentLegacyUseCase
    val syncContentUseCase: ISyncContentUseCase
    /**
     * Reaches only the use case, not the view model, in the factory.
     */
    val analyticsLogger: IAnalyticsLogger
    val boxStore: BoxStore
    val setIsAfterCompletedCourseUseCase: ISetIsAfterCompletedCourseUseCase
    /**
     * The factory calls get(false) on each of these three factories once for every view model it
     * builds.
     */
    val downloadContentUseCaseFactory: DownloadContentUseCaseFactory
    val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory
    val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory
    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase
    val featureNavigator_5: ICourseInfoNavigator
    val internalLinkHandler: ITextViewInternalLinkHandler
    /**
     * The factory reads its features when building the initial state and also passes the provider
     * itself to the view model.
     */
    val userProvider: IUserProvider
    val audioPlayerFragmentProvider: IAudioPlayerFragmentProvider
    val audioPlayerEventProviderFactory: IAudioPlayerEventProviderFactory
    val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider
    val abTestingEventLogger: IABTestingEventLogger
    /**
     * Fills the factory's unenrollContent parameter.
     */
    val unenrollCatalogContentUseCase: IUnenrollCatalogContentUseCase
    val contentCompletionObserver: ContentCompletionObserver
    /**
     * Goes to the presenter rather than to the view model, and only after the view model has been
     * built.
     */
    val contentLauncher: IContentLauncher
    val appStoreNavigator: IAppStoreNavigator
    /**
     * Fills the factory's improvementsFeatureToggle parameter, and the property after it fills
     * isSelfUnenrollEnabled.
     */
    val assignmentImprovementFeatureToggle: IAssignmentImprovementFeatureToggle
    val isSelfUnenrollEnabledUseCase: IIsSelfUnenrollEnabledUseCase
}
