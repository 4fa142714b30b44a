package com.torleno.islearn.coreobjectbox.db.employeeAppraisal

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import java.util.Date

/**
 * An appraisal session the user manages, in serverOrder, with the reviews of its employees.
 */
@Entity
class DbEmployeeAppraisalSession(
    @Id var id: Long = 0,
    var serverOrder: Int = 0,
    var title: String = "",
    var managerServerId: String? = null,
    var managerName: String? = null,
    var managerAvatarUrl: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
) {
    @JvmField
    var reviews: ToMany<DbEmployeeAppraisalReview> = ToMany(this, DbEmployeeAppraisalSession_.reviews)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
