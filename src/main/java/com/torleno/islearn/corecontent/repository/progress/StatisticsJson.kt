package com.torleno.islearn.corecontent.repository.progress

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.corecontent.domain.progress.ChapterProgress
import com.torleno.islearn.corecontent.domain.progress.ViewProgress

/**
 * A new view key of a content item: the key the player reports under, and the state the last view
 * ended with.
 */
data class GenerateViewKeyResultJson(
    @SerializedName("contentItemViewId") val contentItemViewId: Long?,
    @SerializedName("lastState") val lastState: String?,
    @SerializedName("lastViewEndTime") val lastViewEndTime: Int?,
    @SerializedName("keyAccess") val keyAccess: String,
)

/**
 * The learner's score of a content item, and of each chapter and item when it is a course.
 */
data class ScoreDataJson(
    val progress: ViewProgress?,
    val chaptersProgress: List<ChapterProgress>?,
)
