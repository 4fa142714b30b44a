/*
 * Polls the repository until a message fetch succeeds, emitting each failure and then the success
 * on a flow that runs on the IO context, and reports the first failure to analytics.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_legacy.analytics.logMessagesFetchError
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchMessagesUseCase(
    private val repository: ConversationRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    companion object {
        private const val REPEAT_DELAY_MS = 3000L
    }

    /**
     * Lives on the instance and is never reset, so only the first failure across all flows from
     * this instance is logged.
     */
    private var mIsErrorLogged = false

    operator fun invoke(): Flow<GetMessagesResult> =
        flow {
            var result: GetMessagesResult = repository.fetchMessages()
            // Retries every 3000 ms with no limit; for example, two failures then a success emit
            // error, error, Success after about six seconds.
            while (result != GetMessagesResult.Success) {
                if (!mIsErrorLogged) {
                    analyticsLogger.logMessagesFetchError(result)
                    mIsErrorLogged = true
                }
                emit(result)
                delay(REPEAT_DELAY_MS)
                result = repository.fetchMessages()
            }
            emit(result)
        }.flowOn(coroutineContextProvider.io)
}
