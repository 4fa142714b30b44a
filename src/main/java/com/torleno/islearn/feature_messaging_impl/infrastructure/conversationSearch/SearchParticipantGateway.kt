/*
 * Searches messaging participants over the network and returns a Result instead of throwing.
 * getParticipantInfo builds the request, and wrapRequest runs it. wrapRequest checks connectivity
 * first, then loads the account and passes it to the request. Any exception is logged and turned
 * into an Error by toApiError. Only the three injected providers are shared, and no state is kept
 * between calls.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationSearch

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_messaging_impl.app.Error
import com.torleno.islearn.feature_messaging_impl.app.Result
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ISearchParticipantGateway
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo

class SearchParticipantGateway(
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : ISearchParticipantGateway {

    /**
     * Sends the query as the user_search_query_string parameter to messaging/participant_list,
     * then maps the parsed ParticipantListJson to ParticipantInfo values.
     */
    override fun getParticipantInfo(query: String): Result<List<ParticipantInfo>> {
        return wrapRequest { accountData: LearnAccountData ->
            BasicApi.getDataWithQuery(
                ParticipantListJson::class.java,
                accountData,
                PATH_SEARCH_PARTICIPANTS,
                mapOf(USER_SEARCH_QUERY_STRING to query)
            ).toParticipantInfoList()
        }
    }

    private fun <T> wrapRequest(request: (LearnAccountData) -> T): Result<T> {
        // When offline, this returns NoConnection at once, so neither the account lookup nor the
        // request runs.
        if (networkStateProvider.isOffline()) {
            return Result.Error(Error.NoConnection)
        }
        return try {
            // The account lookup sits inside the try, so a failure there also becomes an Error.
            val accountData = accountInfoProvider.getAccount()
            Result.Success(request(accountData))
        } catch (e: Exception) {
            analyticsLogger.log(e)
            e.printStackTrace()
            Result.Error(toApiError(e))
        }
    }

    private fun toApiError(e: Exception): Error {
        return if (e is DomainException) {
            // Certificate, connection and cancellation errors count as server errors; any other
            // domain error is reported as an exception.
            when (e.error) {
                DomainError.WRONG_CERTIFICATE,
                DomainError.SERVER_CONNECTION_ERROR,
                DomainError.REQUEST_CANCELED -> Error.ServerError(e)
                else -> Error.ExceptionOccurred(e)
            }
        } else if (e is RemoteRepoException) {
            Error.ServerError(e)
        } else {
            Error.ExceptionOccurred(e)
        }
    }

    companion object {
        private const val PATH_SEARCH_PARTICIPANTS = "messaging/participant_list"
        private const val USER_SEARCH_QUERY_STRING = "user_search_query_string"
    }
}
