/*
 * Bridges objects owned by other feature components into this graph, so classes built here can
 * depend on their interfaces without reaching into those components. Each provider calls a
 * component accessor, such as get(), instance or a DI companion property, at the moment its type
 * is injected rather than when the module is built. Unscoped providers repeat that lookup on every
 * injection. The @FeatureScope ones do it once per component and keep the result.
 */
package com.torleno.islearn.di.modules

import android.content.Context

import com.torleno.islearn.core_platform_services_integration.PlatformServicesIntegrationDiCompanion
import com.torleno.islearn.corecontent.domain.downloads.IJSConnectorRefresher
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider
import com.torleno.islearn.corefeature.di.ICoreFeatureComponent
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler
import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider
import com.torleno.islearn.feature_messaging_legacy.di.MessagingDiCompanion
import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_pulse.di.IPulseComponent
import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker
import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_remark.domain.IRemarkTestCountProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.platform_services_common.IPushTokenSource
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.settings.di.ISettingsComponent
import com.torleno.islearn.settings.domain.IMutableThemeSettings

import dagger.Module
import dagger.Provides

import ispring.islearn.core_dagger2.FeatureScope

@Module
internal class CommonModule {

    /**
     * Scoped, so the theme settings object read from ISettingsComponent on first injection is
     * reused for the life of this component.
     */
    @Provides
    @FeatureScope
    fun themeSettings(): IMutableThemeSettings = ISettingsComponent.get().themeSettings

    @Provides
    fun competencyAppraisalFragmentProvider(): ICompetencyAppraisalFragmentProvider =
        ICompetencyAppraisalComponent.get().fragmentProvider

    @Provides
    fun supervisorRequestFragmentProvider(): ISupervisorRequestFragmentProvider =
        ISupervisorRequestsComponent.get().fragmentProvider

    /**
     * Binds IBirthdayFeatureHandler to the notifications component's push handler, so birthday
     * events are handled by that component.
     */
    @Provides
    fun notificationFeatureHandler(): IBirthdayFeatureHandler =
        INotificationsComponent.get().pushHandler

    // The same push handler serves both birthday and notification info pushes.
    @Provides
    fun notificationInfoPushHandler(): INotificationInfoPushHandler =
        INotificationsComponent.get().pushHandler

    /**
     * A third binding of the same pushHandler under the concrete NotificationFeatureHandler type,
     * so consumers can inject the class as well as the two interfaces; the three bindings differ
     * only in type, which is how Dagger tells them apart.
     */
    @Provides
    fun provideNotificationFeatureHandler(): NotificationFeatureHandler =
        INotificationsComponent.get().pushHandler

    @Provides
    fun avatarChangeFragmentProvider(): IAvatarChangeFragmentProvider =
        IAvatarChangeComponent.get().fragmentProvider

    @Provides
    fun refreshProfileUseCase(): IRefreshProfileUseCase =
        IProfileComponent.get().refreshProfileUseCase

    /**
     * Unlike most providers here, this reads a property of MessagingDiCompanion directly instead
     * of calling a component accessor.
     */
    @Provides
    fun legacyMessagingRealtimeNotificationsHandler(): ILegacyMessagingRealtimeNotificationsHandler =
        MessagingDiCompanion.messagingRealtimeNotificationsHandler

    @Provides
    fun jsConnectorRefresher(): IJSConnectorRefresher = IPlayComponent.get().refreshJSConnector

    /**
     * getImprovementFeatureToggle() is called on every injection, since the binding is unscoped.
     */
    @Provides
    fun assignmentImprovementFeatureToggle(): IAssignmentImprovementFeatureToggle =
        IAssignmentComponent.get().getImprovementFeatureToggle()

    @Provides
    fun questionsAnswersFragmentProvider(): IQuestionsAnswersFragmentProvider =
        IQuestionsAnswersComponent.get().fragmentProvider

    @Provides
    fun applicationInfoFlowProvider(): IApplicationInfoFlowProvider {
        return ICoreFeatureComponent.instance.applicationInfoFlowProvider
    }

    /**
     * provideMessagingSubscriptionProvider() is called again for each injection of
     * IMessagingSubscription.
     */
    @Provides
    fun messagingSubscription(): IMessagingSubscription {
        return IRealtimeNotificationComponent.get().provideMessagingSubscriptionProvider()
    }

    /**
     * Scoped, so pushTokenSourceProvider.get(applicationContext) runs once per component and every
     * consumer of IPushTokenSource shares its result.
     */
    @Provides
    @FeatureScope
    fun pushTokenSource(applicationContext: Context): IPushTokenSource {
        return PlatformServicesIntegrationDiCompanion
            .pushTokenSourceProvider
            .get(applicationContext)
    }

    /**
     * Same pattern as pushTokenSource: one appUpdateHandlerProvider lookup per component, shared
     * by all IAppUpdateHandler consumers.
     */
    @Provides
    @FeatureScope
    fun appUpdateHandler(applicationContext: Context): IAppUpdateHandler {
        return PlatformServicesIntegrationDiCompanion
            .appUpdateHandlerProvider
            .get(applicationContext)
    }

    /**
     * INewPulseSurveyChecker is bound to the pulse component's uncompleted survey checker.
     */
    @Provides
    fun provideNewPulseSurveyChecker(): INewPulseSurveyChecker =
        IPulseComponent.get().uncompletedSurveyChecker

    @Provides
    fun provideIRemarkTestCountProvider(): IRemarkTestCountProvider =
        IRemarkComponent.get().remarkTestCountProvider

    /**
     * Binds the concrete UnreadChatCountProvider class rather than an interface, so consumers
     * depend on the messaging implementation type directly.
     */
    @Provides
    fun provideUnreadChatCountProvider(): UnreadChatCountProvider =
        IMessagingComponent.get().unreadChatCountProvider

    /**
     * Both dashboard bindings below go through their component accessors on each injection, so
     * consumers share an object with those components only when the accessors return the same
     * instance.
     */
    @Provides
    fun dashboardSessionListUpdater(): ISessionListUpdater {
        return IOnTheJobTrainingDashboardComponent.get().sessionListUpdater
    }

    @Provides
    fun dashboardSynchronizer(): IDashboardSynchronizer {
        return ISupervisorDashboardComponent.get().getDashboardSynchronizer()
    }

}
