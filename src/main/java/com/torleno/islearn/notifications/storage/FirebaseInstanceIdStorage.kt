/*
 * Keeps one Firebase instance id in preferences under the FCM_IID key. It wraps the stored string
 * in FirebaseInstanceId on read and unwraps it on write.
 */
package com.torleno.islearn.notifications.storage

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.notifications.domain.FirebaseInstanceId

class FirebaseInstanceIdStorage(
    context: Context
) : INotificationsStorage {
    /**
     * Until the first write, reads return the default value given here.
     */
    private var mFirebaseInstanceId: String by DelegatesExt.preference(context, FCM_IID_TAG, "")

    override fun getFirebaseInstanceId(): FirebaseInstanceId {
        return FirebaseInstanceId(mFirebaseInstanceId)
    }

    override fun setFirebaseInstanceId(value: FirebaseInstanceId) {
        mFirebaseInstanceId = value.value
    }

    companion object {
        private const val FCM_IID_TAG = "FCM_IID"
    }
}
