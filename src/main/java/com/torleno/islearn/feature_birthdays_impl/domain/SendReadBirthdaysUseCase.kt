/*
 * Reports the given colleagues' birthdays to the portal as seen through
 * BirthdaysGateway.markAsViewed, returning its ApiResult unchanged.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysGateway
import javax.inject.Inject

/**
 * The internal constructor limits direct construction to this module.
 */
class SendReadBirthdaysUseCase @Inject internal constructor(
    private val gateway: BirthdaysGateway,
) {

    suspend operator fun invoke(ids: Set<UserUid>): ApiResult<Unit> = gateway.markAsViewed(ids)
}
