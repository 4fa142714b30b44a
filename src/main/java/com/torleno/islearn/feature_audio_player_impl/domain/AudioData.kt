package com.torleno.islearn.feature_audio_player_impl.domain

import com.torleno.islearn.corecontent.domain.model.MediaViewData

/**
 * The audio the service plays; [title] names it in the notification.
 */
data class AudioData(val learningTrackId: Long?, val mediaViewData: MediaViewData, val title: String)
