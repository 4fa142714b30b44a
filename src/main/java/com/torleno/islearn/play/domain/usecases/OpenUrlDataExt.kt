package com.torleno.islearn.play.domain.usecases

import android.net.Uri
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.coredomain.model.consts.OpenUrlType

/**
 * A link typed without its scheme ("portal.example/page") opens as a web address.
 */
internal fun IContentRepository.prepareOpenUrlData(contentId: Long, uriString: String, openUrlType: OpenUrlType): OpenUrlData {
    val url = uriString.trim()
    return OpenUrlData(if (Uri.parse(url).scheme.isNullOrEmpty()) "http://$url" else url, openUrlType)
}
