/*
 * Sends the device's Firebase token IDs to the account's server as JSON POST requests, with one
 * path for registering and one for removal. Each call runs inside RemoteExceptionHandler, which is
 * given the current offline state from the network state provider. The server reply is parsed into
 * RegisterDeviceForPUSHResult and reduced to its isSuccess flag. Registration builds the URL,
 * headers and tag from the account data supplied by the requests manager. Unregistration builds
 * them from the passed account data directly.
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

class NotificationsApi(private val networkStateProvider: INetworkStateProvider) : INotificationsApi {

    companion object {
        /**
         * Relative paths that BasicApi.getUrl joins to the account URL; both point at the Android
         * variant of the endpoint.
         */
        private const val REGISTER_PART = "user/device/firebase/register/android"
        private const val UNREGISTER_PART = "user/device/firebase/remove/android"
    }

    // Registration goes through the account requests manager, which may hand over refreshed account data
    override fun registerDeviceForPUSH(accountData: LearnAccountData, firebaseTokensBody: FirebaseTokensBody) =
            RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
                // URL, headers and tag all come from newAccountData, not the accountData argument,
                // so the request targets whichever account the manager hands back.
                BasicApi.accountRequestsManager.request(accountData) { newAccountData ->
                    AndroidNetworking.post(BasicApi.getUrl(newAccountData.accountUrl, REGISTER_PART))
                            .addJSONObjectBody(asJson(firebaseTokensBody))
                            .addHeaders(BasicApi.baseHeaders + newAccountData.getAccountHeaders())
                            .setTag(newAccountData.getAccountTag())
                            .build()
                            .executeForObject(RegisterDeviceForPUSHResult::class.java)
                }.asObject<RegisterDeviceForPUSHResult>().isSuccess
            }

    override fun unregisterDeviceForPUSH(accountData: LearnAccountData, firebaseTokensBody: FirebaseTokensBody) =
            RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
                // Bypasses the requests manager, so the caller's accountData is used as is; the
                // reply is parsed with the same result type as registration.
                AndroidNetworking.post(BasicApi.getUrl(accountData.accountUrl, UNREGISTER_PART))
                        .addJSONObjectBody(asJson(firebaseTokensBody))
                        .addHeaders(BasicApi.baseHeaders + accountData.getAccountHeaders())
                        .setTag(accountData.getAccountTag())
                        .build()
                        .executeForObject(RegisterDeviceForPUSHResult::class.java).asObject<RegisterDeviceForPUSHResult>().isSuccess
            }

    /**
     * Serializes with Gson and reparses into a JSONObject for addJSONObjectBody; a default Gson
     * instance omits a null oldFirebaseInstanceId from the body.
     */
    private fun asJson(firebaseTokensBody: FirebaseTokensBody) = JSONObject(Gson().toJson(firebaseTokensBody))

}
