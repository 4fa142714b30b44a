package com.torleno.islearn.coreobjectbox.db.services

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An external service link of the portal. The id is kept out of the primary constructor, so two
 * services are equal when their url, title and description are.
 */
@Entity
data class DbService(
    var url: String = "",
    var title: String = "",
    var description: String? = null,
) {
    @Id
    var id: Long = 0
}
