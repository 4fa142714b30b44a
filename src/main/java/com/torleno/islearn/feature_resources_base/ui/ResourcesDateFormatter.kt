/*
 * Builds display strings for resources by filling placeholders in templated string resources, one
 * template for the date and one for each size unit.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.content.res.Resources

import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_resources_base.R

import java.text.SimpleDateFormat
import java.util.Date

class ResourcesDateFormatter(private val androidRes: Resources) : IResourcesFormatter {
  override fun formatCreationDate(dateInMillis: Long): String {
    val date = Date(dateInMillis)
    val dateFormat = androidRes.getString(R.string.resource_item_added_at_format)
    return androidRes.expandTemplateToString(R.string.resource_item_added_at) {
      // A new SimpleDateFormat is built on each call from the pattern resource, using the default
      // locale. Its output fills the "date" placeholder.
      val formattedDate = SimpleDateFormat(dateFormat).format(date)
      replaceTo("date", formattedDate)
    }
  }

  override fun formatSize(size: Long): String {
    // Units are binary: bytes divided by 1024 twice give MB, and once more give GB. Above half a
    // GB the GB template is used, otherwise the MB one, each with one decimal in the default
    // locale. Example: 629,145,600 bytes is 600 MB or 0.586 GB, giving "0.6" in GB. By contrast,
    // 524,288,000 bytes is 0.488 GB, so it shows "500.0" in MB.
    val sizeMb = size.toDouble() / 1024 / 1024
    val sizeGb = sizeMb / 1024
    if (sizeGb > 0.5) {
      return androidRes.expandTemplateToString(R.string.resource_size_unit_gb) {
        replaceTo("size", String.format("%.1f", sizeGb))
      }
    } else {
      return androidRes.expandTemplateToString(R.string.resource_size_unit_mb) {
        replaceTo("size", String.format("%.1f", sizeMb))
      }
    }
  }
}
