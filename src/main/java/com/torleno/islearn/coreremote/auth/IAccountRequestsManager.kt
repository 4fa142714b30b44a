package com.torleno.islearn.coreremote.auth

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

/**
 * Runs requests on behalf of the signed-in user, with credentials that are valid for the request.
 */
interface IAccountRequestsManager {
    fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any>
}
