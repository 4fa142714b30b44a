package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import javax.inject.Inject
import kotlinx.coroutines.withContext

class MarkAsViewedUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val storage: IBirthdaysStorage,
) {

    /**
     * Marks the birthdays as seen on the device; gives those that were new, to be sent to the portal.
     */
    suspend operator fun invoke(ids: Set<UserUid>): Set<UserUid> = withContext(coroutineContextProvider.io) {
        storage.markAsViewed(ids)
    }
}
