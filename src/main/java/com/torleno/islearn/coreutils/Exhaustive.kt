/*
 * Both accessors return the receiver unchanged, forcing a trailing when to be an
 * exhaustiveness-checked expression.
 */
package com.torleno.islearn.coreutils

val <T : Any> T.exhaustive: T
    get() = this

@JvmName("exhaustiveValue")
fun <T : Any?> T.getExhaustive(): T = this
