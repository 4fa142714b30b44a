/*
 * Stored file kinds with fixed integer codes; FileTypeConverter persists these codes, and any
 * unrecognised code reads back as UNDEFINED.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

enum class DbFileType(
    val value: Int,
) {
    UNDEFINED(Value.UNDEFINED),
    CERTIFICATE(Value.CERTIFICATE),
    CONTENT(Value.CONTENT),
    ATTACHMENT(Value.ATTACHMENT),
    NEW_ATTACHMENT(Value.NEW_ATTACHMENT);

    object Value {
        const val UNDEFINED = 0
        const val CERTIFICATE = 1
        const val CONTENT = 2
        const val ATTACHMENT = 3
        const val NEW_ATTACHMENT = 4
    }
}
