/*
 * Enumerates the file kinds a resource can have, including UNKNOWN.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

enum class ResourceFileType {
    UNKNOWN, PDF, WORD, POWER_POINT, EXCEL
}
