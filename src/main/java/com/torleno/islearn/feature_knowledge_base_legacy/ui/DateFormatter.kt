/*
 * Turns an epoch-millisecond creation time into the localized "added at" text. The date pattern
 * comes from string resources, SimpleDateFormat renders it in the default locale and time zone,
 * and the result fills the template's date placeholder.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.content.res.Resources

import com.torleno.islearn.coreutils.R
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString

import java.text.SimpleDateFormat
import java.util.Date

class DateFormatter(
    private val resources: Resources,
) {
    fun formatCreationDate(dateInMillis: Long): String {
        val date = Date(dateInMillis)
        val dateFormat = resources.getString(R.string.date_format_1)
        return resources.expandTemplateToString(CoreResR.string.resource_item_added_at) {
            replaceTo(
                "date",
                SimpleDateFormat(dateFormat).format(date)
            )
        }
    }
}
