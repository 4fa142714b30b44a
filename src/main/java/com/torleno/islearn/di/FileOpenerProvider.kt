/*
 * Builds a FileOpener from the application context and a cache-file holder. The holder is built on
 * an ExternalStorageFilesProvider, which uses that same context to reach content files.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.utils.FileOpener

import kotlin.jvm.functions.Function0

internal object FileOpenerProvider : Function0<FileOpener> {
    override fun invoke(): FileOpener = FileOpener(
        ApplicationDICompanion.applicationContext, ContentCacheFilesHolder(
            ExternalStorageFilesProvider(ApplicationDICompanion.applicationContext)))
}
