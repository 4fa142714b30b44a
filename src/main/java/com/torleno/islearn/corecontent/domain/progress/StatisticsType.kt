package com.torleno.islearn.corecontent.domain.progress

/**
 * Stored by ordinal, so new entries go at the end.
 */
enum class StatisticsType {
    UNKNOWN,
    ISPRING,
    MEDIA,
    OFFICE,
    SCORM,
}
