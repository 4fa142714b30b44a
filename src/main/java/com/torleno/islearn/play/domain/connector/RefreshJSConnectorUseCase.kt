package com.torleno.islearn.play.domain.connector

import com.torleno.islearn.corecontent.domain.downloads.IJSConnectorRefresher
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.play.data.ConnectorFileManager
import com.torleno.islearn.play.data.connector.JSConnectorGateway

import javax.inject.Inject

class RefreshJSConnectorUseCase @Inject constructor(
    private val gateway: JSConnectorGateway,
    private val connectorFileManager: ConnectorFileManager,
    private val userProvider: IUserProvider
) : IJSConnectorRefresher {

    /**
     * Fetches only when connectorVersion is 1 or more. Below that, JSConnectorProvider reads the
     * bundled asset, so nothing is downloaded.
     */
    override suspend fun invoke(): ApiResult<Unit> {
        return if (userProvider.features.connectorVersion < 1) {
            // No connector version set. Does nothing
            ApiResult.Success(Unit)
        } else {
            when (val result = gateway.getConnector()) {
                is ApiResult.Success -> {
                    // Got some data. Try to save and check if data was really saved
                    connectorFileManager.save(result.data)
                    // Reading the file back after saving checks that the write took effect. A null
                    // or blank result is reported as an Unknown error, even though the download
                    // itself succeeded.
                    if (!connectorFileManager.get().isNullOrBlank()) {
                        ApiResult.Success(Unit)
                    } else {
                        ApiResult.Error(ApiResult.ErrorType.Unknown)
                    }
                }
                is ApiResult.Error -> {
                    // Request failed. Fall back to the previously saved connector, if any
                    if (connectorFileManager.get() == null) {
                        // No earlier copy exists, so the request's error is passed on.
                        ApiResult.Error(result.errorType)
                    } else {
                        // The previously saved connector is still usable, so the failed refresh
                        // counts as success.
                        ApiResult.Success(Unit)
                    }
                }
            }
        }
    }
}
