/*
 * Serializable navigation screen for one learning track; the private constructor leaves from(),
 * which wraps a raw Long in a LearningTrackId, as the only way to build it.
 */
package com.torleno.islearn.contentinfo.domain.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenLearningTrack private constructor(
    val id: LearningTrackId,
    val isNewFlowRoot: Boolean) : Screen, Serializable {

    companion object {
        fun from(id: Long, isNewFlowRoot: Boolean): ScreenLearningTrack {
            return ScreenLearningTrack(LearningTrackId(id), isNewFlowRoot)
        }
    }
}
