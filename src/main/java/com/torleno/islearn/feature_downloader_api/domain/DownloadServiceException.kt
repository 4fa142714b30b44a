/*
 * Exception for download-service failures, passing a DomainError through to DomainException.
 */
package com.torleno.islearn.feature_downloader_api.domain

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException

class DownloadServiceException(error: DomainError) : DomainException(error)
