/*
 * Stores pushes as a capped JSON array in private shared preferences. save() turns a Bundle into a
 * JSON object of string values and puts it at the front of the stored array.
 */
package com.torleno.islearn.feature_push_notifications_impl.data.debug

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * The data of the last pushes received, newest first, for the debug menu.
 */
class PushNotificationDebugStorage @Inject constructor(context: Context) {
    private val mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun save(extras: Bundle) {
        // Values are stored as their toString() text, so their types are lost. Keys whose value is
        // null are left out, because JSONObject.put with a null value removes the key.
        val push = JSONObject().apply { extras.keySet().forEach { put(it, extras.get(it)?.toString()) } }
        val pushes = JSONArray(mPreferences.getString(PUSHES, "[]"))
        val kept = JSONArray().put(push)
        // Keeps at most MAX_COUNT - 1 older entries behind the new one. For example, with 50
        // stored, the new push plus 49 remain and the oldest is dropped.
        for (i in 0 until minOf(pushes.length(), MAX_COUNT - 1)) kept.put(pushes.get(i))
        mPreferences.edit { putString(PUSHES, kept.toString()) }
    }

    private companion object {
        const val PREFERENCES = "push_notifications_debug"
        const val PUSHES = "pushes"
        const val MAX_COUNT = 50
    }
}
