package com.torleno.islearn.coreobjectbox.db.knowledgeBase

/**
 * Stored by constant name through DbFolderIconTypeConverter, so renaming a constant makes existing
 * rows read back as DEFAULT.
 */
enum class DbFolderIconType {
    DEFAULT,
    EMOJI,
    IMAGE
}
