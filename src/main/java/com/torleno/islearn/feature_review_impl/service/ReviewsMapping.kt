/*
 * Maps review data between the remote JSON, the storage entities and the domain ReviewList.
 * Responses become a DbReviewInfo with its reviews attached. toReviewList later rebuilds domain
 * reviews from it, flags the current user's entries, and parses dates after getRidOfLastColon has
 * stripped their last colon.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.coreutils.round
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_review_impl.service.remote.response.ReviewDraftJson
import com.torleno.islearn.feature_review_impl.service.remote.response.reviews.GetResponseAllJson
import com.torleno.islearn.feature_review_impl.service.remote.response.reviews.ReviewJson
import com.torleno.islearn.feature_reviews_api.domain.Review
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import com.torleno.islearn.feature_reviews_api.domain.ReviewList

fun GetResponseAllJson.toStorageEntity(contentId: Long): DbReviewInfo {
    val info =
        DbReviewInfo(
            contentId = contentId,
            averageRating = this.averageRating,
            canAddReview = this.canAddReview,
            maxReviewLength = this.maxReviewLength,
            maxRating = this.maxRating,
            minRating = this.minRating
        )

    // Each review gets the same contentId as its parent info entity.
    info.reviews.addAll(this.reviews.toStorageEntity(contentId))

    return info
}

/**
 * Carries the server id into serverIdReview and flattens the nested user fields into the row.
 */
fun List<ReviewJson>.toStorageEntity(contentId: Long): List<DbReview> {
    return this.map {
        DbReview(
            contentId = contentId,
            deletable = it.deletable,
            editable = it.editable,
            serverIdReview = it.id,
            rating = it.rating,
            date = it.date,
            isDeletedUser = it.user.isDeleted,
            idUser = it.user.id,
            text = it.text,
            userName = it.user.name,
            avatarUrl = it.user.avatarUrl,
        )
    }
}

fun DbReviewInfo.toReviewList(userId: Int): ReviewList {
    // Stays 0 when none of the reviews belongs to userId; if several do, the last one's rating
    // wins.
    var myRating = 0
    val reviews = this.reviews.map {
        val isMyReview = it.idUser == userId
        if (isMyReview) {
            myRating = it.rating
        }
        Review(
            serverId = it.serverIdReview,
            rating = it.rating,
            date = ZonedDateTimeUtils.parseZonedDateTime(it.date.getRidOfLastColon()),
            text = it.text,
            userName = it.userName,
            avatarUrl = it.avatarUrl,
            isDeletedUser = it.isDeletedUser,
            isMine = isMyReview
        )
    }

    return ReviewList(
        allRating = this.averageRating.round(1),
        myRating = myRating,
        reviews = reviews
    )
}

fun ReviewDraft.toApi() = ReviewDraftJson(
    rating = rating,
    text = text,
)

// убирает последнее двоеточие, если в строке их хотя бы два
fun String.getRidOfLastColon(): String {
    // Example: 10:20:30+03:00 splits into four parts, and every part except the last two gets its
    // colon back, giving 10:20:30+0300. A string with fewer than two colons splits into fewer than
    // three parts and is returned unchanged.
    val split = this.split(":")
    if (split.size < 3) return this

    val stringBuilder = StringBuilder("")
    split.forEachIndexed { index, s ->
        if (index < split.size - 2) {
            stringBuilder.append(s).append(":")
        } else {
            stringBuilder.append(s)
        }
    }

    return stringBuilder.toString()
}
