package com.torleno.islearn.coreutils.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes a value on, then drops the values that come within [periodMillis] after it.
 */
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> = flow {
    var passedAt: Long? = null
    collect { value ->
        val now = System.currentTimeMillis()
        if (passedAt.let { it == null || now - it >= periodMillis }) {
            passedAt = now
            emit(value)
        }
    }
}
