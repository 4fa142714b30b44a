package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A knowledge base workspace and its design settings.
 */
@Entity
data class DbWorkspace(
    @Id var id: Long = 0,
    var uid: String = "",
    var title: String = "",
    var description: String = "",
    var materialsCount: Int = 0,
    var rootFolderId: String = "",
    var backgroundColor: String = "",
    var textColor: String = "",
    var overlayColor: String = "",
    var overlayOpacity: Double = 0.0,
    var thumbnailUrl: String? = null,
)
