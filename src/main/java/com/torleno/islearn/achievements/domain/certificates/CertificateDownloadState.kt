/*
 * Closed set of states that opening a certificate emits: an InProgress singleton, Success with a
 * file path, or Error with a domain error.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class CertificateDownloadState {
    object InProgress: CertificateDownloadState()
    class Success(val certificatePath: String): CertificateDownloadState()
    class Error(val error: DomainError): CertificateDownloadState()
}
