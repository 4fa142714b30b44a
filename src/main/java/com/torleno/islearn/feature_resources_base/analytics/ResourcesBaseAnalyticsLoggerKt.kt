/*
 * Maps each ResourceFileType to the lowercase name sent in analytics. The when has no else branch,
 * so a new file type fails compilation until it is mapped here.
 */
@file:JvmName("ResourcesBaseAnalyticsLoggerKt")

package com.torleno.islearn.feature_resources_base.analytics

import com.torleno.islearn.feature_resources_base.domain.ResourceFileType
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem

internal fun ResourcesItem.File.typeName(): String {
    return when (type) {
        ResourceFileType.UNKNOWN -> "unknown"
        ResourceFileType.EXCEL -> "excel"
        ResourceFileType.WORD -> "word"
        ResourceFileType.POWER_POINT -> "power_point"
        ResourceFileType.PDF -> "pdf"
    }
}
