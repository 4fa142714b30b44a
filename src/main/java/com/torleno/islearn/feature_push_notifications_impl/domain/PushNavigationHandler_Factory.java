/*
 * Builds a PushNavigationHandler from sixteen dependencies, each held as a provider. The
 * constructor only stores the providers. Each get resolves all of them and passes the values to
 * newInstance, which calls the handler's constructor with the arguments unchanged. create is the
 * static way to build the factory from providers. newInstance serves callers that already hold the
 * resolved values. Nothing is cached, so every get returns a new handler.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.corefeature.IAppLaunchMethodStorage;
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase;
import com.torleno.islearn.corefeature.INavigateToContentUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler;
import com.torleno.islearn.feature_awards_api.IAwardsPushHandler;
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler;
import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler;
import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNavigationHandler_Factory implements Factory<PushNavigationHandler> {
  /**
   * The fields hold one provider per PushNavigationHandler constructor parameter, in the same
   * order as that constructor's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationFactory> notificationFactoryProvider;

  private final Provider<IPushNotificationNavigator> navigatorProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IAppLaunchMethodStorage> appLaunchMethodStorageProvider;

  /**
   * Despite its name, this holds a Provider of IUserProvider, not the IUserProvider itself; get
   * must be called on it to obtain the dependency.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<INotificationInfoPushHandler> notificationInfoPushHandlerProvider;

  private final Provider<INavigateToContentUseCase> navigateToContentProvider;

  private final Provider<INavigateToAudioContentUseCase> navigateToAudioContentProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  /**
   * This provider and the mapper provider below supply concrete classes from this package rather
   * than interfaces.
   */
  private final Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider;

  private final Provider<NotificationTypeMapper> notificationTypeMapperProvider;

  private final Provider<INavigateToJobTrainingSessionUseCase> navigateToJobTrainingSessionProvider;

  private final Provider<IKnowledgeBaseCommentsPushHandler> knowledgeBaseCommentsPushHandlerProvider;

  private final Provider<IAssignmentAssessmentPushHandler> assignmentAssessmentPushHandlerProvider;

  private final Provider<IAwardsPushHandler> awardsPushHandlerProvider;

  /**
   * No provider is called here, so constructing the factory creates none of the dependencies. They
   * are resolved only when get runs. The parameter list must keep the same order as the fields and
   * the handler's constructor.
   */
  public PushNavigationHandler_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationFactory> notificationFactoryProvider,
      Provider<IPushNotificationNavigator> navigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAppLaunchMethodStorage> appLaunchMethodStorageProvider,
      Provider<IUserProvider> userProvider,
      Provider<INotificationInfoPushHandler> notificationInfoPushHandlerProvider,
      Provider<INavigateToContentUseCase> navigateToContentProvider,
      Provider<INavigateToAudioContentUseCase> navigateToAudioContentProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider,
      Provider<NotificationTypeMapper> notificationTypeMapperProvider,
      Provider<INavigateToJobTrainingSessionUseCase> navigateToJobTrainingSessionProvider,
      Provider<IKnowledgeBaseCommentsPushHandler> knowledgeBaseCommentsPushHandlerProvider,
      Provider<IAssignmentAssessmentPushHandler> assignmentAssessmentPushHandlerProvider,
      Provider<IAwardsPushHandler> awardsPushHandlerProvider) {
    this.contextProvider = contextProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.appLaunchMethodStorageProvider = appLaunchMethodStorageProvider;
    this.userProvider = userProvider;
    this.notificationInfoPushHandlerProvider = notificationInfoPushHandlerProvider;
    this.navigateToContentProvider = navigateToContentProvider;
    this.navigateToAudioContentProvider = navigateToAudioContentProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
    this.pushNotificationHandleControllerProvider = pushNotificationHandleControllerProvider;
    this.notificationTypeMapperProvider = notificationTypeMapperProvider;
    this.navigateToJobTrainingSessionProvider = navigateToJobTrainingSessionProvider;
    this.knowledgeBaseCommentsPushHandlerProvider = knowledgeBaseCommentsPushHandlerProvider;
    this.assignmentAssessmentPushHandlerProvider = assignmentAssessmentPushHandlerProvider;
    this.awardsPushHandlerProvider = awardsPushHandlerProvider;
  }

  @Override
  public PushNavigationHandler get() {
    // Java evaluates the arguments left to right, so the context is resolved first and the awards
    // handler last, each exactly once per call. If a provider throws, the handler is never built.
    // For example, if the tenth provider, the main menu navigator, fails, the nine values already
    // fetched are discarded and the exception propagates to the caller.
    return newInstance(contextProvider.get(), notificationFactoryProvider.get(), navigatorProvider.get(), analyticsLoggerProvider.get(), appLaunchMethodStorageProvider.get(), userProvider.get(), notificationInfoPushHandlerProvider.get(), navigateToContentProvider.get(), navigateToAudioContentProvider.get(), mainMenuItemsNavigatorProvider.get(), pushNotificationHandleControllerProvider.get(), notificationTypeMapperProvider.get(), navigateToJobTrainingSessionProvider.get(), knowledgeBaseCommentsPushHandlerProvider.get(), assignmentAssessmentPushHandlerProvider.get(), awardsPushHandlerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It gives the component a static entry point, and no
   * dependency is resolved until get.
   */
  public static PushNavigationHandler_Factory create(Provider<Context> contextProvider,
      Provider<PushNotificationFactory> notificationFactoryProvider,
      Provider<IPushNotificationNavigator> navigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAppLaunchMethodStorage> appLaunchMethodStorageProvider,
      Provider<IUserProvider> userProvider,
      Provider<INotificationInfoPushHandler> notificationInfoPushHandlerProvider,
      Provider<INavigateToContentUseCase> navigateToContentProvider,
      Provider<INavigateToAudioContentUseCase> navigateToAudioContentProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider,
      Provider<NotificationTypeMapper> notificationTypeMapperProvider,
      Provider<INavigateToJobTrainingSessionUseCase> navigateToJobTrainingSessionProvider,
      Provider<IKnowledgeBaseCommentsPushHandler> knowledgeBaseCommentsPushHandlerProvider,
      Provider<IAssignmentAssessmentPushHandler> assignmentAssessmentPushHandlerProvider,
      Provider<IAwardsPushHandler> awardsPushHandlerProvider) {
    return new PushNavigationHandler_Factory(contextProvider, notificationFactoryProvider, navigatorProvider, analyticsLoggerProvider, appLaunchMethodStorageProvider, userProvider, notificationInfoPushHandlerProvider, navigateToContentProvider, navigateToAudioContentProvider, mainMenuItemsNavigatorProvider, pushNotificationHandleControllerProvider, notificationTypeMapperProvider, navigateToJobTrainingSessionProvider, knowledgeBaseCommentsPushHandlerProvider, assignmentAssessmentPushHandlerProvider, awardsPushHandlerProvider);
  }

  /**
   * Passes each argument straight to the PushNavigationHandler constructor with no null checks or
   * wrapping. Adding a dependency to the handler means changing this signature, the fields, the
   * constructor, create and get in the same position, or the call here stops matching the
   * handler's constructor.
   */
  public static PushNavigationHandler newInstance(Context context,
      PushNotificationFactory notificationFactory, IPushNotificationNavigator navigator,
      IAnalyticsLogger analyticsLogger, IAppLaunchMethodStorage appLaunchMethodStorage,
      IUserProvider userProvider,
      INotificationInfoPushHandler notificationInfoPushHandler,
      INavigateToContentUseCase navigateToContent,
      INavigateToAudioContentUseCase navigateToAudioContent,
      IMainMenuItemsNavigator mainMenuItemsNavigator,
      PushNotificationHandleController pushNotificationHandleController,
      NotificationTypeMapper notificationTypeMapper,
      INavigateToJobTrainingSessionUseCase navigateToJobTrainingSession,
      IKnowledgeBaseCommentsPushHandler knowledgeBaseCommentsPushHandler,
      IAssignmentAssessmentPushHandler assignmentAssessmentPushHandler,
      IAwardsPushHandler awardsPushHandler) {
    return new PushNavigationHandler(context, notificationFactory, navigator, analyticsLogger, appLaunchMethodStorage, userProvider, notificationInfoPushHandler, navigateToContent, navigateToAudioContent, mainMenuItemsNavigator, pushNotificationHandleController, notificationTypeMapper, navigateToJobTrainingSession, knowledgeBaseCommentsPushHandler, assignmentAssessmentPushHandler, awardsPushHandler);
  }
}
