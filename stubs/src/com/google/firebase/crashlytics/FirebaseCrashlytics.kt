// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the served library needs the
// build ID that only its Gradle plugin makes, and reports to an outside service. This one writes the
// breadcrumbs, keys, user id and non-fatal errors it is given to the device log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal", throwable)
    }

    fun setUserId(identifier: String) {
        Log.i(TAG, "User: $identifier")
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "$key = $value")
    }

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
