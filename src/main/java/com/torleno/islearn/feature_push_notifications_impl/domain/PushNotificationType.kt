/*
 * Sorts every push notification kind into one sealed family, with each category an enum that
 * implements the interface, so a `when` over the groups can be checked for completeness. The
 * companion `values()` joins all groups into one flat list, and the interface's `ordinal` and
 * `name` are supplied by each enum's own built-in properties. Callers can therefore hold any kind
 * as a `PushNotificationType` and still read its constant name, for example to match a
 * notification tag.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

sealed interface PushNotificationType {

    /**
     * As the first group added in `values()`, its entries, starting with `DEFAULT`, open the
     * combined list.
     */
    enum class Default : PushNotificationType {

        DEFAULT,
        COURSE_INVITATION,
        FOLDER_INVITATION,
        COURSE_ASSIGNMENT_DUE_DATE_REMINDER,
        COURSE_MANDATORY_DUE_DATE_PASSED,
        HOMEWORK_ATTEMPT_DECLINED,
        HOMEWORK_ATTEMPT_ACCEPTED,
        NEW_COURSES_AVAILABLE,
        LEARNING_PATH_INVITATION,
        CHAPTER_UNLOCKED,
        CHAPTER_RECOMMENDED_TIME_HAS_COME,
        LEARNING_PATH_ASSIGNMENT_DUE_DATE_REMINDER,
        CHAPTER_DUE_DATE_REMINDER,
        LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED,
        LEARNING_PATH_MANDATORY_DUE_DATE_PASSED,
        CATALOG_REQUEST_ACCEPTED,
        CATALOG_REQUEST_DECLINED,
        SINGLE_CONTENT_PURCHASED,
        LEARNING_PATH_PURCHASED,
        ASK_USER_FOR_COURSE_REVIEW,
        COURSE_STATUS_UPDATED,
        COURSE_DUE_DATE_PASSED,
        NEW_EMPLOYEE_PROFILE_FORM
    }

    enum class Messaging : PushNotificationType {
        NEW_UNREAD_MESSAGE,
        CHAT_MESSAGE
    }

    enum class Achievements : PushNotificationType {
        CERTIFICATE_EARNED,
        NEW_POINTS,
        NEW_BADGES
    }

    enum class Trainings : PushNotificationType {
        OFFLINE_MEETING_INVITATION,
        OFFLINE_EVENT_INVITATION,
        OFFLINE_MEETING_CHANGED,
        OFFLINE_EVENT_CHANGED,
        OFFLINE_MEETING_REMINDER,
        OFFLINE_EVENT_REMINDER,
        OFFLINE_MEETING_STARTED,
        OFFLINE_EVENT_STARTED,
        OFFLINE_MEETING_CANCELLED,
        OFFLINE_EVENT_CANCELLED,
        WEBINAR_INVITATION,
        WEBINAR_CHANGED,
        WEBINAR_REMINDER,
        WEBINAR_STARTED,
        WEBINAR_FINISHED,
        WEBINAR_DELETED,
        MEETING_INVITATION,
        MEETING_CHANGED,
        MEETING_REMINDER,
        SESSION_REMINDER,
        MEETING_CANCELLED,
        MEETING_STARTED,
        MEETING_ENROLLMENT_REQUEST_ACCEPTED,
        MEETING_ENROLLMENT_REQUEST_DECLINED,
        CERTIFICATE_FOR_TRAINING_EARNED,
        TRAINING_ENROLLED_NO_SESSION_SELECTED,
        TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION
    }

    /**
     * Two constants written on one line are still two separate entries, with ordinals 0 and 1.
     */
    enum class EmployeeAppraisal : PushNotificationType {
        APPRAISAL_REVIEWER_HAS_BLANK_QUESTIONNAIRES, APPRAISAL_REVIEWER_HAS_REVIEWS
    }

    enum class SupervisorRequests : PushNotificationType {
        SUPERVISOR_COURSE_INVITATION,
        SUPERVISOR_TRAINING_INVITATION,
        SUPERVISOR_REQUEST_APPROVED,
        SUPERVISOR_REQUESTS_APPROVED,
        SUPERVISOR_REQUEST_REJECTED,
        SUPERVISOR_REQUESTS_REJECTED
    }

    enum class NewsBanners : PushNotificationType {

        NEWS_ITEM_PUBLISHED,
        BANNER_PUBLISHED
    }

    enum class Birthday : PushNotificationType {

        HAPPY_BIRTHDAY
    }

    enum class OnTheJobTraining : PushNotificationType {
        JOB_TRAINING_SESSION_REGISTRATION,
        JOB_TRAINING_SESSION_REGISTRATION_REMINDER,
        JOB_TRAINING_SESSION_FINISHED,
        JOB_TRAINING_SESSION_CHANGED,
        JOB_TRAINING_SESSION_CANCELLED
    }

    enum class QuestionsAnswers : PushNotificationType {

        COURSE_ANSWER_ADDED
    }

    enum class NewsComments : PushNotificationType {
        NEWS_ITEM_COMMENT_REPLY
    }

    enum class CourseComments : PushNotificationType {

        COURSE_REVIEW_REPLY,

        COURSE_REVIEW_COMMENT_REPLY
    }

    enum class Pulse : PushNotificationType {

        NEW_PULSE_SURVEY
    }

    enum class Remark : PushNotificationType {
        NEW_REMARK_SURVEY
    }

    enum class SupervisorDashboard : PushNotificationType {
        SUPERVISOR_REMINDER
    }

    enum class KnowledgeBaseComments : PushNotificationType {
        KB_CONTENT_COMMENT_REPLY
    }

    enum class AssignmentAssessment : PushNotificationType {
        HOMEWORK_NEW_ATTEMPT
    }

    enum class Awards : PushNotificationType {
        NEW_AWARD
    }

    companion object {

        /**
         * Builds a new list on each call by appending each group's entries in the order listed
         * below, so entries keep their declaration order inside a group. A new group enum shows up
         * here only if an `addAll` line is added for it.
         */
        fun values(): List<PushNotificationType> {
            return buildList {
                // Group order decides list position: `Default` entries come first, then
                // `Messaging`, and so on down to `Awards`.
                addAll(Default.values())
                addAll(Messaging.values())
                addAll(Achievements.values())
                addAll(Trainings.values())
                addAll(EmployeeAppraisal.values())
                addAll(SupervisorRequests.values())
                addAll(NewsBanners.values())
                addAll(Birthday.values())
                addAll(OnTheJobTraining.values())
                addAll(QuestionsAnswers.values())
                addAll(NewsComments.values())
                addAll(CourseComments.values())
                addAll(Pulse.values())
                addAll(Remark.values())
                addAll(SupervisorDashboard.values())
                addAll(KnowledgeBaseComments.values())
                addAll(AssignmentAssessment.values())
                addAll(Awards.values())
            }
        }
    }

    /**
     * Counts only within the owning enum, so it repeats across groups: `Default.DEFAULT` and
     * `Messaging.NEW_UNREAD_MESSAGE` both have ordinal 0, and neither value is its index in
     * `values()`.
     */
    val ordinal: Int
    /**
     * The constant's identifier, such as "NEW_UNREAD_MESSAGE". Code can compare it with a
     * notification tag, as `SingleNotificationStyleWrapper` does.
     */
    val name: String
}
