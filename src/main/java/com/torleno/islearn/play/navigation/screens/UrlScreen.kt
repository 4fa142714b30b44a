/*
 * Describes a URL destination shown in UrlViewActivity, built from separate parameters rather than
 * from a view-data object.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.play.ui.activities.UrlViewActivity

import ispring.islearn.core_play.navigation.screens.ViewScreen

/**
 * lpId fills the ViewScreen slot that the other screens fill with courseId, while url and
 * openUrlType stay on this class.
 */
class UrlScreen(
    contentId: Long,
    contentUid: String?,
    lpId: Long?,
    title: String,
    val url: String,
    val openUrlType: OpenUrlType
) : ViewScreen(
    contentId,
    contentUid,
    lpId,
    title,
    UrlViewActivity::class.java
)
