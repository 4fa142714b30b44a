/*
 * Enumerates attachment send states with Int codes for storage.
 */
package com.torleno.islearn.coreobjectbox.db.attachment

enum class DbAttachmentSendState(val value: Int) {
    IDLE(Value.IDLE),
    SENT(Value.SENT),
    SIZE_EXCEEDED(Value.SIZE_EXCEEDED),
    UPLOAD_ERROR(Value.UPLOAD_ERROR);

    object Value {
        const val IDLE = 0
        /**
         * Codes skip 1, so a stored 1 matches no state and the converter reads it back as IDLE.
         */
        const val SENT = 2
        const val SIZE_EXCEEDED = 3
        const val UPLOAD_ERROR = 4
    }
}
