package com.torleno.islearn.feature_push_notifications_impl.data.remote

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_push_notifications_impl.BuildConfig
import org.json.JSONObject
import javax.inject.Inject

/**
 * Registers this device's push token with the portal for the signed-in user, and removes it.
 */
class PushNotificationsGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
) {
    /**
     * [oldToken] is the token this one replaces on the portal, if any. False when offline or refused.
     */
    fun register(token: String, oldToken: String?): Boolean = send(REGISTER_PART, token, oldToken)

    fun unregister(token: String): Boolean = send(UNREGISTER_PART, token, null)

    private fun send(path: String, token: String, oldToken: String?): Boolean {
        if (networkStateProvider.isOffline()) return false
        val body = JSONObject()
            .put("firebaseInstanceId", token)
            .put("oldFirebaseInstanceId", oldToken ?: JSONObject.NULL)
            .put("senderId", BuildConfig.FIREBASE_SENDER_ID)
        return BasicApi.post(ResultJson::class.java, path, body = body).code == SUCCESS
    }

    private data class ResultJson(@SerializedName("code") val code: Int)

    private companion object {
        const val REGISTER_PART = "user/device/firebase/register/android"
        const val UNREGISTER_PART = "user/device/firebase/remove/android"
        const val SUCCESS = 1
    }
}
