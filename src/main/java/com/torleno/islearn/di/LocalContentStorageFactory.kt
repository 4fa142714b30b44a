/*
 * Assembles a LocalContentStorage from the shared boxStore, a content files provider, the content
 * files storage, and the enrollment properties, chapter progress and learning track storages, with
 * DateUtils as its date source.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.LocalContentStorage
import com.torleno.islearn.coreutils.time.DateUtils

internal object LocalContentStorageFactory : () -> LocalContentStorage {

    override fun invoke(): LocalContentStorage {
        val boxStore = ApplicationDICompanion.boxStore
        // Unlike the other dependencies, the file provider is fetched through a method call on
        // every invoke rather than read from a companion property.
        val fileProvider = ApplicationDICompanion.newContentFilesProvider()
        val contentFilesStorage = ApplicationDICompanion.contentFilesStorage
        val localEnrollmentPropertiesStorage = ApplicationDICompanion.localEnrollmentPropertiesStorage
        val localChapterProgressStorage = ApplicationDICompanion.localChapterProgressStorage
        val dateProvider = DateUtils
        val localLearningTracksStorage = ApplicationDICompanion.localLearningTracksStorage

        return LocalContentStorage(
            boxStore,
            fileProvider,
            contentFilesStorage,
            localEnrollmentPropertiesStorage,
            localChapterProgressStorage,
            dateProvider,
            localLearningTracksStorage
        )
    }
}
