/*
 * Declares a callable that opens a certificate by id and emits its download states.
 */
package com.torleno.islearn.achievements.domain

import io.reactivex.Observable

interface IOpenCertificateUseCase {
    operator fun invoke(certificateId: Long): Observable<CertificateDownloadState>
}
