package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * A certificate the user has earned, stored under the server's certificate id.
 */
@Entity
class DbCertificate(
    @Id(assignable = true) var id: Long = 0,
) {
    var completionDate: Date? = null
    var dueDate: Date? = null
    var contentId: String = ""
    var courseTitle: String = ""
    var certificateUrl: String = ""
    var secureCertificateUrl: String = ""
}
