/*
 * Contract for turning a stream of learning track domain objects into a stream of view states for
 * the screen.
 */
package com.torleno.islearn.contentinfo.presentation.learningTrack

import com.torleno.islearn.contentinfo.ui.learningTrack.LearningTrackViewState
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import io.reactivex.Observable

interface ILearningTrackMapper {
    fun map(learningTrackObservable: Observable<LearningTrack>): Observable<LearningTrackViewState>
}
