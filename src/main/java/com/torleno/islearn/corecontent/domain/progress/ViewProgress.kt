/*
 * Holds a content item's progress as the server reports it. Every number is nullable, so a field
 * the server left out stays null rather than becoming zero.
 */
package com.torleno.islearn.corecontent.domain.progress

import java.util.Date

data class ViewProgress(
    val viewedSlides: Int?,
    val totalSlides: Int?,
    val awardedPercent: Double?,
    val progressValue: Double?,
    val passingPercent: Int?,
    val completedItems: Int?,
    val totalItems: Int?,
    val status: ContentStatus,
    val statusDescription: String?,
    val progressMax: Int?,
    val certificateId: Long?,
    val certificateUrl: String?,
    val attemptTabLastViewDate: Date? = null,
) {
    companion object {
        /**
         * The state before any progress is known: status NOT_STARTED, every other field null, and
         * attemptTabLastViewDate left at its default of null.
         */
        fun default() = ViewProgress(
            viewedSlides = null,
            totalSlides = null,
            awardedPercent = null,
            progressValue = null,
            passingPercent = null,
            completedItems = null,
            totalItems = null,
            status = ContentStatus.NOT_STARTED,
            statusDescription = null,
            progressMax = null,
            certificateId = null,
            certificateUrl = null,
        )
    }
}
