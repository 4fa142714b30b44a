package com.torleno.islearn.achievements.presentation.certificates

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class CertificatesEvent {
    class ShowError(val error: DomainError) : CertificatesEvent()

    /** Saving a learner's certificate needs the storage permission. */
    object RequestDownloadPermission : CertificatesEvent()
}
