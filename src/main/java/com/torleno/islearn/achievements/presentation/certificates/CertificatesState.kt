/*
 * Holds the certificates screen's immutable UI state; default builds the starting value, which the
 * view model then replaces only through copy.
 */
package com.torleno.islearn.achievements.presentation.certificates

import com.torleno.islearn.achievements.domain.certificates.CertificatePreview

data class CertificatesState(
    val isLearner: Boolean,
    val certificates: List<CertificatePreview>,
    val isRefreshing: Boolean,
    val isWaitCertificate: Boolean,
    val learnerId: String?
) {
    companion object {
        /**
         * A null learnerId gives isLearner false; the list starts empty and both busy flags start
         * false.
         */
        fun default(learnerId: String?) =
            CertificatesState(
                isLearner = learnerId != null,
                certificates = emptyList(),
                isRefreshing = false,
                isWaitCertificate = false,
                learnerId = learnerId
            )
    }
}
