/*
 * Fetches a test push's payload from the portal on the IO context and turns each top-level field
 * of the JSON reply into a string Bundle entry.
 */
package com.torleno.islearn.feature_push_notifications_impl.data.debug

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

/**
 * Asks the portal for the data of a test push of [type] to the signed-in user.
 */
class TestNotificationsGateway(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val networkStateProvider: INetworkStateProvider,
) {
    suspend fun getTestNotification(type: String): Bundle? = withContext(coroutineContextProvider.io) {
        // Returns null rather than an empty Bundle, so the debugger reports failure instead of
        // handling an empty push.
        if (networkStateProvider.isOffline()) return@withContext null
        val json = BasicApi.get(JsonObject::class.java, TEST_PART, mapOf("notification_type" to type))
        // Every field must be a JSON primitive, because Gson's asString throws on a JSON object
        // and on JSON null.
        bundleOf(*json.entrySet().map { (key, value) -> key to value.asString }.toTypedArray())
    }

    private companion object {
        const val TEST_PART = "user/device/firebase/test_notification"
    }
}
