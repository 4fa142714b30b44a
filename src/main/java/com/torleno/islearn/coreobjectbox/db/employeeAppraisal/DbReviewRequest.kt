package com.torleno.islearn.coreobjectbox.db.employeeAppraisal

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * A review that is still to be sent, as JSON, and how often sending it was tried.
 */
@Entity
class DbReviewRequest(
    @Id var id: Long = 0,
    var request: String = "",
    var requestId: String = "",
    var reviewId: String = "",
    var cacheDate: Date? = null,
    var lastSendAttempt: Date? = null,
    var countSendAttempt: Int = 0,
)
