/*
 * Result of a training repository call: either the data or an error type.
 */
package com.torleno.islearn.feature_events_impl.domain.training

sealed class TrainingRepoResult<out T> {
    class Success<T>(val data: T) : TrainingRepoResult<T>()

    class Error(val type: TrainingRepoError) : TrainingRepoResult<Nothing>()
}
