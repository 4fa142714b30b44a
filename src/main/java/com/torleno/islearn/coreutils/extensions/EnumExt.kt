/*
 * Maps a nullable Int to the enum constant whose EnumInt value matches it.
 */
package com.torleno.islearn.coreutils.extensions

@Deprecated("")
object EnumExt {
    /**
     * Null gives null, the first matching constant wins, and an unmatched value throws
     * IllegalArgumentException.
     */
    inline fun <reified T> enumFromInt(value: Int?): T? where T : Enum<T>, T : EnumInt {
        return value?.let { intValue ->
            enumValues<T>().firstOrNull { it.value == intValue }
                ?: throw IllegalArgumentException("Invalid int value: $intValue")
        }
    }

    interface EnumInt {
        val value: Int
    }
}
