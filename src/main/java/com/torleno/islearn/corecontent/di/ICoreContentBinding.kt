/*
 * Maps each content-layer interface to the concrete class Dagger builds for it, so any request for
 * that interface is served by the implementation. Dagger generates these methods. Each parameter
 * type needs its own binding elsewhere, such as an @Inject constructor, and the return type
 * becomes the key that injection sites ask for. Two keys of the same type are allowed only when
 * qualifiers set them apart, as the two FilesProvider bindings do. Many of the same interface
 * types also appear as providers in CoreContentApiModule.
 */
package com.torleno.islearn.corecontent.di

import com.torleno.islearn.corecontent.RefreshContentUseCase
import com.torleno.islearn.corecontent.SyncContentUseCase
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.NavigateToAudioContentUseCase
import com.torleno.islearn.corecontent.domain.NavigateToContentUseCase
import com.torleno.islearn.corecontent.domain.SyncCatalogUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater
import com.torleno.islearn.corecontent.domain.refresh.IRefreshSettings
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.UnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.repository.ContentSettings
import com.torleno.islearn.corecontent.repository.LocalStorage
import com.torleno.islearn.corecontent.repository.catalog.CatalogGateway
import com.torleno.islearn.corecontent.repository.catalog.CatalogRepository
import com.torleno.islearn.corecontent.repository.catalog.LocalCatalogStorage
import com.torleno.islearn.corecontent.repository.content.ContentFilesMigrationHelper
import com.torleno.islearn.corecontent.repository.content.ContentGateway
import com.torleno.islearn.corecontent.repository.content.ContentListGateway
import com.torleno.islearn.corecontent.repository.content.ContentRepository
import com.torleno.islearn.corecontent.repository.content.ContentUpdater
import com.torleno.islearn.corecontent.repository.content.IContentListGateway
import com.torleno.islearn.corecontent.repository.content.LocalContentStorage
import com.torleno.islearn.corecontent.repository.contentView.LocalContentViewStorage
import com.torleno.islearn.corecontent.repository.enrollment.LocalEnrollmentStorage
import com.torleno.islearn.corecontent.repository.enrollmentProperties.LocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.corecontent.repository.file.InternalStorageFilesProvider
import com.torleno.islearn.corecontent.repository.file.LocalFileStorage
import com.torleno.islearn.corecontent.repository.homework.HomeworkAPI
import com.torleno.islearn.corecontent.repository.homework.LocalAssignmentStorage
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository
import com.torleno.islearn.corecontent.repository.learningTrack.LocalLearningTrackStorage
import com.torleno.islearn.corecontent.repository.progress.LocalChapterProgressStorage
import com.torleno.islearn.corecontent.repository.progress.LocalStatisticsStorage
import com.torleno.islearn.corecontent.repository.progress.StatisticsAPI
import com.torleno.islearn.corecontent.repository.progress.StatisticsRepository
import com.torleno.islearn.corecontent.repository.refresh.MigrationToEnrollmentsRefreshSettings
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase
import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.ISyncCatalogUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase

import dagger.Binds
import dagger.Module

import javax.inject.Named

@Module
internal interface ICoreContentBinding {

    /**
     * The domain interface lives in the courses package, while the class lives under
     * repository.content.
     */
    @Binds
    fun localContentStorage(service: LocalContentStorage): ILocalContentStorage

    @Binds
    fun localStorage(service: LocalStorage): ILocalStorage

    @Binds
    fun contentGateway(service: ContentGateway): IContentGateway

    @Binds
    fun contentRepository(service: ContentRepository): IContentRepository

    @Binds
    fun syncContentUseCase(service: SyncContentUseCase): ISyncContentUseCase

    /**
     * Binds the interface to the concrete observer; CoreContentApiModule hands out the concrete
     * type, so both keys lead to ContentCompletionObserver.
     */
    @Binds
    fun contentCompletionObserver(
        service: ContentCompletionObserver
    ): IContentCompletionObserver

    @Binds
    fun localEnrollmentStorage(service: LocalEnrollmentStorage): ILocalEnrollmentStorage

    /**
     * Both sides are interfaces from the account API: any IUserProvider request is served by
     * whatever binding supplies IUserRepository, and that binding must exist elsewhere in the
     * graph or Dagger fails to build it.
     */
    @Binds
    fun userProvider(service: IUserRepository): IUserProvider

    @Binds
    fun navigateToContentUseCase(service: NavigateToContentUseCase): INavigateToContentUseCase

    @Binds
    fun navigateToAudioContentUseCase(
        service: NavigateToAudioContentUseCase
    ): INavigateToAudioContentUseCase

    @Binds
    fun localEnrollmentPropertiesStorage(
        storage: LocalEnrollmentPropertiesStorage
    ): ILocalEnrollmentPropertiesStorage

    @Binds
    fun contentUpdater(contentUpdater: ContentUpdater): IContentUpdater

    /**
     * IContentListGateway is declared in the repository package rather than domain, and
     * CoreContentApiModule does not re-provide it.
     */
    @Binds
    fun contentListGateway(gateway: ContentListGateway): IContentListGateway

    @Binds
    fun localCatalogStorage(storage: LocalCatalogStorage): ILocalCatalogStorage

    @Binds
    fun catalogGateway(gateway: CatalogGateway): ICatalogGateway

    @Binds
    fun isSelfUnenrollEnabledUseCase(
        useCase: IsSelfUnenrollEnabledUseCase
    ): IIsSelfUnenrollEnabledUseCase

    /**
     * IRefreshSettings gets the migration-named implementation, the only refresh settings class
     * bound here; changing behaviour means changing this parameter type.
     */
    @Binds
    fun refreshSettings(
        settings: MigrationToEnrollmentsRefreshSettings
    ): IRefreshSettings

    /**
     * Requests for the events API's IRefreshCoursesUseCase receive this feature's
     * RefreshContentUseCase.
     */
    @Binds
    fun refreshContentUseCase(useCase: RefreshContentUseCase): IRefreshCoursesUseCase

    @Binds
    fun syncCatalogUseCase(useCase: SyncCatalogUseCase): ISyncCatalogUseCase

    @Binds
    fun unenrollCatalogContentUseCase(
        useCase: UnenrollCatalogContentUseCase
    ): IUnenrollCatalogContentUseCase

    /**
     * CatalogRepository, CatalogGateway and LocalCatalogStorage all come from repository.catalog,
     * each behind its own domain interface.
     */
    @Binds
    fun catalogRepository(repository: CatalogRepository): ICatalogRepository

    @Binds
    fun localChapterProgressStorage(
        statistics: LocalChapterProgressStorage
    ): ILocalChapterProgressStorage

    @Binds
    fun localFileStorage(service: LocalFileStorage): ILocalFilesStorage

    @Binds
    fun localContentViewStorage(
        storage: LocalContentViewStorage
    ): ILocalContentViewStateStorage

    @Binds
    fun localLearningTrackStorage(
        storage: LocalLearningTrackStorage
    ): ILocalLearningTrackStorage

    @Binds
    fun learningPathRepository(
        repository: LearningPathRepository
    ): ILearningPathRepository

    @Binds
    fun localStatisticsStorage(
        storage: LocalStatisticsStorage
    ): ILocalStatisticStorage

    /**
     * StatisticsRepository serves both IStatisticsRepository and IOfflineStatisticsSender. Unless
     * that class is scoped, each interface request gets a new instance, so any state the two must
     * share needs a scope on the class.
     */
    @Binds
    fun statisticsRepository(repository: StatisticsRepository): IStatisticsRepository

    @Binds
    fun offlineStatisticsSender(repository: StatisticsRepository): IOfflineStatisticsSender

    @Binds
    fun statisticsGateway(statistics: StatisticsAPI): IStatisticsGateway

    @Binds
    fun localAssignmentStorage(storage: LocalAssignmentStorage): ILocalAssignmentStorage

    @Binds
    fun homeworkGateway(homeworkAPI: HomeworkAPI): IHomeworkGateway

    @Binds
    @Named("internal")
    fun internalFilesProvider(filesProvider: InternalStorageFilesProvider): FilesProvider

    /**
     * This has the same key type as the binding above and is told apart only by this name; without
     * it, Dagger would report a duplicate binding for FilesProvider.
     */
    @Binds
    @Named("external")
    fun externalFilesProvider(filesProvider: ExternalStorageFilesProvider): FilesProvider

    /**
     * Interface and class use different names; CoreContentApiModule exposes this object as
     * contentFilesMigrationHelper.
     */
    @Binds
    fun contentStorageMigration(
        helper: ContentFilesMigrationHelper
    ): IContentStorageMigration

    /**
     * ContentSettings comes from the repository package and backs IContentSettings, which
     * CoreContentApiModule also re-provides.
     */
    @Binds
    fun contentSettings(settings: ContentSettings): IContentSettings
}
