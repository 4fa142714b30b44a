/*
 * Reads values by key from a push-notification attribute Bundle, where every value is stored as a
 * string, and converts each into the type its caller needs. Numeric ids are parsed and fall back
 * to 0 on absence or bad input, text falls back to "" or null, and dates go through the shared
 * date utilities. Several properties try alternate keys in a fixed order. Each getter reads the
 * Bundle afresh on every access and no state is shared, so properties can be read in any order and
 * any number of times.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.os.Bundle

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils

import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull

import org.threeten.bp.ZonedDateTime

/** Extension properties and functions to extract specific values by key from the push attributes bundle */
internal val Bundle.userId: Long
    get() = getString("user_id")?.trim()?.toLongOrNull() ?: 0L

/**
 * Unlike userId, this returns null rather than a default when the key is absent, and keeps the
 * value as text after trimming.
 */
internal val Bundle.userUid: String?
    get() = getString("user_uid")?.trim()

internal val Bundle.accountId: String?
    get() = getString("account_id")?.trim()

internal val Bundle.title: String
    get() = getString("title", "")

internal val Bundle.name: String
    get() = getString("name", "")

internal val Bundle.id: String
    get() = getString("id", "")

internal val Bundle.userName: String
    get() = getString("user_name", "")

internal val Bundle.description: String
    get() = getString("description", "")

internal val Bundle.firstName: String
    get() = getString("first_name", "")

/**
 * Only the exact value "1" after trimming gives true, so "true", "yes" or an absent key all give
 * false.
 */
internal val Bundle.isCourseStillAvailable: Boolean
    get() = getString("is_course_still_available")?.trim() == "1"

internal val Bundle.learningPathTitle: String
    get() = getString("learning_path_title", "")

/**
 * content_title wins when present. Otherwise content_item_title is used, then "". The fallback
 * lookup runs on every access because it is the default argument.
 */
internal val Bundle.contentTitle: String
    get() = getString("content_title", getString("content_item_title", ""))

internal fun Bundle.learningTrackUidOrNull(): String? =
    getString("learning_track_id")?.trim()

internal fun Bundle.contentUidOrNull(): String? =
    getString("content_id")?.trim()

/**
 * This reads the same key as contentUidOrNull but parses it. " 42 " gives 42L, while "abc" gives
 * 0L. An absent key, a non-numeric value and "0" all give 0L and cannot be told apart here.
 */
internal val Bundle.contentId: Long
    get() = getString("content_id")?.trim()?.toLongOrNull() ?: 0L

internal fun Bundle.courseUidOrNull(): String? =
    getString("course_id")?.trim()

internal val Bundle.courseId: Long
    get() = getString("course_id")?.trim()?.toLongOrNull() ?: 0L

internal val Bundle.answerId: String
    get() = getString("answer_id")?.trim() ?: ""

/**
 * A missing content_type passes "UNDEF" to ContentItemType.from, which decides the resulting type.
 */
internal val Bundle.contentType: ContentItemType
    get() = ContentItemType.from(getString("content_type", "UNDEF"))

internal val Bundle.contentItemId: Long
    get() = getString("content_item_id")?.trim()?.toLongOrNull() ?: 0L

internal val Bundle.courseTitle: String
    get() = getString("course_title", "")

internal val Bundle.dueDateRestrictedChapterNumber: String?
    get() = getString("due_date_restricted_chapter_number")

/**
 * This value is not trimmed before parsing, so " 5" fails toIntOrNull and yields 0. The same
 * applies to badges.
 */
internal val Bundle.points: Int
    get() = getString("points", "0").toIntOrNull() ?: 0

internal val Bundle.badges: Int
    get() = getString("badges", "0").toIntOrNull() ?: 0

internal val Bundle.certificateId: Long
    get() = getString("certificate_id")?.trim()?.toLongOrNull() ?: 0L

internal val Bundle.meetingId: String
    get() = getString("meeting_id", "")

internal val Bundle.registrationId: String
    get() = getString("registration_id", "")

/**
 * This returns null, rather than 0, when the key is absent or the value is not a whole number.
 */
internal val Bundle.meetingNumber: Int?
    get() = getString("meeting_number")?.trim()?.toIntOrNull()

/**
 * The parser is only called when the key is present. An absent key gives null without parsing. The
 * same applies to endDate and date.
 */
internal val Bundle.startDate: ZonedDateTime?
    get() = getString("start_date")?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }

internal val Bundle.endDate: ZonedDateTime?
    get() = getString("end_date")?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }

internal val Bundle.date: ZonedDateTime?
    get() = getString("date")?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }

/**
 * The raw due_date, possibly null, goes to iso8601toDate. The date is reformatted through
 * dateTimeToString only when that conversion returns a value, otherwise the result is null.
 */
internal val Bundle.dueDate: String?
    get() = DateUtils
        .iso8601toDate(getString("due_date"))
        ?.let { DateUtils.dateTimeToString(it) }

internal val Bundle.trainingId: String
    get() = getString("training_id", "")

/**
 * Keys are tried in the order training_title, name, training_name. The first one present wins even
 * if it is empty, so an empty training_title hides a non-empty name.
 */
internal val Bundle.trainingTitle: String
    get() = getString("training_title") ?: getString("name") ?: getString("training_name") ?: ""

/**
 * An offline meeting name takes precedence over a webinar name. If both are absent, the result is
 * "".
 */
internal val Bundle.eventTitle: String
    get() = getString("offline_meeting_name") ?: getString("webinar_name", "")

/**
 * This uses the same precedence as eventTitle, but with the id keys.
 */
internal val Bundle.eventId: String
    get() = getString("offline_meeting_id") ?: getString("webinar_id", "")

internal val Bundle.newsItemId: String
    get() = getString("news_item_id")?.trim() ?: ""

internal val Bundle.rootCommentId: String
    get() = getString("root_comment_id")?.trim() ?: ""

internal val Bundle.replyCommentId: String
    get() = getString("reply_comment_id")?.trim() ?: ""

internal val Bundle.replyCommentText: String
    get() = getString("reply_comment_text")?.trim() ?: ""

/**
 * Reply author names stay nullable, so callers can tell a missing name from an empty one. By
 * contrast, authorFirstName and authorLastName collapse both cases to "".
 */
internal val Bundle.replyAuthorFirstName: String?
    get() = getString("reply_author_first_name")?.trim()

internal val Bundle.replyAuthorLastName: String?
    get() = getString("reply_author_last_name")?.trim()

internal val Bundle.replyAuthorLogin: String
    get() = getString("reply_author_login")?.trim() ?: ""

internal val Bundle.commentId: String
    get() = getString("comment_id")?.trim() ?: ""

internal val Bundle.reviewId: String
    get() = getString("review_id")?.trim() ?: ""

internal val Bundle.commentText: String
    get() = getString("comment_text")?.trim() ?: ""

internal val Bundle.authorFirstName: String
    get() = getString("author_first_name")?.trim() ?: ""

internal val Bundle.authorLastName: String
    get() = getString("author_last_name")?.trim() ?: ""

internal val Bundle.authorLogin: String
    get() = getString("author_login")?.trim() ?: ""

internal val Bundle.chatId: String
    get() = getString("chat_id")?.trim() ?: ""

internal val Bundle.chatImageUrl: String
    get() = getString("chat_image_url")?.trim() ?: ""

internal val Bundle.chatName: String
    get() = getString("chat_name")?.trim() ?: ""

internal val Bundle.authorId: String
    get() = getString("author_id")?.trim() ?: ""

internal val Bundle.partnerLogin: String
    get() = getString("partner_login")?.trim() ?: ""

internal val Bundle.partnerFirstName: String
    get() = getString("partner_first_name")?.trim() ?: ""

internal val Bundle.partnerLastName: String
    get() = getString("partner_last_name")?.trim() ?: ""

internal val Bundle.partnerAvatarUrl: String
    get() = getString("partner_avatar_url")?.trim() ?: ""

internal val Bundle.messageId: String
    get() = getString("message_id")?.trim() ?: ""

internal val Bundle.messageText: String
    get() = getString("message_text")?.trim() ?: ""

/**
 * Unlike points, this trims before parsing, so " 3" gives 3. A missing or non-numeric value gives
 * 0.
 */
internal val Bundle.attachmentCount: Int
    get() = getString("attachment_count")?.trim()?.toIntOrNull() ?: 0

/**
 * Learner names also keep null for an absent key, while learnerLogin below defaults to "".
 */
internal val Bundle.learnerFirstName: String?
    get() = getString("learner_first_name")?.trim()

internal val Bundle.learnerLastName: String?
    get() = getString("learner_last_name")?.trim()

internal val Bundle.learnerLogin: String
    get() = getString("learner_login")?.trim() ?: ""

internal val Bundle.assignmentName: String
    get() = getString("assignment_name")?.trim() ?: ""

internal val Bundle.assignmentId: String
    get() = getString("assignment_id")?.trim() ?: ""

internal val Bundle.enrollmentId: String
    get() = getString("enrollment_id")?.trim() ?: ""

/**
 * This is trimmed, and an absent award_id gives "".
 */
internal val Bundle.awardId: String
    get() = getString("award_id")?.trim() ?: ""
