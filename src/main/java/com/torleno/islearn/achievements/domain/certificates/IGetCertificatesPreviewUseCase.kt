/*
 * Contract for a per-employee stream of certificate preview states, with a replaceable callback
 * for opening a certificate.
 */
package com.torleno.islearn.achievements.domain.certificates

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface IGetCertificatesPreviewUseCase {
    var onCertificateClickListener: (certificateId: Long, dueDate: Date?, contentTitle: String) -> Unit

    operator fun invoke(employeeId: String): Flow<CertificatesPreviewState>
}
