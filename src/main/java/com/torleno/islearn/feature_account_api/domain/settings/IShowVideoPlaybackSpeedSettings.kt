/*
 * Read-write flag saying whether the video playback speed control shows.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IShowVideoPlaybackSpeedSettings {
    var isEnabled: Boolean
}
