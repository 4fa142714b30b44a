package com.torleno.islearn.coreobjectbox.db.knowledgeBase

/**
 * Stored by constant name through DbFeedbackTypeConverter, so renaming a constant makes existing
 * rows read back as NONE.
 */
enum class DbFeedbackType {
    POSITIVE,
    NEGATIVE,
    NONE
}
