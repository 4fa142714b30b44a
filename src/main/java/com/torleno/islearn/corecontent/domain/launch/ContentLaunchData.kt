package com.torleno.islearn.corecontent.domain.launch

import java.io.Serializable

/**
 * What a player needs to open a content item: its ids, the uri to open and whether that uri is a
 * stored offline copy. Serializable, as the players' screens carry it.
 */
abstract class ContentLaunchData(
    val contentId: Long,
    val contentUid: String?,
    val courseId: Long?,
    val courseUid: String?,
    val uriString: String,
    open val isOffline: Boolean,
) : Serializable
