/*
 * Enumerates the document kinds a resource file is classed as, including UNKNOWN.
 */
package com.torleno.islearn.feature_resources_base.domain

public enum class ResourceFileType {
    UNKNOWN, PDF, WORD, POWER_POINT, EXCEL
}
