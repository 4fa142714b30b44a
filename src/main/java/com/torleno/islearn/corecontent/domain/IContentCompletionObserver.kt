package com.torleno.islearn.corecontent.domain

import kotlinx.coroutines.flow.Flow

interface IContentCompletionObserver {
    /**
     * Emits true once the observed item turns completed.
     */
    fun isCompleted(): Flow<Boolean>
}
