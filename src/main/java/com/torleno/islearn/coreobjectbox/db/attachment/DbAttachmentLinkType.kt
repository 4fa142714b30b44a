/*
 * Lists attachment link types, each with a fixed Int code that AttachmentLinkTypeConverter
 * persists. UNDEFINED, code 0, is the fallback for unknown codes.
 */
package com.torleno.islearn.coreobjectbox.db.attachment

enum class DbAttachmentLinkType(val value: Int) {
    UNDEFINED(Value.UNDEFINED),
    CONTENT(Value.CONTENT),
    ATTEMPT(Value.ATTEMPT),
    TEACHER(Value.TEACHER),
    NEW_ATTEMPT(Value.NEW_ATTEMPT);

    object Value {
        const val UNDEFINED = 0
        const val CONTENT = 1
        const val ATTEMPT = 2
        const val TEACHER = 3
        const val NEW_ATTEMPT = 4
    }
}
