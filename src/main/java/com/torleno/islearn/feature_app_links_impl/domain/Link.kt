/*
 * Models every destination a link can resolve to as one sealed hierarchy, so a `when` over `Link`
 * can check its cases at compile time. Each case carries only the ids that its destination needs.
 * Cases that share an id are grouped under sealed sub-interfaces, so handlers can read
 * `trainingId`, `contentId` or `newsId` without knowing the concrete type.
 */
package com.torleno.islearn.feature_app_links_impl.domain

public sealed interface Link {

    // Every link except a password reset needs a signed-in user.
    public fun Link.isRequiredAuth(): Boolean = when(this) {
        is ResetPassword -> false
        else -> true
    }

    public data class ResetPassword(val token: String) : Link

    public data object Courses : Link

    /**
     * Matching on this covers the free-session, approved-request, selected-session and catalog
     * training cases in one branch.
     */
    public sealed interface TrainingInfoLink : Link {
        public val trainingId: String
    }

    public data class TrainingWithFreeSession(
        override val trainingId: String,
        val enrollmentId: String,
    ) : TrainingInfoLink

    public data class TrainingWithSelectedSessionRequestApproved(
        override val trainingId: String
    ) : TrainingInfoLink

    public data class TrainingWithSelectedSession(
        override val trainingId: String,
        val sessionId: String
    ) : TrainingInfoLink

    /**
     * A null `courseId`, the default in every implementation, means the content was reached
     * without a course.
     */
    public sealed interface ContentInfoLink : Link {
        public val contentId: ContentIdentifier
        public val courseId: Long?
    }

    public data class ContentInfo(
        override val contentId: ContentIdentifier,
        override val courseId: Long? = null,
    ) : ContentInfoLink

    /**
     * This case has a `trainingId` but is not a `TrainingInfoLink`, so it is matched only by the
     * `ContentInfoLink` branch.
     */
    public data class CourseTrainingWithFreeSession(
        val trainingId: String,
        override val contentId: ContentIdentifier,
        override val courseId: Long? = null,
    ) : ContentInfoLink

    public data class CourseTrainingWithSelectedSession(
        val sessionId: String,
        override val contentId: ContentIdentifier,
        override val courseId: Long? = null,
    ) : ContentInfoLink

    public sealed interface NewsLink : Link {
        public val newsId: String
    }

    public data class NewsAdminPortalLink(
        override val newsId: String
    ) : NewsLink

    public data class NewsUserPortalLink(
        override val newsId: String
    ) : NewsLink

    public data object News : Link

    public data object Unknown : Link

    public data object Catalog : Link

    public data class CatalogCategory(val categoryUid: String) : Link

    public data class CatalogTrainingInfo(override val trainingId: String) : TrainingInfoLink

    public data class CatalogContentInfo(
        override val contentId: ContentIdentifier,
        override val courseId: Long? = null,
    ) : ContentInfoLink

    public data object PulseSurvey : Link

    public data class NewAward(val awardId: String) : Link

    public data class NewEmployee(val id: String) : Link

    public data class AssignmentAssessmentNewAttempt(
        val enrollmentId: String,
        val assignmentId: String,
    ) : Link

    /**
     * Unlike the other groups this interface is not sealed, so implementers can live outside this
     * file, and a `when` over it needs an `else` branch.
     */
    public interface EmployeeAppraisal : Link

    public data class EmployeeAppraisalReport(
        val sessionId: String,
        val employeeId: String,
    ) : EmployeeAppraisal

    public data object EmployeeAppraisalSessionList : EmployeeAppraisal

    public data class EmployeeAppraisalReview(val reviewId: String) : EmployeeAppraisal

    public sealed interface KnowledgeBase : Link {

        public data object MainPage : KnowledgeBase

        /**
         * Both `Space` and `MaterialOrFolder` expose the same `id`, so a handler can open either
         * one by it.
         */
        public sealed interface Content : KnowledgeBase {

            public val id: String

            public data class Space(
                override val id: String
            ) : Content

            /**
             * `blockKey` stays null unless a particular block inside the material is targeted.
             */
            public data class MaterialOrFolder(
                override val id: String,
                public val blockKey: String? = null
            ) : Content

        }

        /**
         * Carries three separate String ids; no code here checks that they are related.
         */
        public data class CommentReply(
            public val contentId: String,
            public val rootCommentId: String,
            public val replyCommentId: String
        ) : KnowledgeBase

    }
}
