/*
 * Fetches birthdays from the gateway, maps them and replaces the stored list. Before replacing, it
 * finds users viewed locally whose fetched copy is unviewed and passes their ids to
 * sendReadBirthdays. On fetch failure, it returns an error only when storage is empty.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class RefreshBirthdaysUseCase @Inject constructor(
    private val gateway: IBirthdaysGateway,
    private val storage: IBirthdaysStorage,
    private val mapper: BirthdaysMapper,
    private val sendReadBirthdays: SendReadBirthdaysUseCase
) {

    suspend operator fun invoke(): ApiResult<Unit> {
        return when (val result = gateway.getBirthdays()) {
            is ApiResult.Success -> {
                // Only the flow's first emission is read. A null becomes an empty list, so with
                // nothing stored no ids are sent.
                val currentBirthdays = storage.getAll().firstOrNull().orEmpty()
                val newBirthdays = mapper.mapToBirthdays(result.data)
                // Users already viewed locally whose fresh copy is still unviewed
                val newlyViewedEmployeeIds = currentBirthdays.filter { currentUser ->
                    val newUser = newBirthdays.find { it.userUid == currentUser.userUid }
                    // For example, a user who is viewed locally but unviewed in the fetch is
                    // included. Users absent from the fetch are skipped.
                    newUser != null && !newUser.viewed && currentUser.viewed
                }.map { it.userUid }
                    .toSet()
                if (newlyViewedEmployeeIds.isNotEmpty()) {
                    sendReadBirthdays(newlyViewedEmployeeIds)
                }
                storage.update(newBirthdays)
                ApiResult.Success(Unit)
            }
            is ApiResult.Error -> {
                // Stored data turns a failed fetch into success, so the error is returned only
                // when there is nothing stored.
                if (storage.isEmpty()) {
                    ApiResult.Error(result.errorType)
                } else {
                    ApiResult.Success(Unit)
                }
            }
        }
    }
}
