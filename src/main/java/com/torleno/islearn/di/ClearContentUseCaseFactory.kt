/*
 * Assembles a ClearContentUseCase from ten storages held by ApplicationDICompanion, covering
 * content, catalog, homework, downloads, statistics, enrollments, content views, chapter progress
 * and learning tracks. Each invoke reads the companion's current properties and passes them in a
 * new use case.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.ClearContentUseCase

internal object ClearContentUseCaseFactory : () -> ClearContentUseCase {

    override fun invoke(): ClearContentUseCase {
        val contentStorage = ApplicationDICompanion.localContentStorage
        val catalogStorage = ApplicationDICompanion.localCatalogStorage
        val homeworkStorage = ApplicationDICompanion.localHomeworkStorage
        val downloadStorage = ApplicationDICompanion.downloadStorage
        val localStatisticStorage = ApplicationDICompanion.localStatisticsStorage
        val localEnrollmentPropertiesStorage = ApplicationDICompanion.localEnrollmentPropertiesStorage
        val localEnrollmentStorage = ApplicationDICompanion.localEnrollmentStorage
        val localContentViewStorage = ApplicationDICompanion.localContentViewStorage
        val localChapterProgressStorage = ApplicationDICompanion.localChapterProgressStorage
        val localLearningTracksStorage = ApplicationDICompanion.localLearningTracksStorage

        // Arguments are positional and follow a different order from the reads above, so keep this
        // list aligned with the ClearContentUseCase constructor whenever a storage is added or
        // removed.
        return ClearContentUseCase(
            downloadStorage,
            localStatisticStorage,
            localEnrollmentPropertiesStorage,
            localChapterProgressStorage,
            localEnrollmentStorage,
            localContentViewStorage,
            contentStorage,
            catalogStorage,
            homeworkStorage,
            localLearningTracksStorage,
        )
    }
}
