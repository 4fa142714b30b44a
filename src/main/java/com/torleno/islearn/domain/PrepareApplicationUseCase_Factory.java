/*
 * Builds PrepareApplicationUseCase instances from one IContentCacheFilesHolder given by the caller
 * and eleven collaborators resolved through Providers. The collaborators are migrations for
 * ObjectBox, content storage and notifications, a coroutine context provider, privacy policy
 * storage, several offline auto-senders, a user analytics logger and a knowledge base document
 * cache cleaner. get resolves every Provider and passes the holder plus the results to
 * newInstance, which calls the constructor with the arguments in the same order. Since get needs
 * that holder, the class implements no Factory interface; IPrepareApplicationUseCaseFactory_Impl
 * exposes it as IPrepareApplicationUseCaseFactory, the type AppLauncher_Factory takes as its first
 * dependency.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration;
import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder;
import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigration;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender;
import com.torleno.islearn.feature_push_notifications_api.INotificationsMigration;
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender;
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender;

import javax.inject.Provider;

/**
 * Each get returns a new PrepareApplicationUseCase; only the caller's holder is fixed per call,
 * while the other collaborators are whatever their Providers return at that moment.
 */
public final class PrepareApplicationUseCase_Factory {
  private final Provider<ObjectBoxMigration> objectBoxMigrationProvider;

  private final Provider<IContentStorageMigration> contentStorageMigrationProvider;

  private final Provider<INotificationsMigration> notificationsMigrationProvider;

  /**
   * Holds a Provider of CoroutineContextProvider despite the name; its result is passed as the
   * fifth newInstance argument.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider;

  private final Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider;

  private final Provider<UserAnalyticsLogger> userAnalyticsLoggerProvider;

  private final Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider;

  /**
   * Named for employee reviews but typed as OfflineReviewAutoSender from the employee appraisal
   * package; newInstance receives it as employeeReviewAutoSender.
   */
  private final Provider<OfflineReviewAutoSender> employeeReviewAutoSenderProvider;

  private final Provider<ComplaintAutoSender> complaintAutoSenderProvider;

  /**
   * Typed as KnowledgeBaseDocumentCacheCleaner and passed on as documentCacheCleaner, the last
   * constructor argument.
   */
  private final Provider<KnowledgeBaseDocumentCacheCleaner> documentCacheCleanerProvider;

  /**
   * Only keeps the Providers, so creating this factory constructs none of the migrations, senders
   * or the cleaner.
   */
  public PrepareApplicationUseCase_Factory(
      Provider<ObjectBoxMigration> objectBoxMigrationProvider,
      Provider<IContentStorageMigration> contentStorageMigrationProvider,
      Provider<INotificationsMigration> notificationsMigrationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider,
      Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider,
      Provider<UserAnalyticsLogger> userAnalyticsLoggerProvider,
      Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider,
      Provider<OfflineReviewAutoSender> employeeReviewAutoSenderProvider,
      Provider<ComplaintAutoSender> complaintAutoSenderProvider,
      Provider<KnowledgeBaseDocumentCacheCleaner> documentCacheCleanerProvider) {
    this.objectBoxMigrationProvider = objectBoxMigrationProvider;
    this.contentStorageMigrationProvider = contentStorageMigrationProvider;
    this.notificationsMigrationProvider = notificationsMigrationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.acceptedPrivacyPolicyStorageProvider = acceptedPrivacyPolicyStorageProvider;
    this.offlineAcceptedPrivacyPolicyAutoSenderProvider = offlineAcceptedPrivacyPolicyAutoSenderProvider;
    this.userAnalyticsLoggerProvider = userAnalyticsLoggerProvider;
    this.offlineNegativeReviewAutoSenderProvider = offlineNegativeReviewAutoSenderProvider;
    this.employeeReviewAutoSenderProvider = employeeReviewAutoSenderProvider;
    this.complaintAutoSenderProvider = complaintAutoSenderProvider;
    this.documentCacheCleanerProvider = documentCacheCleanerProvider;
  }

  /**
   * The holder is not checked here and is forwarded as the first argument. The Providers resolve
   * left to right in field order; if one throws, the earlier ones have already run, the exception
   * leaves get and no use case is created.
   */
  public PrepareApplicationUseCase get(IContentCacheFilesHolder coreContentCacheFilesHolder) {
    return newInstance(coreContentCacheFilesHolder, objectBoxMigrationProvider.get(), contentStorageMigrationProvider.get(), notificationsMigrationProvider.get(), coroutineContextProvider.get(), acceptedPrivacyPolicyStorageProvider.get(), offlineAcceptedPrivacyPolicyAutoSenderProvider.get(), userAnalyticsLoggerProvider.get(), offlineNegativeReviewAutoSenderProvider.get(), employeeReviewAutoSenderProvider.get(), complaintAutoSenderProvider.get(), documentCacheCleanerProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call yields a separate factory over the same
   * Providers.
   */
  public static PrepareApplicationUseCase_Factory create(
      Provider<ObjectBoxMigration> objectBoxMigrationProvider,
      Provider<IContentStorageMigration> contentStorageMigrationProvider,
      Provider<INotificationsMigration> notificationsMigrationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider,
      Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider,
      Provider<UserAnalyticsLogger> userAnalyticsLoggerProvider,
      Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider,
      Provider<OfflineReviewAutoSender> employeeReviewAutoSenderProvider,
      Provider<ComplaintAutoSender> complaintAutoSenderProvider,
      Provider<KnowledgeBaseDocumentCacheCleaner> documentCacheCleanerProvider) {
    return new PrepareApplicationUseCase_Factory(objectBoxMigrationProvider, contentStorageMigrationProvider, notificationsMigrationProvider, coroutineContextProvider, acceptedPrivacyPolicyStorageProvider, offlineAcceptedPrivacyPolicyAutoSenderProvider, userAnalyticsLoggerProvider, offlineNegativeReviewAutoSenderProvider, employeeReviewAutoSenderProvider, complaintAutoSenderProvider, documentCacheCleanerProvider);
  }

  /**
   * Direct construction path taking ready instances and no Providers; its parameter order matches
   * both get and the PrepareApplicationUseCase constructor, because every call site passes
   * arguments by position.
   */
  public static PrepareApplicationUseCase newInstance(
      IContentCacheFilesHolder coreContentCacheFilesHolder, ObjectBoxMigration objectBoxMigration,
      IContentStorageMigration contentStorageMigration,
      INotificationsMigration notificationsMigration,
      CoroutineContextProvider coroutineContextProvider,
      AcceptedPrivacyPolicyStorage acceptedPrivacyPolicyStorage,
      OfflineAcceptedPrivacyPolicyAutoSender offlineAcceptedPrivacyPolicyAutoSender,
      UserAnalyticsLogger userAnalyticsLogger,
      OfflineNegativeReviewAutoSender offlineNegativeReviewAutoSender,
      OfflineReviewAutoSender employeeReviewAutoSender, ComplaintAutoSender complaintAutoSender,
      KnowledgeBaseDocumentCacheCleaner documentCacheCleaner) {
    return new PrepareApplicationUseCase(coreContentCacheFilesHolder, objectBoxMigration, contentStorageMigration, notificationsMigration, coroutineContextProvider, acceptedPrivacyPolicyStorage, offlineAcceptedPrivacyPolicyAutoSender, userAnalyticsLogger, offlineNegativeReviewAutoSender, employeeReviewAutoSender, complaintAutoSender, documentCacheCleaner);
  }
}
