package com.torleno.islearn.coreobjectbox.db.knowledgeBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A folder icon image, as PNG in three scales and as SVG.
 */
@Entity
data class DbIcon(
    @Id var id: Long = 0,
    var uid: String = "",
    var pngUrlX1: String = "",
    var pngUrlX2: String = "",
    var pngUrlX4: String = "",
    var svgUrl: String = "",
)
