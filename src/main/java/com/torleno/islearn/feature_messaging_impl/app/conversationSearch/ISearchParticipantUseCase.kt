/*
 * Use-case contract that searches participants by a text query and wraps the answer in a Result.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationSearch

import com.torleno.islearn.feature_messaging_impl.app.Result

interface ISearchParticipantUseCase {
    fun invoke(query: String): Result<List<ParticipantInfo>>
}
