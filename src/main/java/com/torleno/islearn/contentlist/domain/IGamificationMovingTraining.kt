/*
 * Suspending check and completion hook for a gamification training step.
 */
package com.torleno.islearn.contentlist.domain

interface IGamificationMovingTraining {
    suspend fun isCompleted(): Boolean
    suspend fun onComplete()
}
