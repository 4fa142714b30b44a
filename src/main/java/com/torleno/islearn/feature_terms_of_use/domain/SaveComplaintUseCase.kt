/*
 * Builds a complaint from the user's input on the io dispatcher, stores it locally, and then asks
 * ComplaintAutoSender to start watching the network. Sending is left to the sender and does not
 * happen in this call.
 */
package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime

class SaveComplaintUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userProvider: IUserProvider,
    private val storage: IComplaintStorage,
    private val complaintAutoSender: ComplaintAutoSender
) {

    suspend operator fun invoke(
        source: ComplaintSource,
        cause: ComplaintCause?,
        info: String
    ) {
        withContext(coroutineContextProvider.io) {
            // An id of 0 leaves the id to the storage layer. A user without a uid is stored with
            // an empty userId.
            val complaint = Complaint(
                id = 0,
                userId = userProvider.user.uid?.value ?: "",
                source = source,
                cause = cause,
                text = info,
                date = ZonedDateTimeUtils.asServerDateTime(ZonedDateTime.now())
            )
            storage.save(complaint)
            // This must come after save, because the sender's canStartObserving only returns true
            // when storage is not empty.
            complaintAutoSender.tryStartObserving()
        }
    }
}
