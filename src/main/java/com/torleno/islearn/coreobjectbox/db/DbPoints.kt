package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * Points the user earned for a course on a date.
 */
@Entity
class DbPoints(
    @Id var id: Long = 0,
    var date: Date? = null,
    var title: String = "",
    var points: Long = 0,
)
