package com.torleno.islearn.coreutils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short haptic feedback, for a moment the app celebrates.
 */
object Vibration {
    private const val SHORT_MILLIS = 50L

    fun makeShort(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(SHORT_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
