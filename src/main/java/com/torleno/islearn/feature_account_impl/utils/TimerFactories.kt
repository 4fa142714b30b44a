package com.torleno.islearn.feature_account_impl.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts down the seconds before another code may be asked for.
 */
fun newResendTimerFactory(): (Long) -> Flow<Long> = ::countdown

/**
 * Counts down the seconds that a sent code stays valid.
 */
fun newCodeLifetimeFactory(): (Long) -> Flow<Long> = ::countdown

private fun countdown(seconds: Long): Flow<Long> = flow {
    for (left in seconds downTo 0) {
        emit(left)
        if (left > 0) delay(1000)
    }
}
