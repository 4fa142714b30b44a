package com.torleno.islearn.feature_events_api.utils

import android.content.res.Resources

/**
 * Names a training type in the app's language from the names the portal gives it.
 */
interface ITrainingTypeUtils {
    fun getTypeName(resources: Resources, translations: Map<String, String>?): String
}
