/*
 * Converts complaints between the domain model and the database record, in both directions. The
 * source is flattened into a kind number from the companion constants, plus either a list of
 * content ids or the uid of the user complained about. toComplaint reads the ids back by position,
 * so both methods must keep the same id order for each kind.
 */
package com.torleno.islearn.feature_terms_of_use.data

import com.torleno.islearn.coreobjectbox.db.termsOfUse.DbComplaint
import com.torleno.islearn.feature_terms_of_use.domain.Complaint
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintCause
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject

/**
 * Stores a complaint's source as a kind number with the ids that locate it (content), or the uid
 * of the user complained about; the cause as its ordinal.
 */
class ComplaintMapper @Inject constructor() {

    fun toDbComplaint(complaint: Complaint): DbComplaint {
        val source = complaint.source
        // Comment and ReviewComment are checked before the Content catch-all so their extra ids
        // are kept. Question, Answer and Review store only contentId, while user sources and the
        // public profile store no list.
        return DbComplaint(
            id = complaint.id,
            userId = complaint.userId,
            source = kindOf(source),
            content = when (source) {
                is ComplaintSource.Content.Comment -> listOf(source.contentId, source.newsItemId)
                is ComplaintSource.Content.ReviewComment -> listOf(source.contentId, source.reviewId, source.courseId)
                is ComplaintSource.Content -> listOf(source.contentId)
                else -> null
            },
            userToComplainUid = (source as? ComplaintSource.UserData)?.userUid,
            cause = complaint.cause?.ordinal,
            text = complaint.text,
            date = complaint.date
        )
    }

    fun toComplaint(db: DbComplaint): Complaint {
        // A null list reads as empty. The indexing below expects the ids in the order
        // toDbComplaint writes them, for example a COMMENT row holding [contentId, newsItemId].
        val content = db.content.orEmpty()
        // PUBLIC_PROFILE, and any number not listed here, falls to the else branch and becomes the
        // public profile.
        val source = when (db.source) {
            AVATAR -> ComplaintSource.UserData.Avatar(db.userToComplainUid.orEmpty())
            ABOUT_INFO_FIELD -> ComplaintSource.UserData.AboutInfoField(db.userToComplainUid.orEmpty())
            COMMENT -> ComplaintSource.Content.Comment(content[0], content[1])
            QUESTION -> ComplaintSource.Content.Question(content[0])
            ANSWER -> ComplaintSource.Content.Answer(content[0])
            REVIEW_COMMENT -> ComplaintSource.Content.ReviewComment(content[0], content[1], content[2])
            REVIEW -> ComplaintSource.Content.Review(content[0])
            else -> ComplaintSource.PublicProfile
        }
        // The cause is read back by ordinal, so reordering ComplaintCause entries changes what
        // saved rows mean.
        return Complaint(
            id = db.id,
            userId = db.userId,
            source = source,
            cause = db.cause?.let { ComplaintCause.values()[it] },
            text = db.text.orEmpty(),
            date = db.date
        )
    }

    /**
     * Avatar is tested before UserData, so every other UserData source maps to ABOUT_INFO_FIELD.
     * With no else branch, a new source type fails to compile here until it gets a kind.
     */
    private fun kindOf(source: ComplaintSource): Int = when (source) {
        is ComplaintSource.UserData.Avatar -> AVATAR
        is ComplaintSource.UserData -> ABOUT_INFO_FIELD
        is ComplaintSource.Content.Comment -> COMMENT
        is ComplaintSource.Content.Question -> QUESTION
        is ComplaintSource.Content.Answer -> ANSWER
        is ComplaintSource.Content.ReviewComment -> REVIEW_COMMENT
        is ComplaintSource.Content.Review -> REVIEW
        ComplaintSource.PublicProfile -> PUBLIC_PROFILE
    }

    /**
     * These numbers are what gets stored, so changing one would misread existing rows.
     */
    private companion object {
        const val AVATAR = 0
        const val ABOUT_INFO_FIELD = 1
        const val COMMENT = 2
        const val QUESTION = 3
        const val ANSWER = 4
        const val REVIEW_COMMENT = 5
        const val REVIEW = 6
        const val PUBLIC_PROFILE = 7
    }
}
