package com.torleno.islearn.achievements.domain.certificates

import kotlinx.coroutines.flow.Flow

/**
 * An employee's certificates as the screens show them, newest first.
 */
interface IGetCertificatesUseCase {
    operator fun invoke(): Flow<List<CertificatePreview>>
}
