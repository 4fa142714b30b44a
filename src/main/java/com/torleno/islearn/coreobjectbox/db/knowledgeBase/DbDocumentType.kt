package com.torleno.islearn.coreobjectbox.db.knowledgeBase

/**
 * Stored by constant name through DbDocumentTypeConverter, so renaming a constant makes existing
 * rows read back as UNKNOWN.
 */
enum class DbDocumentType {
    DOCUMENT,
    PRESENTATION,
    TABLE,
    PDF,
    UNKNOWN
}
