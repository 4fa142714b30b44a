/*
 * Wipes every local content store in one call, logging before and after the sweep.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.feature_downloader_api.IDownloadStorage

import javax.inject.Inject

import timber.log.Timber

/**
 * Each constructor parameter is a separate local store, and all ten are cleared on every
 * invocation.
 */
class ClearContentUseCase @Inject constructor(
    private val downloadStorage: IDownloadStorage,
    private val statisticsStorage: ILocalStatisticStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val chapterProgressStorage: ILocalChapterProgressStorage,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val homeworkStorage: ILocalAssignmentStorage,
    private val learningTracksStorage: ILocalLearningTrackStorage,
) {

    /**
     * As an operator, callers run it as useCase() with no arguments. The clears run in sequence
     * with no error handling, so if one store throws, the later stores keep their data and the
     * closing log line is never written.
     */
    operator fun invoke() {
        Timber.d("Storage start clear")
        catalogStorage.clear()
        contentStorage.clear()
        homeworkStorage.clear()
        statisticsStorage.clear()
        // This store belongs to the downloader feature rather than this domain, yet it is cleared
        // in the same pass.
        downloadStorage.clear()
        enrollmentPropertiesStorage.clear()
        chapterProgressStorage.clear()
        enrollmentStorage.clear()
        viewStateStorage.clear()
        learningTracksStorage.clear()
        Timber.d("Storage cleared")
    }
}
