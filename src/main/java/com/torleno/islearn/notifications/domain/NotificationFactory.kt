/*
 * Turns the string extras of an incoming push message into a typed PushNotification. create first
 * resolves the notification type from the notification_type extra, falling back to DEFAULT when it
 * is absent or unrecognised, and stores the extras in a field. A single when then picks the
 * notification class and fills its constructor from private getters. Each getter reads one or a
 * few keys from that stored bundle and converts the text, substituting 0, an empty string or null
 * when a key is missing or does not parse. create returns null when a branch lacks data it insists
 * on, such as a default message or a due date.
 */
package com.torleno.islearn.notifications.domain

import android.os.Bundle

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.domain.NotificationType.*
import com.torleno.islearn.notifications.domain.notification.DefaultNotification
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.domain.notification.WebinarDeletedNotification
import com.torleno.islearn.notifications.domain.notification.achievements.CertificateEarnedNotification
import com.torleno.islearn.notifications.domain.notification.achievements.NewBadgesNotification
import com.torleno.islearn.notifications.domain.notification.achievements.NewPointsNotification
import com.torleno.islearn.notifications.domain.notification.catalog.CatalogRequestNotification
import com.torleno.islearn.notifications.domain.notification.content.ChapterDueDateReminderNotification
import com.torleno.islearn.notifications.domain.notification.content.ChapterRecommendedTimeHasComeNotification
import com.torleno.islearn.notifications.domain.notification.content.ChapterUnlockedNotification
import com.torleno.islearn.notifications.domain.notification.content.CourseAssignmentDueDateReminderNotification
import com.torleno.islearn.notifications.domain.notification.content.CourseInvitationNotification
import com.torleno.islearn.notifications.domain.notification.content.CourseMandatoryDueDatePassedNotification
import com.torleno.islearn.notifications.domain.notification.content.CourseStatusUpdatedNotification
import com.torleno.islearn.notifications.domain.notification.content.LearningPathAssignmentDueDateReminderNotification
import com.torleno.islearn.notifications.domain.notification.content.LearningPathInvitationNotification
import com.torleno.islearn.notifications.domain.notification.content.LearningPathMandatoryDueDatePassedNotification
import com.torleno.islearn.notifications.domain.notification.content.LearningPathPurchasedNotification
import com.torleno.islearn.notifications.domain.notification.content.LearningPathRecommendedDueDatePassedNotification
import com.torleno.islearn.notifications.domain.notification.content.NewCourseAvailableNotification
import com.torleno.islearn.notifications.domain.notification.content.SingleContentPurchasedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.OfflineMeetingCancelledNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.OfflineMeetingChangedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.OfflineMeetingInvitationNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.OfflineMeetingReminderNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.OfflineMeetingStartedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.WebinarChangedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.WebinarFinishedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.WebinarInvitationNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.WebinarReminderNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp0.WebinarStartedNotification
import com.torleno.islearn.notifications.domain.notification.events.mvp1.CertificateForTrainingEarned
import com.torleno.islearn.notifications.domain.notification.events.mvp1.TrainingCancelled
import com.torleno.islearn.notifications.domain.notification.events.mvp1.TrainingChanged
import com.torleno.islearn.notifications.domain.notification.events.mvp1.TrainingInvitation
import com.torleno.islearn.notifications.domain.notification.events.mvp1.TrainingReminder
import com.torleno.islearn.notifications.domain.notification.events.mvp1.TrainingStarted
import com.torleno.islearn.notifications.domain.notification.events.mvp2.MeetingEnrollmentRequestAccepted
import com.torleno.islearn.notifications.domain.notification.events.mvp2.MeetingEnrollmentRequestDeclined
import com.torleno.islearn.notifications.domain.notification.events.mvp4.TrainingEnrolledNoSessionSelected
import com.torleno.islearn.notifications.domain.notification.events.mvp4.TrainingRequestApprovedWithEnotherSession
import com.torleno.islearn.notifications.domain.notification.homework.HomeworkAttemptEvaluatedNotification
import com.torleno.islearn.notifications.domain.notification.messaging.NewUnreadMessagesNotification
import com.torleno.islearn.notifications.domain.notification.review.RateCourseNotification
import com.torleno.islearn.notifications.navigation.IDefaultNotificationIntentProvider

import java.util.Locale

import org.threeten.bp.ZonedDateTime

/**
 * Holds one intent provider, which only the DEFAULT branch uses; every other notification is built
 * from the extras alone. The getters read a shared field rather than a parameter, so a single
 * instance reads whichever bundle the latest create call stored.
 */
class NotificationFactory(
        private val googlePlayIntentProvider: IDefaultNotificationIntentProvider
) : INotificationFactory {
    /**
     * Bundle that the getters read. It starts empty and is replaced on each create call, so it
     * must be assigned before any getter runs.
     */
    private var mBundle: Bundle = Bundle()

    /**
     * Returns the notification for the given extras, or null. namingVersion is passed through only
     * to the learning-path and chapter notifications.
     */
    override fun create(extras: Bundle,
                        namingVersion: ContentTypeNamingVersion): PushNotification? {

        // A missing or unparseable type is treated as DEFAULT, so such a push still becomes a
        // notification if it carries a default_message.
        val notificationType = getTypeOrNull(extras) ?: DEFAULT

        // Stays null unless a branch assigns it; branches that require a field return null early
        // instead.
        var notification: PushNotification? = null

        // Must happen before the when below, because every getter reads mBundle rather than
        // extras.
        mBundle = extras

        when (notificationType) {
            // With no default_message the let is skipped and create returns null, for example for
            // a push whose type is unknown and that has no text.
            DEFAULT -> notification = getDefaultMessage()
                    ?.let { DefaultNotification(
                            userId = getUserId(),
                            message = it,
                            intentProvider = googlePlayIntentProvider
                    ) }

            // Numeric ids that are missing or not numeric become 0, and a missing participant
            // becomes an empty string.
            NEW_UNREAD_MESSAGE -> notification = NewUnreadMessagesNotification(
                    recipientUserId = getUserId(),
                    participantId = getParticipantId(),
                    conversationId = getConversationId(),
                    messageId = getLastMessageId()
            )

            // The count comes from the points key; a missing or non-numeric value gives 0.
            NEW_POINTS -> notification = NewPointsNotification(
                    recipientUserId = getUserId(),
                    pointsCount = getPointsCount())

            // Same conversion as for points, read from the badges key.
            NEW_BADGES -> notification = NewBadgesNotification(
                    recipientUserId = getUserId(),
                    badgesCount = getBadgesCount())

            ASK_USER_FOR_COURSE_REVIEW -> notification = RateCourseNotification(
                    recipientUserId = getUserId(),
                    contentItemId = getContentId(),
                    title = getContentTitle())

            NEW_COURSES_AVAILABLE -> notification = NewCourseAvailableNotification(
                    recipientUserId = getUserId())

            // Both invitation types build the same class; the content_type value carried in the
            // push goes along as type, and dueDate may be null.
            COURSE_INVITATION,
            FOLDER_INVITATION -> notification = CourseInvitationNotification(
                    recipientUserId = getUserId(),
                    id = getContentId(),
                    title = getContentTitle(),
                    dueDate = getDueDate(),
                    type = getContentType())

            // isMandatory is true only when is_course_still_available is exactly "1" after
            // trimming.
            COURSE_MANDATORY_DUE_DATE_PASSED -> notification = CourseMandatoryDueDatePassedNotification(
                    recipientUserId = getUserId(),
                    id = getContentId(),
                    title = getContentTitle(),
                    type = getContentType(),
                    isMandatory = isCourseStillAvailable())

            // dueDate is optional here; unlike the reminder branches, a missing date does not
            // suppress the notification.
            SINGLE_CONTENT_PURCHASED -> notification = SingleContentPurchasedNotification(
                    recipientUserId = getUserId(),
                    id = getContentId(),
                    title = getContentTitle(),
                    dueDate = getDueDate())

            // A reminder without a parseable due date makes create return null rather than produce
            // a notification without a date.
            COURSE_ASSIGNMENT_DUE_DATE_REMINDER -> {
                getDueDate()?.let {
                    notification = CourseAssignmentDueDateReminderNotification(
                            recipientUserId = getUserId(),
                            contentItemId = getContentId(),
                            title = getContentTitle(),
                            dueDate = it,
                            type = getContentType())
                } ?: return null
            }

            // Both outcomes share one class, and accepted is true only for
            // HOMEWORK_ATTEMPT_ACCEPTED. The learning path id is nullable here, so a homework
            // outside a learning path passes null instead of 0.
            HOMEWORK_ATTEMPT_ACCEPTED, HOMEWORK_ATTEMPT_DECLINED -> {
                val accepted = HOMEWORK_ATTEMPT_ACCEPTED == notificationType
                notification = HomeworkAttemptEvaluatedNotification(
                        recipientUserId = getUserId(),
                        contentItemId = getContentId(),
                        learningPathId = getLearningPathIdOrNull(),
                        contentTitle = getContentTitle(),
                        accepted = accepted)
            }

            // Unlike LEARNING_PATH_PURCHASED below, the invitation takes its id and title from the
            // content keys, not from learning_path_id and learning_path_title.
            LEARNING_PATH_INVITATION -> notification = LearningPathInvitationNotification(
                    recipientUserId = getUserId(),
                    contentId = getContentId(),
                    title = getContentTitle(),
                    dueDate = getDueDate(),
                    chapterNum = getChapterNum(),
                    namingVersion = namingVersion)

            // Reads learning_path_id and learning_path_title; a missing id becomes 0 and a missing
            // title becomes an empty string.
            LEARNING_PATH_PURCHASED -> notification = LearningPathPurchasedNotification(
                    recipientUserId = getUserId(),
                    id = getLearningPathId(),
                    title = getLearningPathTitle(),
                    dueDate = getDueDate(),
                    chapterNum = getChapterNum(),
                    namingVersion = namingVersion)

            // Same rule as the course reminder: no parseable due date means no notification.
            LEARNING_PATH_ASSIGNMENT_DUE_DATE_REMINDER -> {
                getDueDate()?.let {
                    notification = LearningPathAssignmentDueDateReminderNotification(
                            recipientUserId = getUserId(),
                            id = getLearningPathId(),
                            title = getLearningPathTitle(),
                            dueDate = it,
                            namingVersion = namingVersion)
                } ?: return null
            }

            // Both due-date-passed cases read content_item_id and content_title, not the learning
            // path keys.
            LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED -> notification = LearningPathRecommendedDueDatePassedNotification(
                    recipientUserId = getUserId(),
                    id = getContentId(),
                    title = getContentTitle(),
                    namingVersion = namingVersion)

            LEARNING_PATH_MANDATORY_DUE_DATE_PASSED -> notification = LearningPathMandatoryDueDatePassedNotification(
                    recipientUserId = getUserId(),
                    id = getContentId(),
                    title = getContentTitle(),
                    namingVersion = namingVersion
            )

            // Requires both a chapter number and a parseable due date; if either is missing,
            // create returns null. The !! calls below read the same unchanged bundle that was just
            // checked, so they see the same non-null values.
            CHAPTER_UNLOCKED -> {
                getChapterNum()?.let {
                    getDueDate()?.let {
                        notification = ChapterUnlockedNotification(
                                recipientUserId = getUserId(),
                                learningPathId = getLearningPathId(),
                                learningPathTitle = getLearningPathTitle(),
                                chapterNum = getChapterNum()!!,
                                dueDate = getDueDate()!!,
                                namingVersion = namingVersion)
                    } ?: return null
                } ?: return null
            }

            // Same two-field requirement and early null return as CHAPTER_UNLOCKED.
            CHAPTER_RECOMMENDED_TIME_HAS_COME -> {
                getChapterNum()?.let {
                    getDueDate()?.let {
                        notification = ChapterRecommendedTimeHasComeNotification(
                                recipientUserId = getUserId(),
                                learningPathId = getLearningPathId(),
                                learningPathTitle = getLearningPathTitle(),
                                chapterNum = getChapterNum()!!,
                                dueDate = getDueDate()!!,
                                namingVersion = namingVersion)
                    } ?: return null
                } ?: return null
            }

            // Same two-field requirement and early null return as the other chapter branches.
            CHAPTER_DUE_DATE_REMINDER -> {
                getChapterNum()?.let {
                    getDueDate()?.let {
                        notification = ChapterDueDateReminderNotification(
                                recipientUserId = getUserId(),
                                learningPathId = getLearningPathId(),
                                learningPathTitle = getLearningPathTitle(),
                                chapterNum = getChapterNum()!!,
                                dueDate = getDueDate()!!,
                                namingVersion = namingVersion)
                    } ?: return null
                } ?: return null
            }

            // accepted is derived the same way as for homework, and entityId comes from
            // content_item_id.
            CATALOG_REQUEST_ACCEPTED, CATALOG_REQUEST_DECLINED -> {
                val accepted = CATALOG_REQUEST_ACCEPTED == notificationType
                notification = CatalogRequestNotification(
                        recipientUserId = getUserId(),
                        entityId = getContentId(),
                        title = getContentTitle(),
                        accepted = accepted)
            }

            // The value passed as contentItemId comes from certificate_id, while the title and
            // type come from the content keys.
            CERTIFICATE_EARNED -> notification = CertificateEarnedNotification(
                    recipientUserId = getUserId(),
                    contentTitle = getContentTitle(),
                    contentItemId = getCertificateId(),
                    contentItemType = getContentType()
            )

            // Meeting and event variants share one class. getEventTitle and getEventId read the
            // offline meeting keys first and fall back to the webinar keys. startDateTime is null
            // when start_date is absent.
            OFFLINE_MEETING_INVITATION,
            OFFLINE_EVENT_INVITATION -> notification = OfflineMeetingInvitationNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    meetingId = getEventId()
            )

            // The changed, started and cancelled notices differ in their fields: changed and
            // started carry only a title and an id, with no start time.
            OFFLINE_MEETING_CHANGED,
            OFFLINE_EVENT_CHANGED -> notification = OfflineMeetingChangedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    meetingId = getEventId()
            )

            OFFLINE_MEETING_REMINDER,
            OFFLINE_EVENT_REMINDER -> notification = OfflineMeetingReminderNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    meetingId = getEventId()
            )

            OFFLINE_MEETING_STARTED,
            OFFLINE_EVENT_STARTED -> notification = OfflineMeetingStartedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    meetingId = getEventId()
            )

            OFFLINE_MEETING_CANCELLED,
            OFFLINE_EVENT_CANCELLED -> notification = OfflineMeetingCancelledNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    meetingId = getEventId()
            )

            // Webinar cases use the same event getters, so a webinar push that also carried
            // offline_meeting_id would take that id first.
            WEBINAR_INVITATION -> notification = WebinarInvitationNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    webinarId = getEventId(),
            )

            WEBINAR_CHANGED -> notification = WebinarChangedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    webinarId = getEventId()
            )

            WEBINAR_REMINDER -> notification = WebinarReminderNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    webinarId = getEventId()
            )

            WEBINAR_STARTED -> notification = WebinarStartedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    webinarId = getEventId()
            )

            WEBINAR_FINISHED -> notification = WebinarFinishedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    webinarId = getEventId()
            )

            WEBINAR_DELETED -> notification = WebinarDeletedNotification(
                    recipientUserId = getUserId(),
                    title = getEventTitle(),
                    startDateTime = getEventStartDateTime(),
                    webinarId = getEventId(),
            )
            // Reads the dedicated course_id and course_title keys rather than the content keys.
            COURSE_STATUS_UPDATED -> notification = CourseStatusUpdatedNotification(
                    recipientUserId = getUserId(),
                    id = getCourseId(),
                    title = getCourseTitle()
            )

            // The MEETING_* types build training classes. Their sessionId comes from the event id
            // getter, meaning offline_meeting_id and then webinar_id, while the title goes through
            // the three training title keys.
            MEETING_CANCELLED -> notification = TrainingCancelled(
                    sessionId = getEventId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle(),
                    startDateTime = getEventStartDateTime()
            )

            MEETING_CHANGED -> notification = TrainingChanged(
                    sessionId = getEventId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle()
            )

            MEETING_REMINDER -> notification = TrainingReminder(
                    sessionId = getEventId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle(),
                    startDateTime = getEventStartDateTime()
            )

            MEETING_INVITATION -> notification = TrainingInvitation(
                    sessionId = getEventId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle(),
                    startDateTime = getEventStartDateTime()
            )

            MEETING_STARTED -> notification = TrainingStarted(
                    sessionId = getEventId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle()
            )

            // Here sessionId is filled from training_id rather than from the event id.
            CERTIFICATE_FOR_TRAINING_EARNED -> notification = CertificateForTrainingEarned(
                    sessionId = getTrainingId(),
                    recipientUserId = getUserId(),
                    title = getTrainingTitle()
            )

            // Enrollment outcomes read meeting_id and the generic title key, both defaulting to an
            // empty string.
            MEETING_ENROLLMENT_REQUEST_ACCEPTED -> notification = MeetingEnrollmentRequestAccepted(
                    recipientUserId = getUserId(),
                    sessionId = getMeetingId(),
                    title = getMeetingTitle()
            )

            MEETING_ENROLLMENT_REQUEST_DECLINED -> notification = MeetingEnrollmentRequestDeclined(
                    recipientUserId = getUserId(),
                    sessionId = getMeetingId(),
                    title = getMeetingTitle()
            )

            // Both training cases read training_id as text, defaulting to an empty string rather
            // than 0.
            TRAINING_ENROLLED_NO_SESSION_SELECTED -> notification = TrainingEnrolledNoSessionSelected(
                    recipientUserId = getUserId(),
                    trainingId = getTrainingId(),
                    title = getTrainingTitle()
            )

            TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION -> notification = TrainingRequestApprovedWithEnotherSession(
                    recipientUserId = getUserId(),
                    trainingId = getTrainingId(),
                    title = getTrainingTitle()
            )
        }

        return notification
    }

    /**
     * Trims before parsing, so " 42 " gives 42. Absent or non-numeric text such as "abc" gives 0,
     * which the notifications then receive as the recipient id.
     */
    private fun getUserId(): Long {
        return mBundle.getString(USER_ID)
                ?.trim()
                ?.toLongOrNull()
                ?: 0L
    }

    /**
     * When content_type is absent, the name of UNDEF is passed instead, so from always receives a
     * string.
     */
    private fun getContentType(): ContentItemType? {
        return ContentItemType.from(mBundle.getString(CONTENT_TYPE, ContentItemType.UNDEF.name))
    }

    /**
     * There is no trimming here: " 5" fails toIntOrNull and becomes 0. A missing key also gives 0,
     * through the "0" default.
     */
    private fun getPointsCount(): Int {
        return mBundle.getString(POINTS, 0.toString()).toIntOrNull() ?: 0
    }

    private fun getBadgesCount(): Int {
        return mBundle.getString(BADGES, 0.toString()).toIntOrNull() ?: 0
    }

    /**
     * Same trim-then-parse rule as getUserId, defaulting to 0.
     */
    private fun getContentId(): Long {
        return mBundle.getString(CONTENT_ITEM_ID)?.trim()?.toLongOrNull() ?: 0
    }

    /**
     * content_title wins when present. Otherwise content_item_title is used, and an empty string
     * when neither key exists.
     */
    private fun getContentTitle(): String {
        return mBundle.getString(CONTENT_TITLE) ?: mBundle.getString(CONTENT_TITLE_2, "")
    }

    private fun getLearningPathId(): Long {
        return mBundle.getString(LEARNING_PATH_ID)?.trim()?.toLongOrNull() ?: 0
    }

    private fun getCourseId(): Long {
        return mBundle.getString(COURSE_ID)?.trim()?.toLongOrNull() ?: 0
    }

    /**
     * Same parse as getLearningPathId, but it keeps null for a missing or invalid value, so
     * callers can tell "no learning path" apart from id 0.
     */
    private fun getLearningPathIdOrNull(): Long? {
        return mBundle.getString(LEARNING_PATH_ID)?.trim()?.toLongOrNull()
    }

    /**
     * Empty string when the key is absent.
     */
    private fun getLearningPathTitle(): String {
        return mBundle.getString(LEARNING_PATH_TITLE, "")
    }

    /**
     * The chapter number stays the raw string from the push and is not parsed. Any text counts as
     * present, and null means only that the key is missing.
     */
    private fun getChapterNum(): String? {
        return mBundle.getString(DUE_DATE_RESTRICTED_CHAPTER_NUMBER)?.toString()
    }

    private fun getCourseTitle(): String {
        return mBundle.getString(COURSE_TITLE, "")
    }

    /**
     * Parsed like the other numeric ids; certificate notifications use it as the content item id.
     */
    private fun getCertificateId(): Long {
        return mBundle.getString(CERTIFICATE_ID)?.trim()?.toLongOrNull() ?: 0
    }

    private fun getTrainingId(): String {
        return mBundle.getString(TRAINING_ID) ?: ""
    }

    /**
     * Tries training_title, then name, then training_name, and returns an empty string if none is
     * set.
     */
    private fun getTrainingTitle(): String {
        return mBundle.getString(TRAINING_TITLE)
                ?: mBundle.getString(TRAINING_TITLE_2)
                ?: mBundle.getString(TRAINING_TITLE_3)
                ?: ""
    }

    /**
     * Converts the ISO 8601 due_date into the format that DateUtils.dateTimeToString produces.
     * When iso8601toDate yields null, the result is null, which the reminder and chapter branches
     * turn into a null notification.
     */
    private fun getDueDate(): String? {
        val dueDate = mBundle.getString(DUE_DATE)
        val date = DateUtils.iso8601toDate(dueDate)
        return date?.let { DateUtils.dateTimeToString(it) }
    }

    /**
     * offline_meeting_name takes priority, and webinar_name is read only when it is absent, with
     * an empty string as the last fallback.
     */
    private fun getEventTitle(): String {
        return mBundle.getString(OFFLINE_MEETING_TITLE)
                ?: mBundle.getString(WEBINAR_TITLE, "")
    }

    /**
     * Same priority as getEventTitle: offline_meeting_id first, then webinar_id, then an empty
     * string.
     */
    private fun getEventId(): String {
        return mBundle.getString(OFFLINE_MEETING_ID)
                ?: mBundle.getString(WEBINAR_ID, "")
    }

    /**
     * Null when start_date is absent; otherwise the result of
     * ZonedDateTimeUtils.parseZonedDateTime.
     */
    private fun getEventStartDateTime(): ZonedDateTime? {
        return mBundle.getString(START_DATE)?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }
    }

    /**
     * A null result here is what makes the DEFAULT branch return no notification.
     */
    private fun getDefaultMessage(): String? {
        return mBundle.getString(DEFAULT_MESSAGE)
    }

    private fun getParticipantId(): String {
        return mBundle.getString(PARTICIPANT_UID) ?: ""
    }

    /**
     * Trim-then-parse like the other numeric ids, giving 0 when the value is missing or invalid.
     */
    private fun getConversationId(): Long {
        return mBundle.getString(CONVERSATION_ID)
                ?.trim()
                ?.toLongOrNull()
                ?: 0L
    }

    /**
     * Same conversion as getConversationId, applied to last_message_id.
     */
    private fun getLastMessageId(): Long {
        return mBundle.getString(LAST_MESSAGE_ID)
                ?.trim()
                ?.toLongOrNull()
                ?: 0L
    }

    /**
     * Read from meeting_id; empty when absent.
     */
    private fun getMeetingId(): String {
        return mBundle.getString(MEETING_ID) ?: ""
    }

    /**
     * Uses the generic title key; empty when absent.
     */
    private fun getMeetingTitle(): String {
        return mBundle.getString(MEETING_TITLE) ?: ""
    }

    /**
     * Only "1" after trimming counts as true; "true", "0" or a missing key all give false.
     */
    private fun isCourseStillAvailable(): Boolean {
        return mBundle.getString(IS_COURSE_STILL_AVAILABLE)?.trim() == "1"
    }

    /**
     * Keys of the push extras that the getters read. Several values have alternative keys, which
     * the getters try in order.
     */
    companion object {
        private const val USER_ID = "user_id"
        private const val NOTIFICATION_TYPE = "notification_type"
        private const val CONTENT_TYPE = "content_type"
        private const val CONTENT_ITEM_ID = "content_item_id"
        /**
         * Fallback key for the content title, read only when content_title is absent.
         */
        private const val CONTENT_TITLE_2 = "content_item_title"
        private const val CONTENT_TITLE = "content_title"
        private const val POINTS = "points"
        private const val BADGES = "badges"
        private const val DUE_DATE = "due_date"
        private const val LEARNING_PATH_ID = "learning_path_id"
        private const val LEARNING_PATH_TITLE = "learning_path_title"
        private const val DUE_DATE_RESTRICTED_CHAPTER_NUMBER = "due_date_restricted_chapter_number"
        private const val COURSE_TITLE = "course_title"
        private const val COURSE_ID = "course_id"
        private const val CERTIFICATE_ID = "certificate_id"
        private const val OFFLINE_MEETING_TITLE = "offline_meeting_name"
        private const val OFFLINE_MEETING_ID = "offline_meeting_id"
        private const val WEBINAR_TITLE = "webinar_name"
        private const val WEBINAR_ID = "webinar_id"
        private const val START_DATE = "start_date"
        private const val DEFAULT_MESSAGE = "default_message"
        private const val PARTICIPANT_UID = "participant_uid"
        private const val TRAINING_ID = "training_id"
        private const val TRAINING_TITLE = "training_title"
        /**
         * Second and third fallbacks for the training title, tried after training_title.
         */
        private const val TRAINING_TITLE_2 = "name"
        private const val TRAINING_TITLE_3 = "training_name"
        private const val IS_COURSE_STILL_AVAILABLE = "is_course_still_available"
        private const val CONVERSATION_ID = "conversation_id"
        private const val LAST_MESSAGE_ID = "last_message_id"
        private const val MEETING_ID = "meeting_id"
        /**
         * Generic key, read as the title of meeting enrollment notifications.
         */
        private const val MEETING_TITLE = "title"

        // Missing or unknown types yield null
        fun getTypeOrNull(extras: Bundle): NotificationType? = try {
            // Upper-cased with Locale.US, so a lowercase value such as new_points matches the
            // constant NEW_POINTS regardless of the device locale.
            val STR = extras.getString(NOTIFICATION_TYPE)
                    ?.toUpperCase(Locale.US)
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the catch below maps that to null.
            STR?.let { NotificationType.valueOf(it) }
        } catch (e: Exception) {
            null
        }
    }
}
