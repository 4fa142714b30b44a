/*
 * Formats a byte count as a whole number in the largest binary unit it reaches. It uses FileUtils
 * thresholds and the matching string template.
 */
package com.torleno.islearn.coreutils.files

import android.content.res.Resources
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import kotlin.math.roundToInt

class FileSizeStringFormatter(private val resources: Resources) {

    fun format(size: Long): String {
        // Example: 1,048,575 bytes is below MEGABYTE, so it stays in kilobytes and rounds up to
        // 1024.
        val unit = when {
            size < FileUtils.KILOBYTE -> FileUtils.FileSizeUnit.BYTE
            size < FileUtils.MEGABYTE -> FileUtils.FileSizeUnit.KILOBYTE
            size < FileUtils.GIGABYTE -> FileUtils.FileSizeUnit.MEGABYTE
            else -> FileUtils.FileSizeUnit.GIGABYTE
        }
        // We should round ALL the units into human readable numbers.
        // 3.5 MB => 4 MB etc.
        val roundedValue = FileUtils.getFileSizeInUnitsAsDouble(size, unit).roundToInt()
        val unitTemplate = when (unit) {
            FileUtils.FileSizeUnit.BYTE -> R.string.resource_size_unit_b
            FileUtils.FileSizeUnit.KILOBYTE -> R.string.resource_size_unit_kb
            FileUtils.FileSizeUnit.MEGABYTE -> R.string.resource_size_unit_mb
            FileUtils.FileSizeUnit.GIGABYTE -> R.string.resource_size_unit_gb
        }
        // Only the rounded integer is inserted into the size placeholder, with no locale
        // formatting.
        return resources.expandTemplateToString(unitTemplate) {
            replaceTo("size", roundedValue.toString())
        }
    }

}
