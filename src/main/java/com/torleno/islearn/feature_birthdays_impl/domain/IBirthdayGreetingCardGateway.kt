/*
 * Fetches the greeting card's URL as a suspend call wrapped in ApiResult.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.result.ApiResult

interface IBirthdayGreetingCardGateway {
    suspend fun getUrl(): ApiResult<UrlJson>
}
