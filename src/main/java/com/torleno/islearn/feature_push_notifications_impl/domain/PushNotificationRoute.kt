/*
 * Defines a closed set of destinations that push notification handling can resolve to. Each case
 * carries the identifiers its destination needs, and the object cases carry nothing. Because the
 * interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Intent
import com.torleno.islearn.corecontent.domain.Identifier

sealed interface PushNotificationRoute {
    data class CourseComments(val contentId: String, val reviewId: String, val commentId: String) :
        PushNotificationRoute

    data class NewsComments(val newsId: String, val rootCommentId: String, val replyCommentId: String) :
        PushNotificationRoute

    data class KbMaterialComments(val contentId: String, val rootCommentId: String, val replyCommentId: String) :
        PushNotificationRoute

    /**
     * Unlike the data-class cases, this case and the other plain classes (Training, ContentInfo,
     * Banner, News, AnyIntent) compare by identity and have no generated copy or component
     * functions.
     */
    class QuestionsAnswers(val courseId: String, val answerId: String) : PushNotificationRoute

    data class NewAssignmentAttemptToGrade(
        val assignmentName: String,
        val assignmentId: String,
        val enrollmentId: String
    ) : PushNotificationRoute

    data class Awards(val employeeId: String, val awardId: String) : PushNotificationRoute

    data class OnTheJobTraining(val sessionId: String, val checklistName: String) : PushNotificationRoute

    class Training(val trainingId: String, val registrationId: String) : PushNotificationRoute

    object RemarkTest : PushNotificationRoute

    class ContentInfo(
        val contentId: Identifier,
        val courseId: Long?,
        val isCatalogContent: Boolean,
        val title: String
    ) :
        PushNotificationRoute {

        /**
         * Leaves courseId null, so ContentInfo(id, true, title) builds the same state as
         * ContentInfo(id, null, true, title).
         */
        constructor(contentId: Identifier, isCatalogContent: Boolean, title: String) :
            this(contentId, null, isCatalogContent, title)
    }

    object ContentList : PushNotificationRoute

    object EmployeeAppraisal : PushNotificationRoute

    class Banner(val uid: String) : PushNotificationRoute

    class News(val uid: String) : PushNotificationRoute

    object Certificates : PushNotificationRoute

    object Birthday : PushNotificationRoute

    object NewEmployees : PushNotificationRoute

    object Badges : PushNotificationRoute

    object Points : PushNotificationRoute

    object Events : PushNotificationRoute

    object SupervisorDashboard : PushNotificationRoute

    object SupervisorRequests : PushNotificationRoute

    object PulseSurvey : PushNotificationRoute

    class AnyIntent(val intents: List<Intent>) : PushNotificationRoute

    /**
     * Groups the messaging cases so a `when` can match them as one branch before telling Legacy
     * from NewUnreadMessage.
     */
    interface Messaging : PushNotificationRoute {
        object Legacy : Messaging

        /**
         * employeeAvatarUrl may be null, so readers must handle a missing avatar.
         */
        data class NewUnreadMessage(
            val chatId: String,
            val employeeId: String,
            val employeeAvatarUrl: String?
        ) : Messaging
    }

}
