package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The current user's certificates; the user's own list marks none as overdue.
 */
class GetUserCertificatesUseCase(
    private val storage: ICertificatesStorage,
) : IGetCertificatesUseCase {
    override fun invoke(): Flow<List<CertificatePreview>> =
        storage.getCertificates().map { certificates -> certificates.map { CertificatePreview.from(it, isOverdue = false) } }
}
