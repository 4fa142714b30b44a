/*
 * Carries a certificate's id, course title and completion date, which may be null.
 */
package com.torleno.islearn.achievements.domain

import java.util.Date

class Certificate(
    val id: Long,
    val completionDate: Date?,
    val courseTitle: String
)
