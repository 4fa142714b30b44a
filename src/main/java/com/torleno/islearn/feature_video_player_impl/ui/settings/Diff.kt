/*
 * Marks which part of a playback speed row changed: its text or its check image.
 */
package com.torleno.islearn.feature_video_player_impl.ui.settings

///////////////////////////////////////////////////////////////////////////
// SPEED SETTINGS
///////////////////////////////////////////////////////////////////////////

enum class Diff{
    TEXT,
    IMAGE,
}
