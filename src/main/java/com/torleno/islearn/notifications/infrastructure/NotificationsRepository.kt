/*
 * Keeps the backend's record of this device's Firebase instance id in step with local storage.
 * register sends the new id together with the previously stored one and saves the new id only
 * after the API call returns. unregister sends the stored id and then clears storage. Exceptions
 * in either path are logged to analytics and printed, not rethrown, so storage keeps its old
 * value.
 */
package com.torleno.islearn.notifications.infrastructure

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.notifications.domain.FirebaseInstanceId
import com.torleno.islearn.notifications.remote.CredentialsJson
import com.torleno.islearn.notifications.remote.IFirebaseMessagingApi
import com.torleno.islearn.notifications.storage.INotificationsStorage

class NotificationsRepository(
    private val accountProvider: IAccountInfoProvider,
    private val storage: INotificationsStorage,
    private val api: IFirebaseMessagingApi,
    private val logger: IAnalyticsLogger
) : INotificationsRepository {

    override fun register() {
        // Reads the current token straight from the Firebase instance; when it is null nothing is
        // registered.
        val newId = com.google.firebase.iid.FirebaseInstanceId.getInstance().token
        if (newId != null) register(FirebaseInstanceId(newId))
    }

    override fun register(newId: FirebaseInstanceId) {
        try {
            // An unchanged id is sent without a previous id to replace
            val oldId = storage.getFirebaseInstanceId().let {
                // For example, a stored id A with a new id A sends an empty old id, while a stored
                // A with a new B sends A as the old id.
                if (it == newId) FirebaseInstanceId.empty() else it
            }
            val credentials = CredentialsJson(
                firebaseInstanceId = newId.value,
                oldFirebaseInstanceId = oldId.value,
                senderId = APPLICATION_ID
            )
            api.register(
                account = accountProvider.account,
                credentials = credentials
            )

            // Saved only after api.register returns, so a failed call leaves the old id stored and
            // the next attempt sends it again as the one to replace.
            storage.setFirebaseInstanceId(newId)
        }
        catch (e: Exception) {
            logger.log(e)
            e.printStackTrace()
        }
    }

    /**
     * The stored id is sent as firebaseInstanceId with no oldFirebaseInstanceId; it is cleared only
     * if the call succeeds.
     */
    override fun unregister() {
        try {
            val oldId = storage.getFirebaseInstanceId()
            val credentials = CredentialsJson(
                firebaseInstanceId = oldId.value,
                oldFirebaseInstanceId = null,
                senderId = APPLICATION_ID
            )
            api.unregister(
                account = accountProvider.account,
                credentials = credentials
            )

            storage.setFirebaseInstanceId(FirebaseInstanceId.empty())
        }
        catch (e: Exception) {
            logger.log(e)
            e.printStackTrace()
        }
    }

    private companion object {
        const val APPLICATION_ID = "YOUR_FIREBASE_SENDER_ID"
    }
}
