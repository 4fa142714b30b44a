/*
 * Searches participants by passing the query straight to the injected gateway and returning its
 * Result unchanged, with no thread switching or filtering.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationSearch

import com.torleno.islearn.feature_messaging_impl.app.Result

internal class SearchParticipantUseCase(
    private val searchParticipantGateWay: ISearchParticipantGateway
) : ISearchParticipantUseCase {

    override fun invoke(query: String): Result<List<ParticipantInfo>> =
        searchParticipantGateWay.getParticipantInfo(query)
}
