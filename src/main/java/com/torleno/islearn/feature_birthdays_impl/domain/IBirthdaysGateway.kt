/*
 * Remote calls of the birthdays feature: the list of birthdays, reporting colleagues whose
 * birthdays were seen, and the count of unseen ones, each a suspend call returning an ApiResult.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.data.json.BirthdayUserListResponseJson
import com.torleno.islearn.feature_birthdays_impl.data.json.UnviewedBirthdayCountResponseJson

interface IBirthdaysGateway {
    suspend fun getBirthdays(): ApiResult<BirthdayUserListResponseJson>

    suspend fun markAsViewed(ids: Set<UserUid>): ApiResult<Unit>

    suspend fun getUnreadCount(): ApiResult<UnviewedBirthdayCountResponseJson>
}
