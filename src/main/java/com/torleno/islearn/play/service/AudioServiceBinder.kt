/*
 * Binder through which in-process clients reach the player service.
 */
package com.torleno.islearn.play.service

import android.os.Binder
import com.torleno.islearn.play.infrastructure.connection.IAudioPlayerService

class AudioServiceBinder(val player: IAudioPlayerService) : Binder()
