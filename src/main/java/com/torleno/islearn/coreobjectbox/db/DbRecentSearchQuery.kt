/*
 * ObjectBox entity for a recent search query with its date.
 */
package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class DbRecentSearchQuery {
    @Id
    var id: Long = 0

    var query: String = ""
        set(value) {
            field = value
            // Each assignment to query also rewrites lowerCaseQuery to match.
            lowerCaseQuery = field.lowercase()
        }

    var lowerCaseQuery: String = ""

    var date: Date? = null
}
