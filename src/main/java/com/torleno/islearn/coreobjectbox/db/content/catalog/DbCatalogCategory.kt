package com.torleno.islearn.coreobjectbox.db.content.catalog

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A catalog category, stored under the server's category id.
 */
@Entity
data class DbCatalogCategory(
    @Id(assignable = true) var id: Long = 0,
    var uid: String? = null,
    var name: String = "",
    var thumbnailUrl: String = "",
    var itemsCount: Int = 0,
)
