/*
 * Turns the Bundle of a tapped notification into navigation. handle first checks two local launch
 * flags, audio playback and downloads. Any other bundle is parsed into a PushNotification, and its
 * type or route picks the screens to open. Each path that navigates records LaunchMethod.PUSH in
 * appLaunchMethodStorage and returns true. False means nothing was opened: an unauthenticated
 * download launch, a bundle the controller or factory rejects, or a notification with no route.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Context
import android.os.Bundle
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.corefeature.IAppLaunchMethodStorage
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.coreui.extensions.tryStartActivity
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import com.torleno.islearn.feature_analytics_api.pushHandled
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler
import com.torleno.islearn.feature_awards_api.IAwardsPushHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler
import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler
import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase
import com.torleno.islearn.feature_push_notifications_api.IPushNavigationHandler
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator
import javax.inject.Inject

/**
 * Most of the constructor dependencies are navigators or feature handlers that
 * handleApiPushNotification dispatches to, one for each route kind.
 */
internal class PushNavigationHandler @Inject constructor(
    private val context: Context,
    private val notificationFactory: PushNotificationFactory,
    private val navigator: IPushNotificationNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val appLaunchMethodStorage: IAppLaunchMethodStorage,
    private val userProvider: IUserProvider,
    private val notificationInfoPushHandler: INotificationInfoPushHandler,
    private val navigateToContent: INavigateToContentUseCase,
    private val navigateToAudioContent: INavigateToAudioContentUseCase,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val pushNotificationHandleController: PushNotificationHandleController,
    private val notificationTypeMapper: NotificationTypeMapper,
    private val navigateToJobTrainingSession: INavigateToJobTrainingSessionUseCase,
    private val knowledgeBaseCommentsPushHandler: IKnowledgeBaseCommentsPushHandler,
    private val assignmentAssessmentPushHandler: IAssignmentAssessmentPushHandler,
    private val awardsPushHandler: IAwardsPushHandler,
) : IPushNavigationHandler {
    /**
     * Order matters: a bundle flagged for both audio and downloads is treated as audio. The else
     * branch returns the API handler's result directly, so the shared value only comes from the
     * two local flags.
     */
    override suspend fun handle(notificationData: Bundle): Boolean {
        val handledDataSaved = when {
            isAudioNotification(notificationData) -> handleAudioNotification(notificationData)
            isDownloadNotification(notificationData) -> handleDownloadNotification()
            else -> return handleApiPushNotification(notificationData)
        }
        return handledDataSaved
    }

    private suspend fun handleAudioNotification(notificationData: Bundle): Boolean {
        // Bundle.getLong gives 0 for a missing key, so an absent extra reaches
        // navigateToAudioContent as id 0 rather than failing.
        val learningTrackId = notificationData.getLong(EXTRA_LEARNING_TRACK_ID)
        val courseId = notificationData.getLong(EXTRA_COURSE_ID)
        val contentId = notificationData.getLong(EXTRA_CONTENT_ID)

        // The breadcrumb is written before navigation, so it is recorded even if navigation
        // throws.
        BreadCrumb.pushHandled("AUDIO")

        navigateToAudioContent(
            audioId = contentId,
            courseId = courseId,
            learningTrackId = learningTrackId,
        )

        // This is set only after the suspending navigation returns, so a cancelled or throwing
        // navigation leaves the launch method unchanged.
        appLaunchMethodStorage.method = LaunchMethod.PUSH
        return true
    }

    private fun handleDownloadNotification(): Boolean {
        // An unauthenticated user gets false with no breadcrumb and no navigation, so the caller
        // sees the push as unhandled.
        if (!userProvider.isAuthenticated) return false

        BreadCrumb.pushHandled("CONTENT_DOWNLOAD")
        // The main menu is opened with no selected item first, and the downloads screen is then
        // opened after it.
        with(navigator) {
            openMainMenu(null)
            openDownloads()
        }
        appLaunchMethodStorage.method = LaunchMethod.PUSH
        return true
    }

    /**
     * Both flag checks treat a missing key as false, so an ordinary server push falls through to
     * handleApiPushNotification.
     */
    private fun isAudioNotification(bundle: Bundle): Boolean =
        bundle.getBoolean("isFromAudioNotificationLaunch", false)

    private fun isDownloadNotification(bundle: Bundle): Boolean =
        bundle.getBoolean("is_from_downloads", false)

    private suspend fun handleApiPushNotification(notificationData: Bundle): Boolean {
        // Null when the handle controller refuses the bundle or the factory cannot build a
        // notification. Course review analytics are already sent inside this call.
        val notification = notificationData.asNotificationToHandle() ?: return false

        BreadCrumb.pushHandled(notification.tag)

        // The mapped type is offered to the notification info handler first. If it accepts, the
        // route is ignored and only the main menu opens.
        val notificationType = notificationTypeMapper.map(notification.type)
        val supported = notificationInfoPushHandler.handle(USER_ID_STUB, notificationType)
        if (supported) {
            navigator.openMainMenu(null)
            appLaunchMethodStorage.method = LaunchMethod.PUSH
            return true
        }

        // A notification without a route returns false, even though its breadcrumb and any
        // analytics were already logged.
        val route = notification.route ?: return false
        when (route) {
            is PushNotificationRoute.ContentInfo -> when (val contentId = route.contentId) {
                is Identifier.Id -> {
                    navigateToContent(
                        targetContentId = contentId.value,
                        courseId = route.courseId,
                        catalogContent = route.isCatalogContent,
                    )
                }

                is Identifier.Uid -> {
                    navigateToContent(
                        targetContentUid = contentId.value,
                        courseId = route.courseId,
                        catalogContent = route.isCatalogContent,
                    )
                }
            }

            is PushNotificationRoute.AnyIntent -> navigateToIntent(route)

            // Content lists, birthdays and new employees all just open the main menu with nothing
            // selected.
            PushNotificationRoute.ContentList -> navigator.openMainMenu(null)

            PushNotificationRoute.Badges -> {
                navigator.openMainMenu(null)
                navigator.openBadges()
            }

            PushNotificationRoute.Points -> {
                navigator.openMainMenu(null)
                navigator.openPoints()
            }

            PushNotificationRoute.Certificates -> {
                navigator.openMainMenu(null)
                navigator.openCertificates()
            }

            // Events opens the main menu with the Events item selected instead of opening a
            // separate screen.
            PushNotificationRoute.Events -> navigator.openMainMenu(MainMenuItem.Events)

            is PushNotificationRoute.Messaging -> {
                // The messaging section always opens. Only a NewUnreadMessage also opens the chat,
                // using the notification title as the partner's name.
                mainMenuItemsNavigator.openMessaging()
                if (route is PushNotificationRoute.Messaging.NewUnreadMessage) {
                    navigator.openDirectChat(
                        chatId = route.chatId,
                        employeeId = route.employeeId,
                        name = notification.getTitle(context).toString(),
                        avatarUrl = route.employeeAvatarUrl,
                    )
                }
            }

            PushNotificationRoute.EmployeeAppraisal -> mainMenuItemsNavigator.openEmployeeAppraisal()
            PushNotificationRoute.SupervisorRequests -> {
                // The same dashboard call serves two routes, and the openRequests flag decides
                // whether its requests view opens.
                mainMenuItemsNavigator.openSupervisorDashboard(openRequests = true)
            }

            PushNotificationRoute.PulseSurvey -> {
                mainMenuItemsNavigator.openPulse()
                // The pulse section is opened before the survey screen.
                navigator.openPulseSurvey()
            }

            PushNotificationRoute.RemarkTest -> mainMenuItemsNavigator.openRemark()
            PushNotificationRoute.SupervisorDashboard -> {
                mainMenuItemsNavigator.openSupervisorDashboard(openRequests = false)
            }

            is PushNotificationRoute.Training -> {
                // The training screen is opened after the main menu with Events selected.
                navigator.openMainMenu(MainMenuItem.Events)
                navigator.openTraining(route.trainingId, route.registrationId)
            }

            is PushNotificationRoute.News -> {
                // openNews reports whether the news section opened. The article opens only when it
                // did, yet the handler still returns true.
                if (mainMenuItemsNavigator.openNews()) {
                    navigator.openNewsView(route.uid, null, null)
                }
            }

            is PushNotificationRoute.Banner -> {
                // A banner only opens the news section and ignores that result.
                mainMenuItemsNavigator.openNews()
            }
            PushNotificationRoute.Birthday -> navigator.openMainMenu(null)
            PushNotificationRoute.NewEmployees -> navigator.openMainMenu(null)

            is PushNotificationRoute.NewsComments -> {
                navigator.openMainMenu(null)
                // The null comment ids in the News branch open the article itself, while here they
                // point the view at a comment thread.
                navigator.openNewsView(
                    newsId = route.newsId,
                    rootCommentId = route.rootCommentId,
                    replyCommentId = route.replyCommentId
                )
            }

            is PushNotificationRoute.OnTheJobTraining -> handleJobTrainingNotification(notification)

            is PushNotificationRoute.QuestionsAnswers -> navigateToContent(
                targetContentUid = route.courseId,
                courseId = null,
                contentLearningPathNavArgs = INavigateToContentUseCase.LearningPathNavArgs(
                    questionsAnswersId = route.answerId,
                ),
                catalogContent = false,
            )

            is PushNotificationRoute.CourseComments -> navigateToContent(
                targetContentUid = route.contentId,
                courseId = null,
                contentLearningPathNavArgs = INavigateToContentUseCase.LearningPathNavArgs(
                    courseReviewsRootCommentId = route.reviewId,
                    courseReviewsCommentId = route.commentId,
                ),
                catalogContent = false,
            )

            is PushNotificationRoute.KbMaterialComments -> {
                // The knowledge base, assignment grading and awards routes hand their ids to their
                // feature handlers and do no navigation here.
                knowledgeBaseCommentsPushHandler.handle(
                    materialId = route.contentId,
                    threadId = route.rootCommentId,
                    commentId = route.replyCommentId,
                )
            }

            is PushNotificationRoute.NewAssignmentAttemptToGrade -> {
                assignmentAssessmentPushHandler.handle(
                    assignmentContentId = route.assignmentId,
                    assignmentName = route.assignmentName,
                    enrollmentId = route.enrollmentId,
                )
            }

            is PushNotificationRoute.Awards -> {
                awardsPushHandler.handle(
                    employeeId = route.employeeId,
                    awardId = route.awardId,
                )
            }
        }

        // Every route branch reaches this point, including ones whose nested navigation did
        // nothing, such as unopened news or intents that all failed to start.
        appLaunchMethodStorage.method = LaunchMethod.PUSH
        return true
    }

    // Tries the intents in order and stops at the first one that starts successfully
    private fun navigateToIntent(route: PushNotificationRoute.AnyIntent) {
        // tryStartActivity is the predicate. An empty list, or one where no intent starts, opens
        // nothing and the result is discarded.
        route.intents
            .firstOrNull(context::tryStartActivity)
    }

    private suspend fun handleJobTrainingNotification(notification: PushNotification) {
        // The cast holds because this is called only from the OnTheJobTraining branch of the route
        // switch.
        val jobTrainingRoute = notification.route as PushNotificationRoute.OnTheJobTraining
        // If the job training section cannot be opened, nothing else opens, but the caller still
        // returns true.
        if (!mainMenuItemsNavigator.openOnTheJobTraining()) return

        // The notification type, not the route, picks the screen. Cancelled sessions open the
        // session list, finished ones open the report, and registration, change and reminder types
        // open the session itself.
        when (notification.type) {
            PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_CANCELLED -> {
                navigator.openOnTheJobTrainingSessionList()
            }

            PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION,
            PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_CHANGED,
            PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION_REMINDER,
            -> {
                navigateToJobTrainingSession(
                    sessionId = jobTrainingRoute.sessionId,
                    checklistName = jobTrainingRoute.checklistName,
                )
            }

            PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_FINISHED -> {
                navigator.openOnTheJobTrainingSessionReport(
                    sessionId = jobTrainingRoute.sessionId,
                    checklistName = jobTrainingRoute.checklistName,
                )
            }

            else -> Unit
        }
    }


    /**
     * The controller check runs before the factory, so analytics are sent only for notifications
     * that are both allowed and built.
     */
    private fun Bundle.asNotificationToHandle(): PushNotification? =
        if (pushNotificationHandleController.canNavigateFromPush(this)) {
            notificationFactory.create(this)?.also {
                sendNotificationAnalytics(it)
            }
        } else null

    private fun sendNotificationAnalytics(notification: PushNotification) {
        // Notifications are matched by tag against the enum name, and only the course review
        // request logs an event; all other tags log nothing.
        when (notification.tag) {
            PushNotificationType.Default.ASK_USER_FOR_COURSE_REVIEW.name -> {
                analyticsLogger.log(newReviewNotificationTransitionEvent())
            }
        }
    }

    private fun newReviewNotificationTransitionEvent(): AnalyticsEvent {
        return AnalyticsEvent(ANALYTICS_TRANSITION_EVENT_NAME)
    }

    private companion object {
        // Fixed user id passed to the notification info handler
        const val USER_ID_STUB = 30L
        /**
         * Extras keys that handleAudioNotification reads from an audio launch bundle.
         */
        const val EXTRA_LEARNING_TRACK_ID = "learningTrackId"
        const val EXTRA_COURSE_ID = "courseId"
        const val EXTRA_CONTENT_ID = "contentId"
        /**
         * Event name logged when the user opens a course review request notification.
         */
        const val ANALYTICS_TRANSITION_EVENT_NAME = "isp_review_notification_transition"
    }
}
