/*
 * Performs application startup preparation in one suspending call, moving all work onto the
 * default coroutine context. It first runs three storage migrations in a fixed order, then clears
 * the content cache files. After that it initializes the privacy-policy storage, its offline
 * auto-sender and the analytics logger, then starts observation in three auto-senders and clears
 * the knowledge-base document cache.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigration
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender
import com.torleno.islearn.feature_push_notifications_api.INotificationsMigration
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender

import kotlinx.coroutines.withContext

/**
 * The cache files holder is an assisted parameter, so the caller supplies it when creating the use
 * case. Every other dependency comes from injection.
 */
internal class PrepareApplicationUseCase @AssistedInject constructor(
    @Assisted private val contentCacheFilesHolder: IContentCacheFilesHolder,
    private val objectBoxMigration: ObjectBoxMigration,
    private val contentStorageMigration: IContentStorageMigration,
    private val notificationsMigration: INotificationsMigration,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val acceptedPrivacyPolicyStorage: AcceptedPrivacyPolicyStorage,
    private val offlineAcceptedPrivacyPolicyAutoSender: OfflineAcceptedPrivacyPolicyAutoSender,
    private val userAnalyticsLogger: UserAnalyticsLogger,
    private val offlineNegativeReviewAutoSender: OfflineNegativeReviewAutoSender,
    private val employeeReviewAutoSender: OfflineReviewAutoSender,
    private val complaintAutoSender: ComplaintAutoSender,
    private val documentCacheCleaner: KnowledgeBaseDocumentCacheCleaner,
) : IPrepareApplicationUseCase {

    override suspend operator fun invoke() {
        // The caller stays suspended until every step in this block finishes. If any step throws,
        // the steps after it are skipped and the exception propagates out of invoke.
        withContext(coroutineContextProvider.`default`) {
            runMigrations()
            // The cache is cleared only after all migrations have returned, because this line
            // follows runMigrations.
            contentCacheFilesHolder.clearCache()

            // These calls run one after another in the order written. Each begins only when the
            // previous one returns.
            acceptedPrivacyPolicyStorage.init()
            offlineAcceptedPrivacyPolicyAutoSender.init()
            userAnalyticsLogger.init()
            offlineNegativeReviewAutoSender.tryStartObserving()
            employeeReviewAutoSender.tryStartObserving()
            complaintAutoSender.tryStartObserving()
            documentCacheCleaner.tryClearCache()
        }
    }

    /**
     * Each migration object is invoked as a function through its invoke operator, in this order.
     * An exception in one stops the migrations after it.
     */
    private fun runMigrations() {
        objectBoxMigration()
        contentStorageMigration()
        notificationsMigration()
    }
}
