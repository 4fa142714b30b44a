package com.torleno.islearn.achievements.domain.certificates

import java.util.Date

/**
 * What the certificates preview shows: nothing (the feature is off), an empty note, or the first
 * certificates with the count of the others.
 */
sealed class CertificatesPreviewState {
    object Disabled : CertificatesPreviewState()

    object Empty : CertificatesPreviewState()

    data class ShowCertificates(
        val certificates: List<CertificatePreview>,
        val othersCount: Int,
        val onOpenCertificate: (certificateId: Long, dueDate: Date?, contentTitle: String) -> Unit,
        val onShowMoreListener: () -> Unit,
    ) : CertificatesPreviewState()
}
