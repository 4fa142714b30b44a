/*
 * Reports a message load where both outcomes carry an Observable message list, so on Error callers
 * still receive a stream beside an untyped error.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.Message
import io.reactivex.Observable

internal sealed class LoadMessagesResult {

    class Success(
        val messagesList: Observable<List<Message>>
    ) : LoadMessagesResult()

    class Error(
        val messagesList: Observable<List<Message>>,
        val error: Any
    ) : LoadMessagesResult()
}
