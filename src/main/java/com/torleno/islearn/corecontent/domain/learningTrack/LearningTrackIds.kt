/*
 * Inline wrappers: a track id over a Long, and a stage id over a String.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

@JvmInline
value class LearningTrackId(val value: Long) {
    companion object {
        fun stub() = LearningTrackId(0)
    }
}

@JvmInline
value class StageId(val value: String)
