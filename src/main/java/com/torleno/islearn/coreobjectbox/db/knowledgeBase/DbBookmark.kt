package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A bookmarked folder or material (uid) and its place among the bookmarks.
 */
@Entity
data class DbBookmark(
    @Id var id: Long = 0,
    var uid: String = "",
    var indexBookmark: Int = 0,
)
