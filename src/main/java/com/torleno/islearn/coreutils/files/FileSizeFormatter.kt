/*
 * Turns a byte count into a localized size string with one decimal place. It uses gigabytes above
 * half a gigabyte and megabytes otherwise, and fills the chosen template's size placeholder.
 */
package com.torleno.islearn.coreutils.files

import android.content.res.Resources
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.extensions.adaptedLocale

class FileSizeFormatter(private val resources: Resources) {

    companion object {
        private const val ONE_MB_IN_BYTES = 1024.0
        private const val HALF = 0.5
    }

    fun formatSize(size: Long): String {
        val megabytes = size / ONE_MB_IN_BYTES / ONE_MB_IN_BYTES
        val gigabytes = megabytes / ONE_MB_IN_BYTES

        // Example: 629,145,600 bytes is 600 MB, or 0.586 GB; that is above 0.5, so the GB template
        // receives "0.6".
        return if (gigabytes > HALF) resources.expandTemplateToString(R.string.resource_size_unit_gb) {
            val formattedGigabytes = String.format(resources.adaptedLocale, "%.1f", gigabytes)
            replaceTo("size", formattedGigabytes)
        }
        else resources.expandTemplateToString(R.string.resource_size_unit_mb) {
            val formattedMegabytes = String.format(resources.adaptedLocale, "%.1f", megabytes)
            replaceTo("size", formattedMegabytes)
        }
    }

}
