/*
 * Maps a knowledge base file type to an icon drawable from the shared UI kit. Word files use the
 * document icon, PowerPoint the presentation icon and Excel the table icon.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceFileType

/** The icon of a file of [type]. */
fun iconRes(type: ResourceFileType) = when (type) {
    ResourceFileType.UNKNOWN -> R.drawable.ic_file_type_unknown
    ResourceFileType.PDF -> R.drawable.ic_file_type_pdf
    ResourceFileType.WORD -> R.drawable.ic_file_type_doc
    ResourceFileType.POWER_POINT -> R.drawable.ic_file_type_presentation
    ResourceFileType.EXCEL -> R.drawable.ic_file_type_table
}
