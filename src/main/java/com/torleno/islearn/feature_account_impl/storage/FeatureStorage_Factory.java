/*
 * Assembles a FeatureStorage for Dagger out of 41 separate settings objects, one per feature area
 * such as news, messaging, gamification or awards. The factory holds one provider per dependency.
 * Each get() asks every provider for its value and forwards the results to newInstance, which
 * passes them by position to the FeatureStorage constructor. create() and the public constructor
 * are two equal ways to capture the providers. Arguments match only by position, so the fields,
 * the constructor, get(), create() and newInstance must all keep the same order as
 * FeatureStorage's own constructor.
 */
package com.torleno.islearn.feature_account_impl.storage;

import com.torleno.islearn.feature_account_api.domain.settings.IAppraisalComparisonSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IAuthFeatureSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IAwardsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IBirthdaysSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ICalendarSyncSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ICertificatesSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ICompetencyAppraisalSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ICourseReviewsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IEventsFeatureSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IExternalLinksSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IFeaturesSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IGlobalMessagingSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IKnowledgeBaseSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IMessagingSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IMobileScreenshotsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.INewEmployeesSettings;
import com.torleno.islearn.feature_account_api.domain.settings.INewsCommentsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.INewsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IOnTheJobTrainingSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IOrgChartSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IPasswordChangeSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IPublicProfileSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IPulseSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsAnswersSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsBankSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ISelfUnenrollFromCourseSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IShowVideoPlaybackSpeedSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IStartPageSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorDashboardSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ITestsInLongreadSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ITokenRefreshConfirmationSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IWebviewCookieSettings;
import com.torleno.islearn.feature_account_impl.domain.IContentSettings;
import com.torleno.islearn.feature_account_impl.settings.RealtimeNotificationsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this class itself a Provider of FeatureStorage, so it can be
 * handed to other factories as a dependency. It stores providers rather than settings values, so
 * none of the 41 settings objects is obtained until get() is called.
 */
public final class FeatureStorage_Factory implements Factory<FeatureStorage> {
  /**
   * Fields follow the order of FeatureStorage's constructor parameters, not alphabetical or import
   * order. Each is final and set once in the constructor. None is checked for null, so a null
   * provider surfaces only later, as a NullPointerException inside get().
   */
  private final Provider<INewsSettings> newsSettingsProvider;

  private final Provider<IExternalLinksSettings> externalLinksSettingsProvider;

  /**
   * Unlike most neighbours, this dependency is typed as RealtimeNotificationsSettings from the
   * impl settings package, not as a type from the api domain.settings package. The dependency
   * graph must therefore be able to supply that exact class.
   */
  private final Provider<RealtimeNotificationsSettings> realtimeNotificationsSettingsProvider;

  private final Provider<ISupervisorRequestsSettings> supervisorRequestsSettingsProvider;

  private final Provider<IKnowledgeBaseSettings> knowledgeBaseSettingsProvider;

  private final Provider<IQuestionsAnswersSettings> questionsAnswersSettingsProvider;

  private final Provider<ICourseReviewsSettings> courseReviewsSettingsProvider;

  private final Provider<IQuestionsBankSettings> questionsBankSettingsProvider;

  private final Provider<IMessagingSettings> messagingSettingsProvider;

  private final Provider<IEventsFeatureSettings> eventsFeatureSettingsProvider;

  /**
   * Several field names are shorter than their types: this one for
   * IShowVideoPlaybackSpeedSettings, passwordSettingsProvider for IPasswordChangeSettings,
   * webviewSettingsProvider for IWebviewCookieSettings and screenshotsSettingsProvider for
   * IMobileScreenshotsSettings. Search by type when tracing one of these through the file.
   */
  private final Provider<IShowVideoPlaybackSpeedSettings> showVideoPlaybackSettingsProvider;

  private final Provider<IAvatarSettings> avatarSettingsProvider;

  private final Provider<ICompetencyAppraisalSettings> competencyAppraisalSettingsProvider;

  private final Provider<IPasswordChangeSettings> passwordSettingsProvider;

  private final Provider<IGamificationSettings> gamificationSettingsProvider;

  /**
   * IContentSettings is imported from the impl domain package, not from the api domain.settings
   * package that supplies most types here. Together with RealtimeNotificationsSettings, it is one
   * of the two dependencies that come from this implementation module.
   */
  private final Provider<IContentSettings> contentSettingsProvider;

  private final Provider<IOrgChartSettings> orgChartSettingsProvider;

  private final Provider<IAssignmentSettings> assignmentSettingsProvider;

  private final Provider<IFeaturesSettings> featuresSettingsProvider;

  private final Provider<IContentComplaintSettings> contentComplaintSettingsProvider;

  private final Provider<ICalendarSyncSettings> calendarSyncSettingsProvider;

  private final Provider<IAuthFeatureSettings> authFeatureSettingsProvider;

  private final Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider;

  private final Provider<IBirthdaysSettings> birthdaysSettingsProvider;

  private final Provider<IPublicProfileSettings> publicProfileSettingsProvider;

  private final Provider<IOnTheJobTrainingSettings> onTheJobTrainingSettingsProvider;

  private final Provider<ITrainingsSettings> trainingsSettingsProvider;

  private final Provider<INewEmployeesSettings> newEmployeesSettingsProvider;

  private final Provider<INewsCommentsSettings> newsCommentsSettingsProvider;

  private final Provider<ISelfUnenrollFromCourseSettings> selfUnenrollFromCourseSettingsProvider;

  private final Provider<ITestsInLongreadSettings> testsInLongreadSettingsProvider;

  private final Provider<IPulseSettings> pulseSettingsProvider;

  private final Provider<ISupervisorDashboardSettings> supervisorDashboardSettingsProvider;

  private final Provider<ICertificatesSettings> certificatesSettingsProvider;

  private final Provider<IGlobalMessagingSettings> globalMessagingSettingsProvider;

  private final Provider<IStartPageSettings> startPageSettingsProvider;

  private final Provider<IAppraisalComparisonSettings> appraisalComparisonSettingsProvider;

  private final Provider<IWebviewCookieSettings> webviewSettingsProvider;

  private final Provider<IMobileScreenshotsSettings> screenshotsSettingsProvider;

  private final Provider<ITokenRefreshConfirmationSettings> tokenRefreshConfirmationSettingsProvider;

  /**
   * The awards provider is last in every list in this file. A settings dependency appended to
   * FeatureStorage's constructor would follow it in the same way, in all six places: field,
   * constructor parameter, assignment, get(), create() and newInstance.
   */
  private final Provider<IAwardsSettings> awardsSettingsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * and cannot fail because some settings object is unavailable. The parameter order here is the
   * order create() passes them in.
   */
  public FeatureStorage_Factory(Provider<INewsSettings> newsSettingsProvider,
      Provider<IExternalLinksSettings> externalLinksSettingsProvider,
      Provider<RealtimeNotificationsSettings> realtimeNotificationsSettingsProvider,
      Provider<ISupervisorRequestsSettings> supervisorRequestsSettingsProvider,
      Provider<IKnowledgeBaseSettings> knowledgeBaseSettingsProvider,
      Provider<IQuestionsAnswersSettings> questionsAnswersSettingsProvider,
      Provider<ICourseReviewsSettings> courseReviewsSettingsProvider,
      Provider<IQuestionsBankSettings> questionsBankSettingsProvider,
      Provider<IMessagingSettings> messagingSettingsProvider,
      Provider<IEventsFeatureSettings> eventsFeatureSettingsProvider,
      Provider<IShowVideoPlaybackSpeedSettings> showVideoPlaybackSettingsProvider,
      Provider<IAvatarSettings> avatarSettingsProvider,
      Provider<ICompetencyAppraisalSettings> competencyAppraisalSettingsProvider,
      Provider<IPasswordChangeSettings> passwordSettingsProvider,
      Provider<IGamificationSettings> gamificationSettingsProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<IOrgChartSettings> orgChartSettingsProvider,
      Provider<IAssignmentSettings> assignmentSettingsProvider,
      Provider<IFeaturesSettings> featuresSettingsProvider,
      Provider<IContentComplaintSettings> contentComplaintSettingsProvider,
      Provider<ICalendarSyncSettings> calendarSyncSettingsProvider,
      Provider<IAuthFeatureSettings> authFeatureSettingsProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider,
      Provider<IBirthdaysSettings> birthdaysSettingsProvider,
      Provider<IPublicProfileSettings> publicProfileSettingsProvider,
      Provider<IOnTheJobTrainingSettings> onTheJobTrainingSettingsProvider,
      Provider<ITrainingsSettings> trainingsSettingsProvider,
      Provider<INewEmployeesSettings> newEmployeesSettingsProvider,
      Provider<INewsCommentsSettings> newsCommentsSettingsProvider,
      Provider<ISelfUnenrollFromCourseSettings> selfUnenrollFromCourseSettingsProvider,
      Provider<ITestsInLongreadSettings> testsInLongreadSettingsProvider,
      Provider<IPulseSettings> pulseSettingsProvider,
      Provider<ISupervisorDashboardSettings> supervisorDashboardSettingsProvider,
      Provider<ICertificatesSettings> certificatesSettingsProvider,
      Provider<IGlobalMessagingSettings> globalMessagingSettingsProvider,
      Provider<IStartPageSettings> startPageSettingsProvider,
      Provider<IAppraisalComparisonSettings> appraisalComparisonSettingsProvider,
      Provider<IWebviewCookieSettings> webviewSettingsProvider,
      Provider<IMobileScreenshotsSettings> screenshotsSettingsProvider,
      Provider<ITokenRefreshConfirmationSettings> tokenRefreshConfirmationSettingsProvider,
      Provider<IAwardsSettings> awardsSettingsProvider) {
    // Each line copies a parameter into the final field of the same name. A missing line would
    // leave a final field unassigned, which Java rejects at compile time, so an added dependency
    // cannot be silently skipped here.
    this.newsSettingsProvider = newsSettingsProvider;
    this.externalLinksSettingsProvider = externalLinksSettingsProvider;
    this.realtimeNotificationsSettingsProvider = realtimeNotificationsSettingsProvider;
    this.supervisorRequestsSettingsProvider = supervisorRequestsSettingsProvider;
    this.knowledgeBaseSettingsProvider = knowledgeBaseSettingsProvider;
    this.questionsAnswersSettingsProvider = questionsAnswersSettingsProvider;
    this.courseReviewsSettingsProvider = courseReviewsSettingsProvider;
    this.questionsBankSettingsProvider = questionsBankSettingsProvider;
    this.messagingSettingsProvider = messagingSettingsProvider;
    this.eventsFeatureSettingsProvider = eventsFeatureSettingsProvider;
    this.showVideoPlaybackSettingsProvider = showVideoPlaybackSettingsProvider;
    this.avatarSettingsProvider = avatarSettingsProvider;
    this.competencyAppraisalSettingsProvider = competencyAppraisalSettingsProvider;
    this.passwordSettingsProvider = passwordSettingsProvider;
    this.gamificationSettingsProvider = gamificationSettingsProvider;
    this.contentSettingsProvider = contentSettingsProvider;
    this.orgChartSettingsProvider = orgChartSettingsProvider;
    this.assignmentSettingsProvider = assignmentSettingsProvider;
    this.featuresSettingsProvider = featuresSettingsProvider;
    this.contentComplaintSettingsProvider = contentComplaintSettingsProvider;
    this.calendarSyncSettingsProvider = calendarSyncSettingsProvider;
    this.authFeatureSettingsProvider = authFeatureSettingsProvider;
    this.runningSessionEnrollSettingsProvider = runningSessionEnrollSettingsProvider;
    this.birthdaysSettingsProvider = birthdaysSettingsProvider;
    this.publicProfileSettingsProvider = publicProfileSettingsProvider;
    this.onTheJobTrainingSettingsProvider = onTheJobTrainingSettingsProvider;
    this.trainingsSettingsProvider = trainingsSettingsProvider;
    this.newEmployeesSettingsProvider = newEmployeesSettingsProvider;
    this.newsCommentsSettingsProvider = newsCommentsSettingsProvider;
    this.selfUnenrollFromCourseSettingsProvider = selfUnenrollFromCourseSettingsProvider;
    this.testsInLongreadSettingsProvider = testsInLongreadSettingsProvider;
    this.pulseSettingsProvider = pulseSettingsProvider;
    this.supervisorDashboardSettingsProvider = supervisorDashboardSettingsProvider;
    this.certificatesSettingsProvider = certificatesSettingsProvider;
    this.globalMessagingSettingsProvider = globalMessagingSettingsProvider;
    this.startPageSettingsProvider = startPageSettingsProvider;
    this.appraisalComparisonSettingsProvider = appraisalComparisonSettingsProvider;
    this.webviewSettingsProvider = webviewSettingsProvider;
    this.screenshotsSettingsProvider = screenshotsSettingsProvider;
    this.tokenRefreshConfirmationSettingsProvider = tokenRefreshConfirmationSettingsProvider;
    this.awardsSettingsProvider = awardsSettingsProvider;
  }

  /**
   * Each call asks all 41 providers for a value and builds a new FeatureStorage from them. The
   * factory caches nothing, so whether two FeatureStorage instances share settings objects depends
   * entirely on how each provider behaves, for example whether it is scoped.
   */
  @Override
  public FeatureStorage get() {
    // Java evaluates these arguments strictly left to right, so the providers run in declaration
    // order, newsSettingsProvider first and awardsSettingsProvider last. If one throws, the
    // providers before it have already run, the rest are never called, and no FeatureStorage is
    // returned.
    return newInstance(newsSettingsProvider.get(), externalLinksSettingsProvider.get(), realtimeNotificationsSettingsProvider.get(), supervisorRequestsSettingsProvider.get(), knowledgeBaseSettingsProvider.get(), questionsAnswersSettingsProvider.get(), courseReviewsSettingsProvider.get(), questionsBankSettingsProvider.get(), messagingSettingsProvider.get(), eventsFeatureSettingsProvider.get(), showVideoPlaybackSettingsProvider.get(), avatarSettingsProvider.get(), competencyAppraisalSettingsProvider.get(), passwordSettingsProvider.get(), gamificationSettingsProvider.get(), contentSettingsProvider.get(), orgChartSettingsProvider.get(), assignmentSettingsProvider.get(), featuresSettingsProvider.get(), contentComplaintSettingsProvider.get(), calendarSyncSettingsProvider.get(), authFeatureSettingsProvider.get(), runningSessionEnrollSettingsProvider.get(), birthdaysSettingsProvider.get(), publicProfileSettingsProvider.get(), onTheJobTrainingSettingsProvider.get(), trainingsSettingsProvider.get(), newEmployeesSettingsProvider.get(), newsCommentsSettingsProvider.get(), selfUnenrollFromCourseSettingsProvider.get(), testsInLongreadSettingsProvider.get(), pulseSettingsProvider.get(), supervisorDashboardSettingsProvider.get(), certificatesSettingsProvider.get(), globalMessagingSettingsProvider.get(), startPageSettingsProvider.get(), appraisalComparisonSettingsProvider.get(), webviewSettingsProvider.get(), screenshotsSettingsProvider.get(), tokenRefreshConfirmationSettingsProvider.get(), awardsSettingsProvider.get());
  }

  /**
   * Static counterpart of the constructor for the rest of the dependency graph to call. It returns
   * a new factory on every call and, like the constructor, only captures the providers without
   * invoking them.
   */
  public static FeatureStorage_Factory create(Provider<INewsSettings> newsSettingsProvider,
      Provider<IExternalLinksSettings> externalLinksSettingsProvider,
      Provider<RealtimeNotificationsSettings> realtimeNotificationsSettingsProvider,
      Provider<ISupervisorRequestsSettings> supervisorRequestsSettingsProvider,
      Provider<IKnowledgeBaseSettings> knowledgeBaseSettingsProvider,
      Provider<IQuestionsAnswersSettings> questionsAnswersSettingsProvider,
      Provider<ICourseReviewsSettings> courseReviewsSettingsProvider,
      Provider<IQuestionsBankSettings> questionsBankSettingsProvider,
      Provider<IMessagingSettings> messagingSettingsProvider,
      Provider<IEventsFeatureSettings> eventsFeatureSettingsProvider,
      Provider<IShowVideoPlaybackSpeedSettings> showVideoPlaybackSettingsProvider,
      Provider<IAvatarSettings> avatarSettingsProvider,
      Provider<ICompetencyAppraisalSettings> competencyAppraisalSettingsProvider,
      Provider<IPasswordChangeSettings> passwordSettingsProvider,
      Provider<IGamificationSettings> gamificationSettingsProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<IOrgChartSettings> orgChartSettingsProvider,
      Provider<IAssignmentSettings> assignmentSettingsProvider,
      Provider<IFeaturesSettings> featuresSettingsProvider,
      Provider<IContentComplaintSettings> contentComplaintSettingsProvider,
      Provider<ICalendarSyncSettings> calendarSyncSettingsProvider,
      Provider<IAuthFeatureSettings> authFeatureSettingsProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider,
      Provider<IBirthdaysSettings> birthdaysSettingsProvider,
      Provider<IPublicProfileSettings> publicProfileSettingsProvider,
      Provider<IOnTheJobTrainingSettings> onTheJobTrainingSettingsProvider,
      Provider<ITrainingsSettings> trainingsSettingsProvider,
      Provider<INewEmployeesSettings> newEmployeesSettingsProvider,
      Provider<INewsCommentsSettings> newsCommentsSettingsProvider,
      Provider<ISelfUnenrollFromCourseSettings> selfUnenrollFromCourseSettingsProvider,
      Provider<ITestsInLongreadSettings> testsInLongreadSettingsProvider,
      Provider<IPulseSettings> pulseSettingsProvider,
      Provider<ISupervisorDashboardSettings> supervisorDashboardSettingsProvider,
      Provider<ICertificatesSettings> certificatesSettingsProvider,
      Provider<IGlobalMessagingSettings> globalMessagingSettingsProvider,
      Provider<IStartPageSettings> startPageSettingsProvider,
      Provider<IAppraisalComparisonSettings> appraisalComparisonSettingsProvider,
      Provider<IWebviewCookieSettings> webviewSettingsProvider,
      Provider<IMobileScreenshotsSettings> screenshotsSettingsProvider,
      Provider<ITokenRefreshConfirmationSettings> tokenRefreshConfirmationSettingsProvider,
      Provider<IAwardsSettings> awardsSettingsProvider) {
    // Providers pass through unchanged and in the same order as the parameters above. Nothing is
    // wrapped or validated.
    return new FeatureStorage_Factory(newsSettingsProvider, externalLinksSettingsProvider, realtimeNotificationsSettingsProvider, supervisorRequestsSettingsProvider, knowledgeBaseSettingsProvider, questionsAnswersSettingsProvider, courseReviewsSettingsProvider, questionsBankSettingsProvider, messagingSettingsProvider, eventsFeatureSettingsProvider, showVideoPlaybackSettingsProvider, avatarSettingsProvider, competencyAppraisalSettingsProvider, passwordSettingsProvider, gamificationSettingsProvider, contentSettingsProvider, orgChartSettingsProvider, assignmentSettingsProvider, featuresSettingsProvider, contentComplaintSettingsProvider, calendarSyncSettingsProvider, authFeatureSettingsProvider, runningSessionEnrollSettingsProvider, birthdaysSettingsProvider, publicProfileSettingsProvider, onTheJobTrainingSettingsProvider, trainingsSettingsProvider, newEmployeesSettingsProvider, newsCommentsSettingsProvider, selfUnenrollFromCourseSettingsProvider, testsInLongreadSettingsProvider, pulseSettingsProvider, supervisorDashboardSettingsProvider, certificatesSettingsProvider, globalMessagingSettingsProvider, startPageSettingsProvider, appraisalComparisonSettingsProvider, webviewSettingsProvider, screenshotsSettingsProvider, tokenRefreshConfirmationSettingsProvider, awardsSettingsProvider);
  }

  /**
   * Takes already-built settings objects rather than providers, so a FeatureStorage can be
   * constructed without any Dagger providers at all. The arguments are not checked here; what
   * happens with a null depends on the FeatureStorage constructor.
   */
  public static FeatureStorage newInstance(INewsSettings newsSettings,
      IExternalLinksSettings externalLinksSettings,
      RealtimeNotificationsSettings realtimeNotificationsSettings,
      ISupervisorRequestsSettings supervisorRequestsSettings,
      IKnowledgeBaseSettings knowledgeBaseSettings,
      IQuestionsAnswersSettings questionsAnswersSettings,
      ICourseReviewsSettings courseReviewsSettings,
      IQuestionsBankSettings questionsBankSettings, IMessagingSettings messagingSettings,
      IEventsFeatureSettings eventsFeatureSettings,
      IShowVideoPlaybackSpeedSettings showVideoPlaybackSettings, IAvatarSettings avatarSettings,
      ICompetencyAppraisalSettings competencyAppraisalSettings,
      IPasswordChangeSettings passwordSettings, IGamificationSettings gamificationSettings,
      IContentSettings contentSettings, IOrgChartSettings orgChartSettings,
      IAssignmentSettings assignmentSettings, IFeaturesSettings featuresSettings,
      IContentComplaintSettings contentComplaintSettings,
      ICalendarSyncSettings calendarSyncSettings, IAuthFeatureSettings authFeatureSettings,
      IRunningSessionEnrollSettings runningSessionEnrollSettings,
      IBirthdaysSettings birthdaysSettings, IPublicProfileSettings publicProfileSettings,
      IOnTheJobTrainingSettings onTheJobTrainingSettings, ITrainingsSettings trainingsSettings,
      INewEmployeesSettings newEmployeesSettings, INewsCommentsSettings newsCommentsSettings,
      ISelfUnenrollFromCourseSettings selfUnenrollFromCourseSettings,
      ITestsInLongreadSettings testsInLongreadSettings, IPulseSettings pulseSettings,
      ISupervisorDashboardSettings supervisorDashboardSettings,
      ICertificatesSettings certificatesSettings,
      IGlobalMessagingSettings globalMessagingSettings, IStartPageSettings startPageSettings,
      IAppraisalComparisonSettings appraisalComparisonSettings,
      IWebviewCookieSettings webviewSettings, IMobileScreenshotsSettings screenshotsSettings,
      ITokenRefreshConfirmationSettings tokenRefreshConfirmationSettings, IAwardsSettings awardsSettings) {
    // This is the only place in this file where FeatureStorage is constructed. If its constructor
    // gains or loses a parameter, this call stops compiling first, and the fields, the factory
    // constructor, get() and create() then need the matching change.
    return new FeatureStorage(newsSettings, externalLinksSettings, realtimeNotificationsSettings, supervisorRequestsSettings, knowledgeBaseSettings, questionsAnswersSettings, courseReviewsSettings, questionsBankSettings, messagingSettings, eventsFeatureSettings, showVideoPlaybackSettings, avatarSettings, competencyAppraisalSettings, passwordSettings, gamificationSettings, contentSettings, orgChartSettings, assignmentSettings, featuresSettings, contentComplaintSettings, calendarSyncSettings, authFeatureSettings, runningSessionEnrollSettings, birthdaysSettings, publicProfileSettings, onTheJobTrainingSettings, trainingsSettings, newEmployeesSettings, newsCommentsSettings, selfUnenrollFromCourseSettings, testsInLongreadSettings, pulseSettings, supervisorDashboardSettings, certificatesSettings, globalMessagingSettings, startPageSettings, appraisalComparisonSettings, webviewSettings, screenshotsSettings, tokenRefreshConfirmationSettings, awardsSettings);
  }
}
