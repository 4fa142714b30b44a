/*
 * Stored item kinds with integer codes that ItemTypeConverter persists, reading unknown codes back
 * as UNDEFINED.
 */
package com.torleno.islearn.coreobjectbox.db.downloading

enum class DbItemType(
    val value: Int,
) {
    UNDEFINED(Value.UNDEFINED),
    CONTENT(Value.CONTENT),
    CHAPTER(Value.CHAPTER),
    ATTACHMENT(Value.ATTACHMENT);

    object Value {
        const val UNDEFINED = 0
        const val CONTENT = 1
        const val CHAPTER = 2
        const val ATTACHMENT = 3
    }
}
