/*
 * Bundles an audio item's media data, title and nullable learning track id.
 */
package com.torleno.islearn.play.service

import com.torleno.islearn.corecontent.domain.model.MediaViewData

data class AudioData(val learningTrackId: Long?, val mediaViewData: MediaViewData, val title: String)
