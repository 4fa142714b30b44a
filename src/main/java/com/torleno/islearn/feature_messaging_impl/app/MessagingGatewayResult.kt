package com.torleno.islearn.feature_messaging_impl.app

/**
 * Success requires a non-null payload; Error carries no data.
 */
sealed class MessagingGatewayResult<T> {
    class Success<T : Any>(val data: T): MessagingGatewayResult<T>()
    class Error(val error: MessagingGatewayError): MessagingGatewayResult<Nothing>()
}
