/*
 * Creates a ContentUpdater over the shared boxStore and pairs it with a new ContentDiffBuilder.
 * The diff builder reads the same box store, the local enrollment, enrollment property and chapter
 * progress storages, and the content file storage. Several of these storages go both to the diff
 * builder and to the updater. Event storage updates come from EventsDiCompanion rather than
 * ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.ContentDiffBuilder
import com.torleno.islearn.corecontent.repository.content.ContentUpdater
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion

import kotlin.jvm.functions.Function0

internal object ContentUpdaterProvider : Function0<ContentUpdater> {
    override fun invoke(): ContentUpdater = ContentUpdater(
        ApplicationDICompanion.boxStore,
        ContentDiffBuilder(ApplicationDICompanion.boxStore,
            ApplicationDICompanion.localEnrollmentStorage,
            ApplicationDICompanion.localEnrollmentPropertiesStorage,
            ApplicationDICompanion.localChapterProgressStorage,
            ApplicationDICompanion.contentFilesStorage
        ),
        ApplicationDICompanion.contentSettings,
        ApplicationDICompanion.contentFilesStorage,
        ApplicationDICompanion.localHomeworkStorage,
        ApplicationDICompanion.localEnrollmentPropertiesStorage,
        ApplicationDICompanion.localChapterProgressStorage,
        ApplicationDICompanion.localEnrollmentStorage,
        EventsDiCompanion.storageUpdater,
    )
}
