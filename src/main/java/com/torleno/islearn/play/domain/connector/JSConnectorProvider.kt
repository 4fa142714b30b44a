/*
 * Picks the connector script source: the bundled asset when the user's connector version is zero
 * or below, otherwise the stored copy from the injected provider.
 */
package com.torleno.islearn.play.domain.connector

import android.content.Context

import com.torleno.islearn.coreutils.JavaUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

class JSConnectorProvider @Inject constructor(
    private val context: Context,
    private val userProvider: IUserProvider,
    private val connectorFileProvider: IConnectorFileProvider
) {

    suspend fun get(): String {
        return if (userProvider.features.connectorVersion <= 0) {
            JavaUtils.loadAsset(context, LOCAL_CONNECTOR_JS_FILENAME)
        } else {
            // A null from the provider becomes an empty string, so callers always get a non-null
            // String.
            connectorFileProvider.get().orEmpty()
        }
    }

    companion object {
        private const val LOCAL_CONNECTOR_JS_FILENAME = "js/learnapp_connector.js"
    }
}
