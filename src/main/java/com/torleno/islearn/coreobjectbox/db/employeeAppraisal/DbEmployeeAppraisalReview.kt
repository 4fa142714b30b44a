package com.torleno.islearn.coreobjectbox.db.employeeAppraisal

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The review of one employee in an appraisal session, in serverOrder; progress is unknown until
 * the review is started.
 */
@Entity
class DbEmployeeAppraisalReview(
    @Id var id: Long = 0,
    var serverId: String = "",
    var serverOrder: Int = 0,
    var progress: Int? = null,
    var employeeServerId: String = "",
    var employeeName: String = "",
    var employeePosition: String? = null,
    var employeeAvatarUrl: String? = null,
)
