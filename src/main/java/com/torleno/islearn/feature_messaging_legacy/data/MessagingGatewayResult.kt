/*
 * Carries a gateway call's outcome: non-null data on success, or a MessagingGatewayError.
 */
package com.torleno.islearn.feature_messaging_legacy.data

sealed class MessagingGatewayResult<out T> {
    class Success<T : Any>(val data: T): MessagingGatewayResult<T>()
    /**
     * Because T is covariant, this Nothing-typed error fits a result of any type.
     */
    class Error(val error: MessagingGatewayError): MessagingGatewayResult<Nothing>()
}
