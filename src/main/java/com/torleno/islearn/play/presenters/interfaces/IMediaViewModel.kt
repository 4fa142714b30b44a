/*
 * Declares what the media presenter drives: showing media or an error, setting view and video
 * positions, and restarting. The screenLocked and viewPos properties are never used by
 * MediaViewPresenter.
 */
package com.torleno.islearn.play.presenters.interfaces

import com.torleno.islearn.play.domain.media.MediaError
import com.torleno.islearn.play.domain.media.ShowMediaCommandData

interface IMediaViewModel {
    fun showMedia(data: ShowMediaCommandData)
    var screenLocked: Boolean
    val viewPos: Int
    fun updateViewPos(value: Int)
    fun restoreVideoViewPos(videoPos: Int)
    fun restart()
    fun showError(error: MediaError)
}
