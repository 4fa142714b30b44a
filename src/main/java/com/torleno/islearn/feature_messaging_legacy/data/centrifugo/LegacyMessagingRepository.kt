/*
 * Asks LegacyCentrifugoGateway for the realtime credentials and re-wraps its result in
 * GetRealTimeServiceCredentialsResult, so callers above never see gateway types.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError
import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayResult

/**
 * The credentials of the realtime server the first version's notifications come from.
 */
class LegacyMessagingRepository(
    private val gateway: LegacyCentrifugoGateway,
) {
    suspend fun getRealTimeServiceCredentials(): GetRealTimeServiceCredentialsResult {
        // Nothing is caught here, so anything getCredentials throws goes on to the caller.
        return when (val credentials = gateway.getCredentials()) {
            is MessagingGatewayResult.Success -> {
                GetRealTimeServiceCredentialsResult.Success(credentials.data)
            }
            is MessagingGatewayResult.Error -> {
                GetRealTimeServiceCredentialsResult.Error(
                    when (val error = credentials.error) {
                        // NoConnection and ExceptionOccurred keep their meaning, and the exception
                        // is passed on for the handler to log. Any other gateway error becomes
                        // Unknown.
                        MessagingGatewayError.NoConnection -> GetRealTimeServiceCredentialsResult.MessagingError.NoConnection
                        is MessagingGatewayError.ExceptionOccurred -> GetRealTimeServiceCredentialsResult.MessagingError.ExceptionOccurred(error.ex)
                        else -> GetRealTimeServiceCredentialsResult.MessagingError.Unknown
                    }
                )
            }
        }
    }
}
