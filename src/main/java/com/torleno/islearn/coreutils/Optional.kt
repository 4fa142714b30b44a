/*
 * Wraps any value, null included, in a holder that returns it unchanged.
 */
package com.torleno.islearn.coreutils

class Optional<out T>(private val element: T) {
    fun getElement(): T {
        return element
    }
}

fun <T> T.asOptional(): Optional<T> = Optional(this)
