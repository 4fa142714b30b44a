/*
 * Keeps the flag for showing video playback speed; every access to isEnabled is forwarded to
 * DelegatesExt.preference, with false as the default.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IShowVideoPlaybackSpeedSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class ShowVideoPlaybackSpeedSettings @Inject constructor(context: Context) : IShowVideoPlaybackSpeedSettings {

    override var isEnabled by DelegatesExt.preference(context, SHOW_VIDEO_PLAYBACK_SETTINGS, default = false)

    companion object {
        // The key text equals the constant's own name, and any edit to it points the delegate at a
        // different key.
        private const val SHOW_VIDEO_PLAYBACK_SETTINGS = "SHOW_VIDEO_PLAYBACK_SETTINGS"
    }
}
