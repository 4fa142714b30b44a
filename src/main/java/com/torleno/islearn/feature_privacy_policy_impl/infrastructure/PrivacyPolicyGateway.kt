/*
 * Fetches the privacy policy and posts the user's acceptance of a policy version through BasicApi,
 * turning server error codes and thrown exceptions into a domain Result. Both public methods run
 * their request block inside wrapRequest. It returns NoConnection at once when offline. Otherwise
 * it gets the current user and runs the block. Any exception is logged to analytics and converted
 * by toApiError.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_privacy_policy_impl.domain.Error
import com.torleno.islearn.feature_privacy_policy_impl.domain.IPrivacyPolicyGateway
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicy
import com.torleno.islearn.feature_privacy_policy_impl.domain.Result
import org.json.JSONObject
import javax.inject.Inject

class PrivacyPolicyGateway @Inject constructor(
    private val userProvider: IUserRepository,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
): IPrivacyPolicyGateway {
    /**
     * Used only to serialize the accept request body.
     */
    private val mJsonParser = Gson()

    /**
     * Only SUCCESS produces a PrivacyPolicy, built from the response url and version. This when is
     * an expression with no else branch, so a new ErrorCode value makes it fail to compile until
     * it is handled.
     */
    override suspend fun getPrivacyPolicy(): Result<PrivacyPolicy> = wrapRequest {
        val info = BasicApi.get(PrivacyPolicyInfoJson::class.java,
            SECURITY_POLICY)
        when (info.errorCode) {
            ErrorCode.SECURITY_POLICY_DISABLED -> Result.Error(Error.SecurityPolicyDisabled)
            ErrorCode.INVALID_SECURITY_POLICY_VERSION -> Result.Error(Error.InvalidSecurityPolicyVersion)
            ErrorCode.SUCCESS -> {
                Result.Success(PrivacyPolicy(info.url, info.version))
            }
            ErrorCode.PERMISSION_DENIED -> Result.Error(Error.Unknown)
        }
    }

    override suspend fun acceptPrivacyPolicy(version: Int): Result<Unit> = wrapRequest {
        // AcceptBodyJson is first serialized by Gson, for example with version 3, and then parsed
        // into an org.json JSONObject, which is the type passed as the post body.
        val body = JSONObject(mJsonParser.toJson(AcceptBodyJson(version = version)))
        val acceptResult = BasicApi.post(AcceptResultJson::class.java,
            ACCEPT_PATH, body = body)
        when(acceptResult.errorCode) {
            ErrorCode.SUCCESS -> Result.Success(Unit)
            ErrorCode.INVALID_SECURITY_POLICY_VERSION -> Result.Error(Error.InvalidSecurityPolicyVersion)
            ErrorCode.SECURITY_POLICY_DISABLED -> Result.Error(Error.SecurityPolicyDisabled)
            ErrorCode.PERMISSION_DENIED -> Result.Error(Error.Unknown)
        }
    }

    /**
     * The offline check runs before getUser, so nothing is requested while offline. Only Exception
     * subclasses are caught and mapped; other Throwables propagate to the caller.
     */
    private fun <T> wrapRequest(
        request: (LearnUser) -> Result<T>,
    ): Result<T> {
        if (networkStateProvider.isOffline()) {
            return Result.Error(Error.NoConnection)
        }
        return try {
            request(userProvider.getUser())
        } catch (ex: Exception) {
            analyticsLogger.log(ex)
            Result.Error(toApiError(ex))
        }
    }

    /**
     * A DomainException with a cancelled request, wrong certificate or connection error, and any
     * RemoteRepoException, become ServerError. Every other exception becomes Unknown.
     */
    private fun toApiError(exception: Exception): Error {
        return when (exception) {
            is DomainException -> when (exception.error) {
                DomainError.REQUEST_CANCELED,
                DomainError.WRONG_CERTIFICATE,
                DomainError.SERVER_CONNECTION_ERROR -> Error.ServerError
                else -> Error.Unknown
            }
            is RemoteRepoException -> Error.ServerError
            else -> Error.Unknown
        }
    }

    companion object {
        /**
         * These are relative paths handed to BasicApi.
         */
        private const val SECURITY_POLICY = "security_policy"
        private const val ACCEPT_PATH = "security_policy/user/accept"
    }
}
