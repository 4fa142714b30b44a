/*
 * Turns a resources screen error into display text. Unknown and connection errors use the shared
 * core strings, and the two opening failures use this feature's own strings.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.content.res.Resources
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModelError

class ErrorsTextProvider(private val resources: Resources) {
    /**
     * The when has no else branch, so a new error value must get a string here before the code
     * compiles.
     */
    fun from(error: ResourcesAppModelError): String = resources.getString(
        when (error) {
            ResourcesAppModelError.UNKNOWN -> CoreResR.string.unknown_error
            ResourcesAppModelError.NO_CONNECTION -> CoreResR.string.no_internet_connection
            ResourcesAppModelError.OPEN_FILE_ERROR -> R.string.open_in_file_error
            ResourcesAppModelError.OPEN_IN_BROWSER_ERROR -> R.string.open_in_browser_error
        }
    )
}
