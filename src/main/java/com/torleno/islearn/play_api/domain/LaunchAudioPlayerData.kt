/*
 * Launch events: launched for a content and an optional course, stopped, or closed.
 */
package com.torleno.islearn.play_api.domain

sealed class LaunchAudioPlayerData {
    class Launched(val contentId: Long, val courseId: Long?): LaunchAudioPlayerData()
    object Stopped: LaunchAudioPlayerData()
    object Closed: LaunchAudioPlayerData()
}
