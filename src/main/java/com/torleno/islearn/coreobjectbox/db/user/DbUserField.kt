package com.torleno.islearn.coreobjectbox.db.user

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A field of the user's profile, and whether and how far the user may edit it.
 */
@Entity
data class DbUserField(
    @Id var id: Long = 0,
    var fieldId: String = "",
    var type: String? = null,
    var value: String? = null,
    var isEditable: Boolean = false,
    var maxSize: Int? = null,
)
