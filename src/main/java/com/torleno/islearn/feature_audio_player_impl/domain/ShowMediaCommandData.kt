package com.torleno.islearn.feature_audio_player_impl.domain

/**
 * What the player loads: the audio's address, its title and where to start, in milliseconds.
 */
data class ShowMediaCommandData(val uriString: String, val title: String, val startPos: Long)
