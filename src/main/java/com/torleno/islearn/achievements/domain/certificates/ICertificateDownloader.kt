/*
 * Downloads certificates by id and reports through a listener. It also sets a URL per id and
 * deletes certificates given a list of ids.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener

interface ICertificateDownloader {
    fun updateUrl(certificateId: Long, url: String)
    fun download(certificateId: Long, listener: IDownloadFileListener)
    fun delete(ids: List<Long>)
}
