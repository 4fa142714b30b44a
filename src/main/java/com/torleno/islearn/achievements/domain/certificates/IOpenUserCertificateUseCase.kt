package com.torleno.islearn.achievements.domain.certificates

import kotlinx.coroutines.flow.Flow

/**
 * Downloads one of the current user's certificates and reports how far it got.
 */
interface IOpenUserCertificateUseCase {
    operator fun invoke(certificateId: Long): Flow<CertificateDownloadState>
}
