/*
 * Asks the gateway for the custom greeting card URL and turns any ApiResult.Error into null, so
 * callers see a failure only as a null result.
 */
package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import javax.inject.Inject

class GetCustomGreetingCardUrlUseCase @Inject constructor(
    private val gateway: IBirthdayGreetingCardGateway,
) {

    suspend operator fun invoke(): String? {
        return when (val result = gateway.getUrl()) {
            is ApiResult.Success -> result.data.url
            is ApiResult.Error -> null
        }
    }
}
