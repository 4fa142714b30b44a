package com.torleno.islearn.feature_audio_player_impl.domain

import android.os.Binder

/**
 * Local binder: the app's connection reaches the service as its player, in-process only.
 */
class AudioServiceBinder(val player: IAudioPlayerService) : Binder()
