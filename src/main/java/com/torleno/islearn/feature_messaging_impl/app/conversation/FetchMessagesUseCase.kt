package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_impl.app.logMessagesFetchError
import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchMessagesUseCase(
    private val repository: ConversationRepository,
    private val analyticsLogger: IAnalyticsLogger
) {

    companion object {
        private const val REPEAT_DELAY_MS = 3000L
    }

    /**
     * Held per instance, so only the first failure across all invocations of this object is
     * logged.
     */
    private var mIsErrorLogged = false

    suspend fun invoke(): Flow<GetMessagesResult> =
        flow {
            var result: GetMessagesResult = repository.fetchMessages()

            // Retries every 3000 ms until success, emitting each failure. The flow ends only after
            // emitting Success or on cancellation.
            while (result != GetMessagesResult.Success) {

                if (!mIsErrorLogged) {
                    logMessagesFetchError(analyticsLogger, result)
                    mIsErrorLogged = true
                }
                emit(result)

                delay(REPEAT_DELAY_MS)

                result = repository.fetchMessages()
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
}
