/*
 * Re-exposes objects held by the core content component to other Dagger graphs. Each provider
 * reads one property of ICoreContentComponent.instance at the moment Dagger calls it, and returns
 * that object under its interface type. No provider carries a scope annotation, so Dagger may call
 * a provider on every injection. Whether consumers share one object therefore depends on what the
 * component property returns. The module holds no state of its own, and the component instance is
 * its only shared source, so injection through this module depends on that instance being
 * available.
 */
package com.torleno.islearn.corecontent.di

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.ISyncCatalogUseCase
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase

import dagger.Module
import dagger.Provides

@Module
class CoreContentApiModule {

    /**
     * Reads the shared component on every call instead of caching it, so each provider sees
     * whatever instance is current at injection time.
     */
    private fun api(): ICoreContentComponent {
        return ICoreContentComponent.instance
    }

    /**
     * Every provider below has the same shape: a single property read with no arguments, so each
     * one compiles only while ICoreContentComponent declares that property with a matching type.
     */
    @Provides
    fun cancelDownloadContentUseCaseFactory(): CancelDownloadContentUseCaseFactory {
        return api().cancelDownloadContentUseCaseFactory
    }

    @Provides
    fun deleteDownloadedContentUseCaseFactory(): DeleteDownloadedContentUseCaseFactory {
        return api().deleteDownloadedContentUseCaseFactory
    }

    @Provides
    fun downloadContentUseCaseFactory(): DownloadContentUseCaseFactory {
        return api().downloadContentUseCaseFactory
    }

    /**
     * The ILocalStorage object comes from the property named contentStorage; provider and property
     * names differ here and in several providers below (localFileStorage,
     * localLearningTrackStorage, localAssignmentStorage), so match them by type when renaming
     * either side.
     */
    @Provides
    fun localStorage(): ILocalStorage {
        return api().contentStorage
    }

    @Provides
    fun localCatalogStorage(): ILocalCatalogStorage {
        return api().localCatalogStorage
    }

    @Provides
    fun localChapterProgressStorage(): ILocalChapterProgressStorage {
        return api().localChapterProgressStorage
    }

    @Provides
    fun localContentStorage(): ILocalContentStorage {
        return api().localContentStorage
    }

    @Provides
    fun localFileStorage(): ILocalFilesStorage {
        return api().contentFilesStorage
    }

    @Provides
    fun localEnrollmentPropertiesStorage(): ILocalEnrollmentPropertiesStorage {
        return api().localEnrollmentPropertiesStorage
    }

    @Provides
    fun localLearningTrackStorage(): ILocalLearningTrackStorage {
        return api().localLearningTracksStorage
    }

    @Provides
    fun learningPathRepository(): ILearningPathRepository {
        return api().learningPathRepository
    }

    @Provides
    fun localEnrollmentStorage(): ILocalEnrollmentStorage {
        return api().localEnrollmentStorage
    }

    @Provides
    fun localAssignmentStorage(): ILocalAssignmentStorage {
        return api().localHomeworkStorage
    }

    @Provides
    fun localStatisticsStorage(): ILocalStatisticStorage {
        return api().localStatisticsStorage
    }

    @Provides
    fun localContentViewStorage(): ILocalContentViewStateStorage {
        return api().localContentViewStorage
    }

    @Provides
    fun statisticsRepository(): IStatisticsRepository {
        return api().statisticsRepository
    }

    /**
     * The offline sender is read from its own component property, separate from
     * statisticsRepository above; in ICoreContentBinding both of these interfaces are bound to
     * StatisticsRepository.
     */
    @Provides
    fun offlineStatisticsSender(): IOfflineStatisticsSender {
        return api().offlineStatisticsSender
    }

    @Provides
    fun statisticsGateway(): IStatisticsGateway {
        return api().statisticsGateway
    }

    @Provides
    fun catalogRepository(): ICatalogRepository {
        return api().catalogRepository
    }

    @Provides
    fun contentRepository(): IContentRepository {
        return api().contentRepository
    }

    @Provides
    fun syncContentUseCase(): ISyncContentUseCase {
        return api().syncContentUseCase
    }

    /**
     * ISyncCatalogUseCase is declared in corefeature, and its component property is named
     * syncCatalog.
     */
    @Provides
    fun syncCatalogUseCase(): ISyncCatalogUseCase {
        return api().syncCatalog
    }

    @Provides
    fun unenrollCatalogContentUseCase(): IUnenrollCatalogContentUseCase {
        return api().unenrollCatalogContentUseCase
    }

    @Provides
    fun isSelfUnenrollEnabledUseCase(): IIsSelfUnenrollEnabledUseCase {
        return api().isSelfUnenrollEnabledUseCase
    }

    @Provides
    fun contentGateway(): IContentGateway {
        return api().contentGateway
    }

    @Provides
    fun homeworkGateway(): IHomeworkGateway {
        return api().homeworkGateway
    }

    /**
     * Exposes the concrete ContentCompletionObserver type, not IContentCompletionObserver, so
     * consumers of this module inject the class itself.
     */
    @Provides
    fun contentCompletionObserver(): ContentCompletionObserver {
        return api().contentCompletionObserver
    }

    @Provides
    fun catalogGateway(): ICatalogGateway {
        return api().catalogGateway
    }

    @Provides
    fun contentUpdater(): IContentUpdater {
        return api().contentUpdater
    }

    /**
     * IRefreshCoursesUseCase comes from the events API; ICoreContentBinding maps this interface to
     * RefreshContentUseCase.
     */
    @Provides
    fun refreshContentUseCase(): IRefreshCoursesUseCase {
        return api().refreshContentUseCase
    }

    @Provides
    fun navigateToContentUseCase(): INavigateToContentUseCase {
        return api().navigateToContentUseCase
    }

    @Provides
    fun navigateToAudioContentUseCase(): INavigateToAudioContentUseCase {
        return api().navigateToAudioContentUseCase
    }

    /**
     * The component property holds a factory-named object, and the cast succeeds only if that
     * object also implements IUploadAttemptUseCase; otherwise a ClassCastException is thrown at
     * injection time.
     */
    @Provides
    fun uploadAttemptUseCase(): IUploadAttemptUseCase {
        return api().uploadAttemptUseCaseFactory as IUploadAttemptUseCase
    }

    /**
     * IContentStorageMigration is bound to ContentFilesMigrationHelper in ICoreContentBinding, the
     * class the component property name refers to.
     */
    @Provides
    fun contentFilesMigrationHelper(): IContentStorageMigration {
        return api().contentFilesMigrationHelper
    }

    @Provides
    fun contentSettings(): IContentSettings {
        return api().contentSettings
    }

}
