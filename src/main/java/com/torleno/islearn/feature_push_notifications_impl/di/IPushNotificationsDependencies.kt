/*
 * Lists what the push feature needs from the rest of the app. The app implements this interface
 * and passes it to IPushNotificationsComponent.init, and Dagger offers each property's type as a
 * binding inside the feature's graph.
 */
package com.torleno.islearn.feature_push_notifications_impl.di

import android.content.Context
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.IAppLaunchMethodStorage
import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler
import com.torleno.islearn.feature_awards_api.IAwardsPushHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler
import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler
import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase
import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider
import com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator
import com.torleno.islearn.platform_services_common.IPushTokenSource
import io.objectbox.BoxStore

/**
 * Dagger matches these properties by type, not by name, and each type appears once. A second
 * property of an existing type would give one key two bindings and fail the build.
 */
interface IPushNotificationsDependencies {
    /**
     * The Context that PushTokenStorage, PushNotificationDebugStorage, AndroidNotificationFactory
     * and MessagingPushNotificationHandler receive.
     */
    val applicationContext: Context
    /**
     * Used by PushNotificationsRepository.
     */
    val userProvider: IUserProvider
    val boxStore: BoxStore
    /**
     * Injected into PushNotificationsGateway, which refuses to send while offline.
     */
    val networkStateProvider: INetworkStateProvider
    /**
     * This and the next two properties are also passed to PushNotificationsRepository's
     * constructor.
     */
    val analyticsLogger: IAnalyticsLogger
    val applicationInfoFlowProvider: IApplicationInfoFlowProvider
    val pushTokenSource: IPushTokenSource
    /**
     * Given to AndroidNotificationFactory as its launcher intent source.
     */
    val appLauncherIntentProvider: IAppLauncherIntentProvider
    val defaultNotificationIntentProvider: IDefaultNotificationIntentProvider
    val pushNotificationNavigator: IPushNotificationNavigator
    val mainMenuItemsNavigator: IMainMenuItemsNavigator
    val appLaunchMethodStorage: IAppLaunchMethodStorage
    val notificationInfoPushHandler: INotificationInfoPushHandler
    val navigateToContentUseCase: INavigateToContentUseCase
    val navigateToAudioContentUseCase: INavigateToAudioContentUseCase
    val navigateToJobTrainingSessionUseCase: INavigateToJobTrainingSessionUseCase
    val commentsPushHandler: IKnowledgeBaseCommentsPushHandler
    val assignmentAssessmentPushHandler: IAssignmentAssessmentPushHandler
    val awardsPushHandler: IAwardsPushHandler
}
