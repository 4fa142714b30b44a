/*
 * Posts the device's credentials to an account's server to register it for push messages or remove
 * it. Each call builds a URL from the account's base URL and a fixed path. It sends the
 * credentials as a JSON body with the base and account headers and parses the reply as
 * RegisterFirebaseDeviceResultJson. Both calls run inside RemoteExceptionHandler, which is given
 * the current offline state, and the parsed result is thrown away.
 */
package com.torleno.islearn.notifications.remote

import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.getAccountHeaders
import com.torleno.islearn.coreremote.extensions.getAccountTag
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

import org.json.JSONObject

class FirebaseMessagingApi(
    private val networkStateProvider: INetworkStateProvider
) : IFirebaseMessagingApi {

    override fun register(
        account: LearnAccountData,
        credentials: CredentialsJson
    ) {
        RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            AndroidNetworking.post(
                BasicApi.getUrl(
                    account.accountUrl,
                    REGISTER_PART
                )
            )
                .addJSONObjectBody(asJson(credentials))
                .addHeaders(BasicApi.getBaseHeaders() + account.getAccountHeaders())
                .setTag(account.getAccountTag())
                .build()
                .executeForObject(RegisterFirebaseDeviceResultJson::class.java)
                .asObject() as RegisterFirebaseDeviceResultJson
        }
    }

    /**
     * Same request as register with a different path; the reply is parsed with the same result
     * type.
     */
    override fun unregister(
        account: LearnAccountData,
        credentials: CredentialsJson
    ) {
        RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            AndroidNetworking.post(
                BasicApi.getUrl(
                    account.accountUrl,
                    UNREGISTER_PART
                )
            )
                .addJSONObjectBody(asJson(credentials))
                .addHeaders(BasicApi.getBaseHeaders() + account.getAccountHeaders())
                .setTag(account.getAccountTag())
                .build()
                .executeForObject(RegisterFirebaseDeviceResultJson::class.java)
                .asObject() as RegisterFirebaseDeviceResultJson
        }
    }

    /**
     * Going through Gson makes the JSON keys match the SerializedName annotations; the string is
     * then wrapped as a JSONObject for the request body.
     */
    private fun asJson(credentials: CredentialsJson) =
        JSONObject(Gson().toJson(credentials))

    companion object {
        // Both paths are joined to the account URL by BasicApi.getUrl.
        private const val REGISTER_PART = "user/device/firebase/register/android"
        private const val UNREGISTER_PART = "user/device/firebase/remove/android"
    }
}
