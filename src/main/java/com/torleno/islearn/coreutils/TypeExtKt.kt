/*
 * Small helpers for safe casts, null fallbacks and type-guarded comparisons.
 */
@file:JvmName("TypeExtKt")

package com.torleno.islearn.coreutils

inline fun <reified T> Any?.instanceOrNull(): T? {
    return this as? T
}

inline infix fun <T> T?.ifNull(default: () -> T?): T? {
    return this ?: default()
}

/**
 * Whitespace-only strings also take the default, which may itself be null.
 */
inline infix fun String?.ifNullOrBlank(default: () -> String?): String? {
    return if (this == null || this.isBlank()) {
        default()
    } else this
}

/**
 * The differ is called only when both objects are R; otherwise nothing happens.
 */
inline fun <reified R> Any.getDiff(other: Any, differ: (R, R) -> Unit) {
    val old = this
    val new = other
    if (old is R && new is R) {
        differ(old, new)
    }
}

/**
 * Returns false for a null receiver and for a null mapper result.
 */
fun <T> T?.getBool(mapper: T.() -> Boolean?): Boolean {
    if (null == this) {
        return false
    }

    return mapper.invoke(this) ?: false
}
