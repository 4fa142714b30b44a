/*
 * Builds a new ContentRepository on each call. Its dependencies are read from
 * ApplicationDICompanion, together with a freshly created MigrationToEnrollmentsRefreshSettings. A
 * refresh-content listener is attached before the repository is returned.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.ContentRepository
import com.torleno.islearn.corecontent.repository.refresh.MigrationToEnrollmentsRefreshSettings
import com.torleno.islearn.proxy.RefreshContentListenerProxy

import kotlin.jvm.functions.Function0

internal object ContentRepositoryProvider : Function0<ContentRepository> {
    /**
     * The arguments are positional, so their order must match the ContentRepository constructor
     * exactly. The content and gamification configs are read from accountRepository.features at
     * the moment invoke runs.
     */
    override operator fun invoke(): ContentRepository = ContentRepository (
        ApplicationDICompanion.networkStateProvider
            ,ApplicationDICompanion.contentSettings
            ,ApplicationDICompanion.contentStorage
            ,ApplicationDICompanion.statisticsRepository
            ,ApplicationDICompanion.downloader
            ,ApplicationDICompanion.downloadStorage
            ,ApplicationDICompanion.accountRepository.features.contentCfg
            ,ApplicationDICompanion.accountRepository.features.gamificationCfg
            ,ApplicationDICompanion.mCommandProcessor
            ,MigrationToEnrollmentsRefreshSettings(ApplicationDICompanion.applicationContext, ApplicationDICompanion.analyticsLogger)
            ,ApplicationDICompanion.contentUpdater
            ,ApplicationDICompanion.accountRepository
            ,ApplicationDICompanion.localEnrollmentPropertiesStorage
            ,ApplicationDICompanion.localHomeworkStorage
            ,ApplicationDICompanion.contentListGateway
            ,ApplicationDICompanion.homeworkGateway
            ,ApplicationDICompanion.localContentStorage
            ,ApplicationDICompanion.localEnrollmentStorage
            ,ApplicationDICompanion.localCatalogStorage
            ,ApplicationDICompanion.analyticsLogger,
    ).apply {
        // Setting the listener inside apply means callers of this provider always receive a
        // repository that already has it. The proxy uses the same analyticsLogger that is passed
        // to the constructor.
        setRefreshContentListener(RefreshContentListenerProxy(ApplicationDICompanion.analyticsLogger))
    }
}
