/*
 * Turns a training type's translation map into a display name; the View and Resources overloads
 * unwrap their arguments down to the map-based version.
 */
package com.torleno.islearn.feature_events_impl.utils

import android.content.res.Resources
import android.view.View
import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_api.types.TrainingType

object TrainingTypeUtils : ITrainingTypeUtils {
    private const val DEFAULT_CODE = "default"

    fun getTypeName(view: View, type: TrainingType?): String = getTypeName(view.resources, type)

    fun getTypeName(resources: Resources, type: TrainingType?): String =
        getTypeName(resources, type?.translations)

    override fun getTypeName(resources: Resources, translations: Map<String, String>?): String {
        val code = resources.getString(R.string.server_trainslation_code)
        // Lookup order is the key from server_trainslation_code, then "default", then the
        // default_training_type string; a null map goes straight to that string.
        return translations?.get(code) ?: translations?.get(DEFAULT_CODE) ?: resources.getString(
            R.string.default_training_type
        )
    }
}
