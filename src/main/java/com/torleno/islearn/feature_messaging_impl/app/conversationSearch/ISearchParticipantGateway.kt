/*
 * Looks up participants matching a text query and returns a Result.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationSearch

import com.torleno.islearn.feature_messaging_impl.app.Result

interface ISearchParticipantGateway {
    fun getParticipantInfo(query: String): Result<List<ParticipantInfo>>
}
