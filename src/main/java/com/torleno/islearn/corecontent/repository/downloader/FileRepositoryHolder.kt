/*
 * Process-wide holder for one IFileRepository; init must run before fileRepository, which is
 * lateinit, is read.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.domain.file.IFileRepository

object FileRepositoryHolder {

    lateinit var fileRepository: IFileRepository

    fun init(fileRepository: IFileRepository) {
        this.fileRepository = fileRepository
    }
}
