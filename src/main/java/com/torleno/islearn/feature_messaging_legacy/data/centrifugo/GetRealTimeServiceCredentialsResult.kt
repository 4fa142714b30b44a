/*
 * Represents a credentials request outcome as either Success with the credentials or Error with a
 * MessagingError reason.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo


sealed class GetRealTimeServiceCredentialsResult {

    /**
     * Being sealed, a when over Success and Error needs no else branch.
     */
    class Error(val error: MessagingError) :
        GetRealTimeServiceCredentialsResult()

    class Success(val data: RealTimeServiceCredentials) :
        GetRealTimeServiceCredentialsResult()

    /**
     * Only ExceptionOccurred keeps the underlying exception; the other failures carry nothing.
     */
    sealed class MessagingError {
        object Unknown: MessagingError()
        object NoConnection: MessagingError()
        class ExceptionOccurred(val ex: Exception): MessagingError()
    }
}
