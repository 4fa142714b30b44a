/*
 * Builds a learner's certificates for a supervisor from the certificates storage, marking as
 * overdue each certificate whose due date is earlier than the current date. flowOn moves the
 * storage collection and this mapping onto the IO context.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A learner's certificates as the supervisor sees them: one whose due date has passed is overdue.
 */
class GetLearnerCertificatesUseCase(
    private val storage: ICertificatesStorage,
    private val currentDateProvider: IDateProvider,
    private val contextProvider: CoroutineContextProvider,
) : IGetCertificatesUseCase {
    override fun invoke(): Flow<List<CertificatePreview>> = storage.getCertificates().map { certificates ->
        val now = currentDateProvider.getCurrentDate()
        // now is read once per emission, so overdue flags are recomputed each time storage emits.
        // A null dueDate is never overdue, and a due date equal to now is not before it, so it is
        // not overdue either.
        certificates.map { CertificatePreview.from(it, isOverdue = it.dueDate?.before(now) == true) }
    }.flowOn(contextProvider.io)
}
