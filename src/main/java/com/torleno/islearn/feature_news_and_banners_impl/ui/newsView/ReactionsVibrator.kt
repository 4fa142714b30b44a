package com.torleno.islearn.feature_news_and_banners_impl.ui.newsView

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.getSystemService
import com.torleno.islearn.feature_comments_api.IReactionsVibrator

/**
 * A short tick when a reaction is picked on a news item's comment.
 */
class ReactionsVibrator(
    private val context: Context,
) : IReactionsVibrator {

    override fun vibrate() {
        context.getSystemService<Vibrator>()?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
    }
}
