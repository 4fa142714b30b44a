package com.torleno.islearn.coreutils.files

/**
 * The office and PDF document types a file can be, by their MIME type.
 */
enum class MimeType(val value: String) {
    APP_DOC("application/msword"),
    APP_DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    APP_DOCM("application/vnd.ms-word.document.macroenabled.12"),
    APP_XLS("application/vnd.ms-excel"),
    APP_XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    APP_XLSM("application/vnd.ms-excel.sheet.macroenabled.12"),
    APP_PPT("application/vnd.ms-powerpoint"),
    APP_PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    APP_PPTM("application/vnd.ms-powerpoint.presentation.macroenabled.12"),
    APP_PDF("application/pdf");

    companion object {
        /** The type of [value], in any case; null for any other. */
        fun fromString(value: String): MimeType? = entries.find { it.value.equals(value.trim(), ignoreCase = true) }
    }
}
