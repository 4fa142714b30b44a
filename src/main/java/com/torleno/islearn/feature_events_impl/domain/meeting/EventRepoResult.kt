/*
 * Result of an event repository call: either the data or an error type.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

sealed class EventRepoResult<out T> {
    class Success<T>(val data: T) : EventRepoResult<T>()

    class Error(val type: EventRepoError) : EventRepoResult<Nothing>()
}
