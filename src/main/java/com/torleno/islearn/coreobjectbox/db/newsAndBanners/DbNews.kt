package com.torleno.islearn.coreobjectbox.db.newsAndBanners

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A news item of the given page of the news list. publicationDate is the server's ISO-8601 text.
 */
@Entity
data class DbNews(
    @Id var id: Long = 0,
    var serverId: String = "",
    var title: String = "",
    var description: String? = null,
    var page: Int = 0,
    var thumbnailUrl: String? = null,
    var publicationDate: String = "",
    var reactionsCount: Int? = null,
    var commentsCount: Int? = null,
)
