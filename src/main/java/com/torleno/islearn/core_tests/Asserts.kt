/*
 * JUnit 5 helpers: assertNotThrow fails the test with the thrown class and message, and
 * assertEmptyList fails on any non-empty list.
 */
package com.torleno.islearn.core_tests

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.fail

fun assertNotThrow(block: () -> Unit) {
    runCatching { block() }
        .onFailure {
            fail { "Expect not thrown exception but was thrown: ${it::class.java}. Message: ${it.message}" }
        }
}

fun <T> assertEmptyList(list: List<T>) {
    assertTrue(list.isEmpty())
}
