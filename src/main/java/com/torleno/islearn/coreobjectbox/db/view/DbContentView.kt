package com.torleno.islearn.coreobjectbox.db.view

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The view state the server gave for a content item, on its own (courseId null) or within a
 * course, so that the next view goes on from it.
 */
@Entity
data class DbContentView(
    @Id var id: Long = 0,
    var contentId: Long = 0,
    var courseId: Long? = null,
    var keyAccess: String? = null,
    var lastState: String = "",
    var contentItemViewId: Long? = null,
    var lastViewEndTime: Int? = null,
)
