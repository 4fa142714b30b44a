/*
 * Holds one news item. The two counters are var, so they can change in place, which also changes
 * equality and hashCode.
 */
package com.torleno.islearn.feature_news_and_banners_impl.domain.models

import org.threeten.bp.ZonedDateTime

data class News(
    val id: NewsId,
    val title: String,
    val description: String?,
    val thumbnailUrl: String?,
    val publicationDate: ZonedDateTime?,
    var reactionsCount: Int?,
    var commentsCount: Int?,
)
