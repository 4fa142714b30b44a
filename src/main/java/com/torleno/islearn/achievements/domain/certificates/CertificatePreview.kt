/*
 * Holds the certificate fields a preview row needs, plus an overdue flag that the caller decides.
 */
package com.torleno.islearn.achievements.domain.certificates

import java.util.Date

data class CertificatePreview(
    val id: Long,
    val completionDate: Date?,
    val dueDate: Date?,
    val contentTitle: String,
    val isOverdue: Boolean
) {
    companion object {
        /**
         * Copies the id, dates and title unchanged; isOverdue comes only from the argument.
         */
        fun from(certificate: Certificate, isOverdue: Boolean): CertificatePreview {
            return CertificatePreview(
                id = certificate.id,
                completionDate = certificate.completionDate,
                dueDate = certificate.dueDate,
                contentTitle = certificate.contentTitle,
                isOverdue = isOverdue
            )
        }
    }
}
