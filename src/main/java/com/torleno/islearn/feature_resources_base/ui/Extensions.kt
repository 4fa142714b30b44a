/*
 * Maps each ResourceFileType to its drawable icon. The when has no else branch, so a new type must
 * get an icon here before the module compiles.
 */
package com.torleno.islearn.feature_resources_base.ui

import com.torleno.islearn.feature_resources_base.R
import com.torleno.islearn.feature_resources_base.domain.ResourceFileType

fun ResourceFileType.iconRes() = when (this) {
  ResourceFileType.UNKNOWN -> R.drawable.ic_resource_type_unknown
  ResourceFileType.PDF -> R.drawable.ic_resource_type_pdf
  ResourceFileType.WORD -> R.drawable.ic_resource_type_word
  ResourceFileType.POWER_POINT -> R.drawable.ic_resource_type_powerpoint
  ResourceFileType.EXCEL -> R.drawable.ic_resource_type_excel
}
