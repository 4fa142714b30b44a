/*
 * Reads R.string.language and maps it to a constant by exact name; any other value or a failed
 * lookup yields OTHER.
 */
package com.torleno.islearn.coreutils

import android.content.res.Resources

enum class Language {
    EN, RU, PT, FR, OTHER;

    companion object {
        fun getLanguage(resources: Resources): Language {
            return try {
                valueOf(resources.getString(R.string.language))
            } catch (e: Exception) {
                Language.OTHER
            }
        }
    }
}
