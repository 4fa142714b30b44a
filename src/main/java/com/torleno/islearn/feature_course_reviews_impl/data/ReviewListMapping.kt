package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.reviews.ReviewsListResponseJson
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.Review
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewAuthor
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList

/**
 * The stored reviews of a course for the user [userId]: the user's own review first, then the
 * others, latest first.
 */
internal fun DbReviewInfo.toSortedReviewList(userId: Long): ReviewList {
    // The user's own review sorts before all others, then newer reviews come before older ones.
    // For an older own review B and others A (newest) and C, the order is B, A, C.
    val reviews = reviews.map { it.toDomain(userId) }
        .sortedWith(compareByDescending<Review> { it.author.isCurrentUser }.thenByDescending { it.date })
    // myRating is 0 when the user has no review in the list.
    return ReviewList(
        averageRating = averageRating,
        myRating = reviews.find { it.author.isCurrentUser }?.rating ?: 0,
        reviews = reviews,
        canAddReview = canAddReview,
        canAddComments = canAddComments,
        isCourseReviewEnabled = isCourseReviewEnabled,
    )
}

/**
 * Whether the author is the current user is decided by the stored numeric user id, converted to
 * Long. A missing uid becomes an empty string and a missing text an empty text.
 */
private fun DbReview.toDomain(userId: Long) = Review(
    id = ReviewId(serverIdReview),
    rating = rating,
    date = ZonedDateTimeUtils.parseZonedDateTime(date),
    text = text.orEmpty(),
    author = ReviewAuthor(
        id = userUid.orEmpty(),
        name = userName,
        avatarUrl = avatarUrl,
        isDeleted = isDeletedUser,
        isCurrentUser = idUser.toLong() == userId,
        firstName = userFirstName,
        lastName = userLastName,
        login = userLogin,
    ),
    commentsCount = commentsCount,
    isEdited = isEdited,
    commentId = commentId?.let(::CommentId),
)

/**
 * contentId comes from the caller, not the response, so the info and each of its reviews are filed
 * under the course that was asked for.
 */
internal fun ReviewsListResponseJson.toStorage(contentId: Long): DbReviewInfo {
    val info = DbReviewInfo(
        contentId = contentId,
        averageRating = averageRating,
        canAddReview = canAddReview,
        maxReviewLength = maxReviewLength,
        maxRating = maxRating,
        minRating = minRating,
        canAddComments = canAddComments,
        isCourseReviewEnabled = isCourseReviewsEnabled,
    )
    // Reviews are copied in response order; sorting happens only when they are read back.
    info.reviews.addAll(reviews.map {
        DbReview(
            contentId = contentId,
            deletable = it.deletable,
            editable = it.editable,
            serverIdReview = it.id,
            rating = it.rating,
            date = it.date,
            isDeletedUser = it.user.isDeleted,
            idUser = it.user.id,
            userUid = it.user.uid,
            text = it.text,
            userName = it.user.name,
            avatarUrl = it.user.avatarUrl,
            isEdited = it.isEdited,
            commentsCount = it.commentsCount,
            commentId = it.commentId,
            userFirstName = it.user.firstName,
            userLastName = it.user.lastName,
            userLogin = it.user.login,
        )
    })
    return info
}
