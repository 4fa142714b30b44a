/*
 * Request manager with no logged-in user: request never runs the body and always returns a failed
 * response carrying a "User not authorized" ANError.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.androidnetworking.common.ANResponse
import com.androidnetworking.error.ANError
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

class AnonymousAccountRequestsManager : IAccountRequestsManager {
    override fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any> {
        return ANResponse.failed<Any>(ANError("User not authorized"))
    }
}
