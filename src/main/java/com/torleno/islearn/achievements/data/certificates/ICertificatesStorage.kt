package com.torleno.islearn.achievements.data.certificates

import com.torleno.islearn.achievements.domain.certificates.Certificate
import kotlinx.coroutines.flow.Flow

/**
 * Where an employee's certificates are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard.
 */
interface ICertificatesStorage {
    /** The certificates, newest first. */
    fun getCertificates(): Flow<List<Certificate>>

    fun getCertificate(id: Long): Certificate?

    fun updateCertificates(certificates: List<Certificate>)

    fun clearCertificates()
}
