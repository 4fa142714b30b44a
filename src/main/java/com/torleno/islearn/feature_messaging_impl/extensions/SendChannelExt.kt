/*
 * Offers a value to a send channel, logging any exception from offer with Timber instead of
 * rethrowing it; offer's Boolean result is discarded.
 */
package com.torleno.islearn.feature_messaging_impl.extensions

import kotlinx.coroutines.channels.SendChannel

import timber.log.Timber

fun <T> SendChannel<T>.offerSafely(value: T) {
    try {
        offer(value)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
