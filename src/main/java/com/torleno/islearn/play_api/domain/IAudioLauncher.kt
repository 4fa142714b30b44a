/*
 * Suspending contract to start audio for optional media data and to release it.
 */
package com.torleno.islearn.play_api.domain

import com.torleno.islearn.corecontent.domain.model.MediaViewData

interface IAudioLauncher {
    suspend fun launch(data: MediaViewData?, title: String, learningTrackId: Long?)
    suspend fun release()
}
