/*
 * Assembles the object graph of the login and account feature. The Builder collects a LoginModule
 * and an ILoginDependencies, and build() creates ILoginComponentImpl, whose constructor fills
 * every provider field through four initialize steps that must run in order. Outside values enter
 * through small adapter classes that read ILoginDependencies on each get() and reject null.
 * Objects made here come from factory providers, some wrapped in DoubleCheck so that one instance
 * is cached per component. Getters, a ViewModel-class map for MultiViewModelFactory and fragment
 * inject methods hand the objects out, so a cached object such as the user repository is shared by
 * all its consumers within one component.
 */
package com.torleno.islearn.feature_account_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corefeature.error.ErrorStrings;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider;
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger;
import com.torleno.islearn.feature_account_impl.debug.DebugAccountUrlsProvider;
import com.torleno.islearn.feature_account_impl.debug.DebugAccountUrlsProvider_Factory;
import com.torleno.islearn.feature_account_impl.domain.IContentSettings;
import com.torleno.islearn.feature_account_impl.domain.account.AccountFeedbackEmailProvider;
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings;
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings_Factory;
import com.torleno.islearn.feature_account_impl.domain.init.PrepareYandexIdUrlUseCase;
import com.torleno.islearn.feature_account_impl.domain.init.PrepareYandexIdUrlUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.RecoverPasswordUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.RecoverPasswordUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder;
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.classic.HiddenLoginByPasswordUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase_Factory;
import com.torleno.islearn.feature_account_impl.domain.logout.LogoutUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator;
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState;
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel;
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel_Factory;
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState;
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel;
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel_Factory;
import com.torleno.islearn.feature_account_impl.presentation.login.sso.ILoginBySSOViewModelFactory;
import com.torleno.islearn.feature_account_impl.presentation.login.sso.ILoginBySSOViewModelFactory_Impl;
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel;
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel_Factory;
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOViewModel_Factory;
import com.torleno.islearn.feature_account_impl.repository.AccountGateway;
import com.torleno.islearn.feature_account_impl.repository.AccountGateway_Factory;
import com.torleno.islearn.feature_account_impl.repository.AccountRemoteStorage;
import com.torleno.islearn.feature_account_impl.repository.AccountRemoteStorage_Factory;
import com.torleno.islearn.feature_account_impl.repository.FeaturesMapper_Factory;
import com.torleno.islearn.feature_account_impl.repository.LearnUserMapper;
import com.torleno.islearn.feature_account_impl.repository.LearnUserMapper_Factory;
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage;
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage_Factory;
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle;
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle_Factory;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_account_impl.repository.UserRepository_Factory;
import com.torleno.islearn.feature_account_impl.settings.AppraisalComparisonSettings;
import com.torleno.islearn.feature_account_impl.settings.AppraisalComparisonSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.AssignmentSettings;
import com.torleno.islearn.feature_account_impl.settings.AssignmentSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.AuthFeatureSettings;
import com.torleno.islearn.feature_account_impl.settings.AuthFeatureSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.AvatarSettings;
import com.torleno.islearn.feature_account_impl.settings.AvatarSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.AwardsSettings;
import com.torleno.islearn.feature_account_impl.settings.AwardsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.BirthdaysSettings;
import com.torleno.islearn.feature_account_impl.settings.BirthdaysSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.CalendarSyncSettings;
import com.torleno.islearn.feature_account_impl.settings.CalendarSyncSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.CertificatesSettings;
import com.torleno.islearn.feature_account_impl.settings.CertificatesSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.CompetencyAppraisalSettings;
import com.torleno.islearn.feature_account_impl.settings.CompetencyAppraisalSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.ContentComplaintSettings;
import com.torleno.islearn.feature_account_impl.settings.ContentComplaintSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.CourseReviewsSettings;
import com.torleno.islearn.feature_account_impl.settings.CourseReviewsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.EventsFeatureSettings;
import com.torleno.islearn.feature_account_impl.settings.EventsFeatureSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.ExternalLinksSettings;
import com.torleno.islearn.feature_account_impl.settings.ExternalLinksSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.FeaturesSettings;
import com.torleno.islearn.feature_account_impl.settings.FeaturesSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.GamificationSettings;
import com.torleno.islearn.feature_account_impl.settings.GamificationSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.GlobalMessagingSettings;
import com.torleno.islearn.feature_account_impl.settings.GlobalMessagingSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.KnowledgeBaseSettings;
import com.torleno.islearn.feature_account_impl.settings.KnowledgeBaseSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.MessagingSettings;
import com.torleno.islearn.feature_account_impl.settings.MessagingSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.MobileScreenshotsSettings;
import com.torleno.islearn.feature_account_impl.settings.MobileScreenshotsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.NewEmployeeSettings;
import com.torleno.islearn.feature_account_impl.settings.NewEmployeeSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.NewsCommentsSettings;
import com.torleno.islearn.feature_account_impl.settings.NewsCommentsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.NewsSettings;
import com.torleno.islearn.feature_account_impl.settings.NewsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.OnTheJobTrainingSettings;
import com.torleno.islearn.feature_account_impl.settings.OnTheJobTrainingSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.OrgChartSettings;
import com.torleno.islearn.feature_account_impl.settings.OrgChartSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.PasswordChangeSettings;
import com.torleno.islearn.feature_account_impl.settings.PasswordChangeSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.PublicProfileSettings;
import com.torleno.islearn.feature_account_impl.settings.PublicProfileSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.PulseSettings;
import com.torleno.islearn.feature_account_impl.settings.PulseSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.QuestionsAnswersSettings;
import com.torleno.islearn.feature_account_impl.settings.QuestionsAnswersSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.QuestionsBankSettings;
import com.torleno.islearn.feature_account_impl.settings.QuestionsBankSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.RealtimeNotificationsSettings;
import com.torleno.islearn.feature_account_impl.settings.RealtimeNotificationsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.RunningSessionEnrollSettings;
import com.torleno.islearn.feature_account_impl.settings.RunningSessionEnrollSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.SelfUnenrollFromCourseSettings;
import com.torleno.islearn.feature_account_impl.settings.SelfUnenrollFromCourseSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.ShowVideoPlaybackSpeedSettings;
import com.torleno.islearn.feature_account_impl.settings.ShowVideoPlaybackSpeedSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.StartPageSettings;
import com.torleno.islearn.feature_account_impl.settings.StartPageSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.SupervisorDashboardSettings;
import com.torleno.islearn.feature_account_impl.settings.SupervisorDashboardSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.SupervisorRequestsSettings;
import com.torleno.islearn.feature_account_impl.settings.SupervisorRequestsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.TestsInLongreadSettings;
import com.torleno.islearn.feature_account_impl.settings.TestsInLongreadSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.TokenRefreshConfirmationSettings;
import com.torleno.islearn.feature_account_impl.settings.TokenRefreshConfirmationSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.TrainingsSettings;
import com.torleno.islearn.feature_account_impl.settings.TrainingsSettings_Factory;
import com.torleno.islearn.feature_account_impl.settings.WebviewCookieSettings;
import com.torleno.islearn.feature_account_impl.settings.WebviewCookieSettings_Factory;
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences;
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences_Factory;
import com.torleno.islearn.feature_account_impl.storage.FeatureStorage;
import com.torleno.islearn.feature_account_impl.storage.FeatureStorage_Factory;
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage;
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage_Factory;
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences;
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences_Factory;
import com.torleno.islearn.feature_account_impl.storage.UserFieldStorage;
import com.torleno.islearn.feature_account_impl.storage.UserFieldStorage_Factory;
import com.torleno.islearn.feature_account_impl.storage.UserPreferencesStorage;
import com.torleno.islearn.feature_account_impl.storage.UserPreferencesStorage_Factory;
import com.torleno.islearn.feature_account_impl.storage.UserStorage;
import com.torleno.islearn.feature_account_impl.storage.UserStorage_Factory;
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper;
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper_Factory;
import com.torleno.islearn.feature_account_impl.ui.recaptcha.RecaptchaFragment;
import com.torleno.islearn.feature_account_impl.ui.recaptcha.RecaptchaFragment_MembersInjector;
import com.torleno.islearn.feature_account_impl.ui.urlInit.AboutAccountUrlFragment;
import com.torleno.islearn.feature_account_impl.ui.urlInit.AboutAccountUrlFragment_MembersInjector;
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment;
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment_MembersInjector;
import com.torleno.islearn.feature_account_impl.utils.UserFieldFormatter;
import com.torleno.islearn.feature_account_impl.utils.UserLeaveStatusMapper;
import com.torleno.islearn.feature_account_impl.utils.UserLeaveStatusMapper_Factory;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider;
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts in the wiring below,
 * which switch off generic type checks on those arguments.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerILoginComponent {
  // Holds only static members. A component is obtained through builder() followed by
  // Builder.build().
  private DaggerILoginComponent() {
  }

  // Each call returns a new Builder, so separate callers never share half-set module or dependency
  // values.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs of the component: LoginModule is optional and ILoginDependencies is
  // required, and build() enforces both rules. The setters may be called in any order and may be
  // repeated, with the last value winning.
  public static final class Builder {
    private LoginModule loginModule;

    private ILoginDependencies iLoginDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so a null
     * module is never stored. Leaving this unset is allowed, and build() then supplies a default.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Supplies every outside object the graph needs, from the application Context to the
     * navigators and loggers. Null is rejected here, and skipping the call makes build() fail.
     */
    public Builder iLoginDependencies(ILoginDependencies iLoginDependencies) {
      this.iLoginDependencies = Preconditions.checkNotNull(iLoginDependencies);
      return this;
    }

    /**
     * Can be called more than once. Each call wraps the same module and dependencies in a new
     * component with its own empty DoubleCheck caches, so cached objects such as the user
     * repository are not shared between two built components.
     */
    public ILoginComponent build() {
      // A default LoginModule is created when none was set, so the module-backed providers always
      // have a module to call. The default is stored on the Builder, so a second build() reuses
      // that same module object.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Throws IllegalStateException when iLoginDependencies was never set, because the adapters
      // and the direct getters below all read from it.
      Preconditions.checkBuilderRequirement(iLoginDependencies, ILoginDependencies.class);
      // The constructor wires all providers before returning, so the returned component is ready
      // for any getter or inject call.
      return new ILoginComponentImpl(loginModule, iLoginDependencies);
    }
  }

  // The single implementation of ILoginComponent. Its provider fields are assigned once, in the
  // constructor, and never reassigned afterwards. Each field therefore points at a fixed Provider,
  // and the DoubleCheck-wrapped ones also cache their first result for the life of this component.
  private static final class ILoginComponentImpl implements ILoginComponent {
    /**
     * Kept for methods that call LoginModule methods directly, such as dataStoreOfPreferences,
     * errorStrings and getUserFieldFormatter, rather than through a provider field.
     */
    private final LoginModule loginModule;

    /**
     * Read directly by the getters and inject methods that build objects on each call. Those paths
     * null-check each returned dependency with checkNotNullFromComponent at the moment of the
     * call.
     */
    private final ILoginDependencies iLoginDependencies;

    private final ILoginComponentImpl iLoginComponentImpl = this;

    /**
     * Cached by DoubleCheck, so there is one AccountGateway per component. It is built from the
     * network state adapter and shared by accountRemoteStorageProvider and userRepositoryProvider.
     */
    private Provider<AccountGateway> accountGatewayProvider;

    private Provider<AccountInfoSettings> accountInfoSettingsProvider;

    private Provider<AccountRemoteStorage> accountRemoteStorageProvider;

    private Provider<AppAuthOidcAuthService> appAuthOidcAuthServiceProvider;

    private Provider<AppraisalComparisonSettings> appraisalComparisonSettingsProvider;

    private Provider<AssignmentSettings> assignmentSettingsProvider;

    private Provider<AuthFeatureSettings> authFeatureSettingsProvider;

    private Provider<AuthorizationPreferences> authorizationPreferencesProvider;

    private Provider<AvatarSettings> avatarSettingsProvider;

    private Provider<AwardsSettings> awardsSettingsProvider;

    private Provider<BirthdaysSettings> birthdaysSettingsProvider;

    private Provider<CalendarSyncSettings> calendarSyncSettingsProvider;

    private Provider<CertificatesSettings> certificatesSettingsProvider;

    private Provider<CompetencyAppraisalSettings> competencyAppraisalSettingsProvider;

    private Provider<ContentComplaintSettings> contentComplaintSettingsProvider;

    private Provider<CourseReviewsSettings> courseReviewsSettingsProvider;

    /**
     * Backed by a LoginModule method and not wrapped in DoubleCheck, so this component adds no
     * caching. Its only consumer is UserStorage.
     */
    private Provider<SimpleCurrentDateProvider> currentDateProvider;

    private Provider<DebugAccountUrlsProvider> debugAccountUrlsProvider;

    private Provider<ErrorMapper> errorMapperProvider;

    private Provider<EventsFeatureSettings> eventsFeatureSettingsProvider;

    private Provider<ExternalLinksSettings> externalLinksSettingsProvider;

    /**
     * Not cached here. It receives the forty cached settings providers plus the account content
     * settings adapter, and its only consumer is the cached userStorageProvider.
     */
    private Provider<FeatureStorage> featureStorageProvider;

    private Provider<FeaturesSettings> featuresSettingsProvider;

    private Provider<GamificationSettings> gamificationSettingsProvider;

    /**
     * Every field whose name starts with get is an adapter over ILoginDependencies. It stores no
     * value, calls the matching dependency method on each get() and throws NullPointerException if
     * that returns null, so a missing dependency fails only when it is first requested.
     */
    private Provider<IABTestingEventLogger> getABTestingEventLoggerProvider;

    private Provider<IABExperimentsFeatureToggleProvider> getAbExperimentsFeatureToggleProvider;

    private Provider<IAcceptTermsOfUseUseCase> getAcceptTermsOfUseUseCaseProvider;

    private Provider<IContentSettings> getAccountContentSettingsProvider;

    private Provider<IAccountNavigator> getAccountNavigatorProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    /**
     * Feeds all forty settings providers, the preference, version and user-preference storages,
     * ErrorMapper, RecoverPasswordUseCase, ResetPasswordFeatureToggle, AppAuthOidcAuthService, and
     * the module-backed error strings and DataStore.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<IApplyUserUseCase> getApplyUserUseCaseProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<ICheckAcceptanceOfTermsOfUseUseCase> getCheckAcceptanceOfUseUseCaseProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IPasswordResetLinkErrorObservable> getPasswordResetLinkErrorObservableProvider;

    private Provider<IRecaptchaTypeProvider> getRecaptchaTypeProvider;

    private Provider<IResetPasswordFragmentProvider> getResetPasswordFragmentProvider;

    private Provider<ITermsOfUseStringProvider> getTermsOfUseStringProvider;

    private Provider<IUrlInitNavigator> getUrlUnitNavigatorProvider;

    private Provider<GlobalMessagingSettings> globalMessagingSettingsProvider;

    /**
     * Wraps loginBySSOViewModelProvider. The SSO login view model is reached through
     * getLoginBySSOViewModelFactory rather than through the ViewModel map.
     */
    private Provider<ILoginBySSOViewModelFactory> iLoginBySSOViewModelFactoryProvider;

    private Provider<InitializeUrlUseCase> initializeUrlUseCaseProvider;

    private Provider<KnowledgeBaseSettings> knowledgeBaseSettingsProvider;

    private Provider<LearnUserMapper> learnUserMapperProvider;

    /**
     * Cached. LoginViewModel, UrlInitViewModel and AppAuthOidcAuthService all receive this one
     * provider, so they share a single LoginByOidcUseCase per component.
     */
    private Provider<LoginByOidcUseCase> loginByOidcUseCaseProvider;

    private Provider<LoginByPasswordUseCase> loginByPasswordUseCaseProvider;

    private Provider<LoginBySSOInSSOAuthFlowViewModel> loginBySSOInSSOAuthFlowViewModelProvider;

    private Provider<LoginBySSOUseCase> loginBySSOUseCaseProvider;

    /**
     * Held as the concrete factory type and used only as the argument to
     * ILoginBySSOViewModelFactory_Impl.createFactoryProvider. It is not placed in the ViewModel
     * map.
     */
    private LoginBySSOViewModel_Factory loginBySSOViewModelProvider;

    private Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeUseCaseProvider;

    /**
     * Module-backed and not cached here, so whether two LoginViewModel instances share a
     * LoginState depends on what LoginModule returns.
     */
    private Provider<LoginState> loginStateProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MAPIVersionStorage> mAPIVersionStorageProvider;

    private Provider<MessagingSettings> messagingSettingsProvider;

    private Provider<MobileScreenshotsSettings> mobileScreenshotsSettingsProvider;

    private Provider<NewEmployeeSettings> newEmployeeSettingsProvider;

    private Provider<NewsCommentsSettings> newsCommentsSettingsProvider;

    private Provider<NewsSettings> newsSettingsProvider;

    private Provider<OnTheJobTrainingSettings> onTheJobTrainingSettingsProvider;

    private Provider<OrgChartSettings> orgChartSettingsProvider;

    private Provider<PasswordChangeSettings> passwordChangeSettingsProvider;

    private Provider<PreviousAuthDataStorage> previousAuthDataStorageProvider;

    /**
     * Provider form of the error strings, used by LoginViewModel. errorStrings() calls the same
     * module factory directly for fragment injection.
     */
    private Provider<ErrorStrings> provideErrorStringsProvider;

    /**
     * Provider form of the preferences DataStore, consumed by previousAuthDataStorageProvider.
     * dataStoreOfPreferences() is the direct-call twin used by getAuthDataStorage.
     */
    private Provider<DataStore<Preferences>> providesDataStoreProvider;

    private Provider<PublicProfileSettings> publicProfileSettingsProvider;

    private Provider<PulseSettings> pulseSettingsProvider;

    private Provider<QuestionsAnswersSettings> questionsAnswersSettingsProvider;

    private Provider<QuestionsBankSettings> questionsBankSettingsProvider;

    private Provider<RealtimeNotificationsSettings> realtimeNotificationsSettingsProvider;

    private Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;

    /**
     * Module-backed holder passed to RequestCodeUseCase. This component does not cache it, so any
     * sharing of the count between RequestCodeUseCase instances depends on LoginModule.
     */
    private Provider<RefreshCodeAttemptsCountHolder> refreshCodeAttemptsCountHolderProvider;

    private Provider<RequestCodeUseCase> requestCodeUseCaseProvider;

    private Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider;

    private Provider<RunningSessionEnrollSettings> runningSessionEnrollSettingsProvider;

    private Provider<SelfUnenrollFromCourseSettings> selfUnenrollFromCourseSettingsProvider;

    private Provider<ShowRecaptchaUseCase> showRecaptchaUseCaseProvider;

    private Provider<ShowVideoPlaybackSpeedSettings> showVideoPlaybackSpeedSettingsProvider;

    private Provider<StartPageSettings> startPageSettingsProvider;

    private Provider<SupervisorDashboardSettings> supervisorDashboardSettingsProvider;

    private Provider<SupervisorRequestsSettings> supervisorRequestsSettingsProvider;

    private Provider<TestsInLongreadSettings> testsInLongreadSettingsProvider;

    private Provider<TokenAuthPreferences> tokenAuthPreferencesProvider;

    private Provider<TokenRefreshConfirmationSettings> tokenRefreshConfirmationSettingsProvider;

    private Provider<TrainingsSettings> trainingsSettingsProvider;

    private Provider<UrlInitState> urlInitStateProvider;

    private Provider<UrlInitViewModel> urlInitViewModelProvider;

    private Provider<UserFieldStorage> userFieldStorageProvider;

    private Provider<UserPreferencesStorage> userPreferencesStorageProvider;

    /**
     * The cached central repository. The login use cases, URL initialization, the logout path, the
     * code-confirmation factory and getUserRepository all read this one instance per component.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Cached, so getUserStorage and the repository built from this provider see the same
     * UserStorage within one component.
     */
    private Provider<UserStorage> userStorageProvider;

    private Provider<WebviewCookieSettings> webviewCookieSettingsProvider;

    /**
     * Runs the four initialize steps in a fixed order. Each step passes already-assigned fields
     * into factory create calls, and those calls capture the provider reference as it stands at
     * that moment. Moving a line ahead of the field it reads would therefore capture null instead
     * of the provider.
     */
    private ILoginComponentImpl(LoginModule loginModuleParam,
        ILoginDependencies iLoginDependenciesParam) {
      this.loginModule = loginModuleParam;
      this.iLoginDependencies = iLoginDependenciesParam;
      // The later steps read fields set by the earlier ones, for example FeatureStorage in
      // initialize3 reads settings from initialize and initialize2, so these four calls cannot be
      // reordered.
      initialize(loginModuleParam, iLoginDependenciesParam);
      initialize2(loginModuleParam, iLoginDependenciesParam);
      initialize3(loginModuleParam, iLoginDependenciesParam);
      initialize4(loginModuleParam, iLoginDependenciesParam);
    }

    /**
     * Builds the lookup that MultiViewModelFactory uses to create view models by class. It has
     * three entries, and the SSO login view model is not among them.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) casts let each typed view-model provider be stored as a Provider of
      // ViewModel. Each call builds a new map, but the values are the same provider fields, none
      // of them wrapped in DoubleCheck, so this component caches no view model.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(UrlInitViewModel.class, (Provider) urlInitViewModelProvider).put(LoginBySSOInSSOAuthFlowViewModel.class, (Provider) loginBySSOInSSOAuthFlowViewModelProvider).build();
    }

    /**
     * Builds a new InitializeUrlUseCase on each call from the cached repository, OIDC service,
     * reset-password toggle and version storage, a fresh PrepareYandexIdUrlUseCase, and the
     * analytics logger read from the dependencies. It mirrors initializeUrlUseCaseProvider and
     * serves getHiddenLoginByPasswordUseCase.
     */
    private InitializeUrlUseCase initializeUrlUseCase() {
      return new InitializeUrlUseCase(userRepositoryProvider.get(), appAuthOidcAuthServiceProvider.get(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()), resetPasswordFeatureToggleProvider.get(), new PrepareYandexIdUrlUseCase(), mAPIVersionStorageProvider.get());
    }

    /**
     * Calls the LoginModule DataStore method directly with the application Context on every call.
     * Whether one DataStore is reused across calls is up to LoginModule.
     */
    private DataStore<Preferences> dataStoreOfPreferences() {
      return LoginModule_ProvidesDataStoreFactory.providesDataStore(loginModule, Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()));
    }

    /**
     * Direct-call version of provideErrorStringsProvider, evaluated once per injectUrlInitFragment
     * call.
     */
    private ErrorStrings errorStrings() {
      return LoginModule_ProvideErrorStringsFactory.provideErrorStrings(loginModule, Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()));
    }

    /**
     * First step. It sets up the module-backed state, the application Context adapter and the
     * objects that need only it, the cached account gateway and preference storages, and the first
     * thirteen settings providers. getApplicationContextProvider is assigned before any line that
     * reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModuleParam,
        final ILoginDependencies iLoginDependenciesParam) {
      // Not wrapped in DoubleCheck, and read only by LoginViewModel.
      this.loginStateProvider = LoginModule_LoginStateFactory.create(loginModuleParam);
      this.getResetPasswordFragmentProvider = new GetResetPasswordFragmentProviderProvider(iLoginDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iLoginDependenciesParam);
      // ErrorMapper and RecoverPasswordUseCase are not cached by this component; both are read
      // only by LoginViewModel.
      this.errorMapperProvider = ErrorMapper_Factory.create(getApplicationContextProvider);
      this.recoverPasswordUseCaseProvider = RecoverPasswordUseCase_Factory.create(getApplicationContextProvider);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iLoginDependenciesParam);
      // Must be assigned before accountRemoteStorageProvider and userRepositoryProvider, which
      // capture it in initialize3.
      this.accountGatewayProvider = DoubleCheck.provider(AccountGateway_Factory.create(getNetworkStateProvider));
      this.tokenAuthPreferencesProvider = DoubleCheck.provider(TokenAuthPreferences_Factory.create(getApplicationContextProvider));
      // Captures tokenAuthPreferencesProvider, so the line above has to run first. Both are cached
      // per component, and UserStorage later captures this one.
      this.authorizationPreferencesProvider = DoubleCheck.provider(AuthorizationPreferences_Factory.create(getApplicationContextProvider, tokenAuthPreferencesProvider));
      // Cached version storage, shared by UserStorage, both URL-initialization paths and
      // getSupportedVersionsStorage.
      this.mAPIVersionStorageProvider = DoubleCheck.provider(MAPIVersionStorage_Factory.create(getApplicationContextProvider));
      this.getAccountContentSettingsProvider = new GetAccountContentSettingsProvider(iLoginDependenciesParam);
      this.currentDateProvider = LoginModule_CurrentDateProviderFactory.create(loginModuleParam);
      // Each settings provider from here to the end of initialize2, plus the first two in
      // initialize3, follows one pattern: a factory over the application Context wrapped in
      // DoubleCheck. As a result, FeatureStorage and the public getters see one instance of each
      // per component.
      this.newsSettingsProvider = DoubleCheck.provider(NewsSettings_Factory.create(getApplicationContextProvider));
      this.externalLinksSettingsProvider = DoubleCheck.provider(ExternalLinksSettings_Factory.create(getApplicationContextProvider));
      this.realtimeNotificationsSettingsProvider = DoubleCheck.provider(RealtimeNotificationsSettings_Factory.create(getApplicationContextProvider));
      this.supervisorRequestsSettingsProvider = DoubleCheck.provider(SupervisorRequestsSettings_Factory.create(getApplicationContextProvider));
      this.knowledgeBaseSettingsProvider = DoubleCheck.provider(KnowledgeBaseSettings_Factory.create(getApplicationContextProvider));
      this.questionsAnswersSettingsProvider = DoubleCheck.provider(QuestionsAnswersSettings_Factory.create(getApplicationContextProvider));
      this.courseReviewsSettingsProvider = DoubleCheck.provider(CourseReviewsSettings_Factory.create(getApplicationContextProvider));
      this.questionsBankSettingsProvider = DoubleCheck.provider(QuestionsBankSettings_Factory.create(getApplicationContextProvider));
      this.messagingSettingsProvider = DoubleCheck.provider(MessagingSettings_Factory.create(getApplicationContextProvider));
      this.eventsFeatureSettingsProvider = DoubleCheck.provider(EventsFeatureSettings_Factory.create(getApplicationContextProvider));
      this.showVideoPlaybackSpeedSettingsProvider = DoubleCheck.provider(ShowVideoPlaybackSpeedSettings_Factory.create(getApplicationContextProvider));
      this.avatarSettingsProvider = DoubleCheck.provider(AvatarSettings_Factory.create(getApplicationContextProvider));
      this.competencyAppraisalSettingsProvider = DoubleCheck.provider(CompetencyAppraisalSettings_Factory.create(getApplicationContextProvider));
    }

    /**
     * Second step: twenty-five more cached settings providers, each depending only on the
     * application Context. Their order relative to each other does not matter, but they must all
     * exist before initialize3 builds FeatureStorage.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final LoginModule loginModuleParam,
        final ILoginDependencies iLoginDependenciesParam) {
      this.passwordChangeSettingsProvider = DoubleCheck.provider(PasswordChangeSettings_Factory.create(getApplicationContextProvider));
      this.gamificationSettingsProvider = DoubleCheck.provider(GamificationSettings_Factory.create(getApplicationContextProvider));
      this.orgChartSettingsProvider = DoubleCheck.provider(OrgChartSettings_Factory.create(getApplicationContextProvider));
      this.assignmentSettingsProvider = DoubleCheck.provider(AssignmentSettings_Factory.create(getApplicationContextProvider));
      this.featuresSettingsProvider = DoubleCheck.provider(FeaturesSettings_Factory.create(getApplicationContextProvider));
      this.contentComplaintSettingsProvider = DoubleCheck.provider(ContentComplaintSettings_Factory.create(getApplicationContextProvider));
      this.calendarSyncSettingsProvider = DoubleCheck.provider(CalendarSyncSettings_Factory.create(getApplicationContextProvider));
      this.authFeatureSettingsProvider = DoubleCheck.provider(AuthFeatureSettings_Factory.create(getApplicationContextProvider));
      this.runningSessionEnrollSettingsProvider = DoubleCheck.provider(RunningSessionEnrollSettings_Factory.create(getApplicationContextProvider));
      this.birthdaysSettingsProvider = DoubleCheck.provider(BirthdaysSettings_Factory.create(getApplicationContextProvider));
      this.publicProfileSettingsProvider = DoubleCheck.provider(PublicProfileSettings_Factory.create(getApplicationContextProvider));
      this.onTheJobTrainingSettingsProvider = DoubleCheck.provider(OnTheJobTrainingSettings_Factory.create(getApplicationContextProvider));
      this.trainingsSettingsProvider = DoubleCheck.provider(TrainingsSettings_Factory.create(getApplicationContextProvider));
      this.newEmployeeSettingsProvider = DoubleCheck.provider(NewEmployeeSettings_Factory.create(getApplicationContextProvider));
      this.newsCommentsSettingsProvider = DoubleCheck.provider(NewsCommentsSettings_Factory.create(getApplicationContextProvider));
      this.selfUnenrollFromCourseSettingsProvider = DoubleCheck.provider(SelfUnenrollFromCourseSettings_Factory.create(getApplicationContextProvider));
      this.testsInLongreadSettingsProvider = DoubleCheck.provider(TestsInLongreadSettings_Factory.create(getApplicationContextProvider));
      this.pulseSettingsProvider = DoubleCheck.provider(PulseSettings_Factory.create(getApplicationContextProvider));
      this.supervisorDashboardSettingsProvider = DoubleCheck.provider(SupervisorDashboardSettings_Factory.create(getApplicationContextProvider));
      this.certificatesSettingsProvider = DoubleCheck.provider(CertificatesSettings_Factory.create(getApplicationContextProvider));
      this.globalMessagingSettingsProvider = DoubleCheck.provider(GlobalMessagingSettings_Factory.create(getApplicationContextProvider));
      this.startPageSettingsProvider = DoubleCheck.provider(StartPageSettings_Factory.create(getApplicationContextProvider));
      this.appraisalComparisonSettingsProvider = DoubleCheck.provider(AppraisalComparisonSettings_Factory.create(getApplicationContextProvider));
      this.webviewCookieSettingsProvider = DoubleCheck.provider(WebviewCookieSettings_Factory.create(getApplicationContextProvider));
      this.mobileScreenshotsSettingsProvider = DoubleCheck.provider(MobileScreenshotsSettings_Factory.create(getApplicationContextProvider));
    }

    /**
     * Third step. It creates the last two settings, FeatureStorage, the user storages, the
     * repository and several login use cases. Order inside this step is strict, because each line
     * captures providers set just above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final LoginModule loginModuleParam,
        final ILoginDependencies iLoginDependenciesParam) {
      // These two are assigned before FeatureStorage because it captures them as its last
      // arguments.
      this.tokenRefreshConfirmationSettingsProvider = DoubleCheck.provider(TokenRefreshConfirmationSettings_Factory.create(getApplicationContextProvider));
      this.awardsSettingsProvider = DoubleCheck.provider(AwardsSettings_Factory.create(getApplicationContextProvider));
      // Not cached. It takes the forty cached settings providers from the three steps plus the
      // account content settings adapter, and the raw casts switch off generic checks on those
      // arguments.
      this.featureStorageProvider = FeatureStorage_Factory.create((Provider) newsSettingsProvider, (Provider) externalLinksSettingsProvider, realtimeNotificationsSettingsProvider, (Provider) supervisorRequestsSettingsProvider, (Provider) knowledgeBaseSettingsProvider, (Provider) questionsAnswersSettingsProvider, (Provider) courseReviewsSettingsProvider, (Provider) questionsBankSettingsProvider, (Provider) messagingSettingsProvider, (Provider) eventsFeatureSettingsProvider, (Provider) showVideoPlaybackSpeedSettingsProvider, (Provider) avatarSettingsProvider, (Provider) competencyAppraisalSettingsProvider, (Provider) passwordChangeSettingsProvider, (Provider) gamificationSettingsProvider, getAccountContentSettingsProvider, (Provider) orgChartSettingsProvider, (Provider) assignmentSettingsProvider, (Provider) featuresSettingsProvider, (Provider) contentComplaintSettingsProvider, (Provider) calendarSyncSettingsProvider, (Provider) authFeatureSettingsProvider, (Provider) runningSessionEnrollSettingsProvider, (Provider) birthdaysSettingsProvider, (Provider) publicProfileSettingsProvider, (Provider) onTheJobTrainingSettingsProvider, (Provider) trainingsSettingsProvider, (Provider) newEmployeeSettingsProvider, (Provider) newsCommentsSettingsProvider, (Provider) selfUnenrollFromCourseSettingsProvider, (Provider) testsInLongreadSettingsProvider, (Provider) pulseSettingsProvider, (Provider) supervisorDashboardSettingsProvider, (Provider) certificatesSettingsProvider, (Provider) globalMessagingSettingsProvider, (Provider) startPageSettingsProvider, (Provider) appraisalComparisonSettingsProvider, (Provider) webviewCookieSettingsProvider, (Provider) mobileScreenshotsSettingsProvider, (Provider) tokenRefreshConfirmationSettingsProvider, (Provider) awardsSettingsProvider);
      // Adapter for the ObjectBox store, which is used only by UserFieldStorage.
      this.getBoxStoreProvider = new GetBoxStoreProvider(iLoginDependenciesParam);
      this.userFieldStorageProvider = DoubleCheck.provider(UserFieldStorage_Factory.create(getBoxStoreProvider));
      this.userPreferencesStorageProvider = DoubleCheck.provider(UserPreferencesStorage_Factory.create(getApplicationContextProvider));
      // Cached. It combines authorization preferences, version storage, content settings, the
      // current date, FeatureStorage, user fields, user preferences and a UserLeaveStatusMapper
      // factory of its own, separate from the mapper that getUserLeaveStatusMapper returns.
      this.userStorageProvider = DoubleCheck.provider(UserStorage_Factory.create(authorizationPreferencesProvider, mAPIVersionStorageProvider, getAccountContentSettingsProvider, currentDateProvider, featureStorageProvider, userFieldStorageProvider, userPreferencesStorageProvider, UserLeaveStatusMapper_Factory.create()));
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iLoginDependenciesParam);
      // Not cached. LearnUserMapper gets a FeaturesMapper factory here, and the repository below
      // is given a second, separate FeaturesMapper factory.
      this.learnUserMapperProvider = LearnUserMapper_Factory.create(FeaturesMapper_Factory.create());
      // Not cached on its own, but the only consumer here is the cached userRepositoryProvider.
      this.accountRemoteStorageProvider = AccountRemoteStorage_Factory.create(accountGatewayProvider, getNetworkStateProvider, getAnalyticsLoggerProvider, learnUserMapperProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iLoginDependenciesParam);
      // Cached. It must follow accountGateway, userStorage, accountRemoteStorage and the adapters
      // it captures, and it must precede every use case below that reads it.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(accountGatewayProvider, userStorageProvider, accountRemoteStorageProvider, getNetworkStateProvider, getCoroutineContextProvider, getAnalyticsLoggerProvider, learnUserMapperProvider, FeaturesMapper_Factory.create()));
      this.getApplyUserUseCaseProvider = new GetApplyUserUseCaseProvider(iLoginDependenciesParam);
      this.getAccountNavigatorProvider = new GetAccountNavigatorProvider(iLoginDependenciesParam);
      this.getAcceptTermsOfUseUseCaseProvider = new GetAcceptTermsOfUseUseCaseProvider(iLoginDependenciesParam);
      // The password and SSO login use cases take the same five inputs: repository, apply-user use
      // case, navigator, analytics logger and terms-of-use acceptance. Neither is cached, so
      // LoginViewModel and LoginBySSOInSSOAuthFlowViewModel do not share an SSO use case instance
      // through this component.
      this.loginByPasswordUseCaseProvider = LoginByPasswordUseCase_Factory.create(userRepositoryProvider, getApplyUserUseCaseProvider, getAccountNavigatorProvider, getAnalyticsLoggerProvider, getAcceptTermsOfUseUseCaseProvider);
      this.loginBySSOUseCaseProvider = LoginBySSOUseCase_Factory.create(userRepositoryProvider, getApplyUserUseCaseProvider, getAccountNavigatorProvider, getAnalyticsLoggerProvider, getAcceptTermsOfUseUseCaseProvider);
      // Module-backed, and captured by RequestCodeUseCase on the next line, so it must be set
      // first.
      this.refreshCodeAttemptsCountHolderProvider = LoginModule_RefreshCodeAttemptsCountHolderFactory.create(loginModuleParam);
      // Unlike the password path, no apply-user use case or navigator is passed here, only the
      // repository, logger, attempts holder and terms-of-use acceptance.
      this.requestCodeUseCaseProvider = RequestCodeUseCase_Factory.create((Provider) userRepositoryProvider, getAnalyticsLoggerProvider, refreshCodeAttemptsCountHolderProvider, getAcceptTermsOfUseUseCaseProvider);
      this.getCheckAcceptanceOfUseUseCaseProvider = new GetCheckAcceptanceOfUseUseCaseProvider(iLoginDependenciesParam);
      this.getTermsOfUseStringProvider = new GetTermsOfUseStringProviderProvider(iLoginDependenciesParam);
      // Cached toggle, shared by LoginViewModel, both URL-initialization paths and
      // getResetPasswordFeatureToggle.
      this.resetPasswordFeatureToggleProvider = DoubleCheck.provider(ResetPasswordFeatureToggle_Factory.create(getApplicationContextProvider));
      // Must be assigned before the next line, which captures it for AppAuthOidcAuthService.
      this.loginByOidcUseCaseProvider = DoubleCheck.provider(LoginByOidcUseCase_Factory.create(userRepositoryProvider, getApplyUserUseCaseProvider, getAnalyticsLoggerProvider));
      // Cached, so the OIDC service and its use case are each one instance per component.
      this.appAuthOidcAuthServiceProvider = DoubleCheck.provider(AppAuthOidcAuthService_Factory.create(getApplicationContextProvider, loginByOidcUseCaseProvider));
      // Module-backed and not cached, so each read of this provider asks LoginModule again.
      this.provideErrorStringsProvider = LoginModule_ProvideErrorStringsFactory.create(loginModuleParam, getApplicationContextProvider);
    }

    /**
     * Last step. It creates the Yandex ID and reCAPTCHA use cases, the stored auth data, the three
     * view-model providers and the SSO view-model factory. The view-model providers come late
     * because they capture use cases from every earlier step.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final LoginModule loginModuleParam,
        final ILoginDependencies iLoginDependenciesParam) {
      // Not cached. LoginViewModel and UrlInitViewModel capture this same provider, but each get()
      // builds a new use case.
      this.loginByYandexIdResultCodeUseCaseProvider = LoginByYandexIdResultCodeUseCase_Factory.create(userRepositoryProvider, getApplyUserUseCaseProvider, getAnalyticsLoggerProvider);
      this.providesDataStoreProvider = LoginModule_ProvidesDataStoreFactory.create(loginModuleParam, getApplicationContextProvider);
      // Built from the Context adapter and the DataStore provider just above, which must be set
      // first. It is not cached, so each get() builds a new PreviousAuthDataStorage over whatever
      // DataStore the module returns.
      this.previousAuthDataStorageProvider = PreviousAuthDataStorage_Factory.create(getApplicationContextProvider, providesDataStoreProvider);
      this.getRecaptchaTypeProvider = new GetRecaptchaTypeProviderProvider(iLoginDependenciesParam);
      // Reads the reCAPTCHA type adapter set on the line above, together with the account
      // navigator.
      this.showRecaptchaUseCaseProvider = ShowRecaptchaUseCase_Factory.create(getRecaptchaTypeProvider, getAccountNavigatorProvider);
      // Takes seventeen inputs, and every one must already be assigned. These include
      // appAuthOidcAuthServiceProvider and loginByOidcUseCaseProvider from initialize3 and the
      // stored-auth-data and reCAPTCHA providers just above.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginStateProvider, getResetPasswordFragmentProvider, errorMapperProvider, recoverPasswordUseCaseProvider, loginByPasswordUseCaseProvider, loginBySSOUseCaseProvider, requestCodeUseCaseProvider, getAccountNavigatorProvider, getCheckAcceptanceOfUseUseCaseProvider, getTermsOfUseStringProvider, resetPasswordFeatureToggleProvider, appAuthOidcAuthServiceProvider, loginByOidcUseCaseProvider, provideErrorStringsProvider, loginByYandexIdResultCodeUseCaseProvider, previousAuthDataStorageProvider, showRecaptchaUseCaseProvider);
      this.urlInitStateProvider = LoginModule_UrlInitStateFactory.create(loginModuleParam);
      this.getABTestingEventLoggerProvider = new GetABTestingEventLoggerProvider(iLoginDependenciesParam);
      this.getAbExperimentsFeatureToggleProvider = new GetAbExperimentsFeatureToggleProviderProvider(iLoginDependenciesParam);
      this.getUrlUnitNavigatorProvider = new GetUrlUnitNavigatorProvider(iLoginDependenciesParam);
      // Provider form of initializeUrlUseCase(). PrepareYandexIdUrlUseCase comes from a
      // no-argument factory here and from a plain constructor there, so both paths receive the
      // same set of inputs.
      this.initializeUrlUseCaseProvider = InitializeUrlUseCase_Factory.create(userRepositoryProvider, (Provider) appAuthOidcAuthServiceProvider, getAnalyticsLoggerProvider, resetPasswordFeatureToggleProvider, PrepareYandexIdUrlUseCase_Factory.create(), mAPIVersionStorageProvider);
      this.getPasswordResetLinkErrorObservableProvider = new GetPasswordResetLinkErrorObservableProvider(iLoginDependenciesParam);
      // Cached, takes no inputs, and is read only by UrlInitViewModel.
      this.debugAccountUrlsProvider = DoubleCheck.provider(DebugAccountUrlsProvider_Factory.create());
      // Takes eleven inputs. The raw cast on previousAuthDataStorageProvider switches off the
      // generic check for that argument.
      this.urlInitViewModelProvider = UrlInitViewModel_Factory.create(urlInitStateProvider, getABTestingEventLoggerProvider, getAbExperimentsFeatureToggleProvider, getUrlUnitNavigatorProvider, initializeUrlUseCaseProvider, loginByOidcUseCaseProvider, (Provider) previousAuthDataStorageProvider, getAnalyticsLoggerProvider, getPasswordResetLinkErrorObservableProvider, debugAccountUrlsProvider, loginByYandexIdResultCodeUseCaseProvider);
      // Needs only the SSO use case and the account navigator, and it is the third entry of the
      // ViewModel map.
      this.loginBySSOInSSOAuthFlowViewModelProvider = LoginBySSOInSSOAuthFlowViewModel_Factory.create(loginBySSOUseCaseProvider, getAccountNavigatorProvider);
      // Cached and takes no inputs. It is read only by getAccountInfoSettings and is not passed to
      // FeatureStorage.
      this.accountInfoSettingsProvider = DoubleCheck.provider(AccountInfoSettings_Factory.create());
      this.loginBySSOViewModelProvider = LoginBySSOViewModel_Factory.create(getAccountNavigatorProvider);
      // Must come after loginBySSOViewModelProvider, whose reference it captures.
      this.iLoginBySSOViewModelFactoryProvider = ILoginBySSOViewModelFactory_Impl.createFactoryProvider(loginBySSOViewModelProvider);
    }

    /**
     * Each call creates a new MultiViewModelFactory over a new map, although all of them draw on
     * the same three provider fields.
     */
    @Override
    public MultiViewModelFactory getMultiViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the component's cached repository, so repeated calls yield the same object.
     */
    @Override
    public UserRepository getUserRepository() {
      return userRepositoryProvider.get();
    }

    /**
     * Builds a new LogoutUseCase per call. The repository is the cached one, while the
     * LogoutAnalyticsLogger comes from getLogoutLogger and is therefore new each time. The
     * remaining inputs are read from the dependencies and null-checked now.
     */
    @Override
    public LogoutUseCase getLogoutUseCase() {
      return new LogoutUseCase(userRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()), getLogoutLogger(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getSendAnalyticsUseCase()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getStopAudioUseCase()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getCoroutineContextProvider()));
    }

    @Override
    public UserStorage getUserStorage() {
      return userStorageProvider.get();
    }

    /**
     * Builds a new use case per call. Its URL initializer comes from initializeUrlUseCase(), not
     * from initializeUrlUseCaseProvider, so it is a separate object from the one any
     * UrlInitViewModel receives.
     */
    @Override
    public HiddenLoginByPasswordUseCase getHiddenLoginByPasswordUseCase() {
      return new HiddenLoginByPasswordUseCase(userRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplyUserUseCase()), initializeUrlUseCase(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAcceptTermsOfUseUseCase()));
    }

    /**
     * Returns the same cached MAPIVersionStorage that UserStorage and URL initialization use, even
     * though the method name differs from the type.
     */
    @Override
    public MAPIVersionStorage getSupportedVersionsStorage() {
      return mAPIVersionStorageProvider.get();
    }

    @Override
    public ResetPasswordFeatureToggle getResetPasswordFeatureToggle() {
      return resetPasswordFeatureToggleProvider.get();
    }

    /**
     * Builds a new formatter per call. The date type comes straight from a LoginModule method, and
     * the language provider and Context come from the dependencies.
     */
    @Override
    public UserFieldFormatter getUserFieldFormatter() {
      return new UserFieldFormatter(LoginModule_DateTypeProviderFactory.dateTypeProvider(loginModule), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAppLanguageProvider()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()));
    }

    /**
     * Returns a new mapper per call, separate from the one built into UserStorage.
     */
    @Override
    public UserLeaveStatusMapper getUserLeaveStatusMapper() {
      return new UserLeaveStatusMapper();
    }

    /**
     * This getter and the settings getters after it return the DoubleCheck-cached instances, the
     * same ones FeatureStorage obtains from those providers.
     */
    @Override
    public GamificationSettings getGamificationSettings() {
      return gamificationSettingsProvider.get();
    }

    @Override
    public EventsFeatureSettings getEventsSettings() {
      return eventsFeatureSettingsProvider.get();
    }

    @Override
    public TrainingsSettings getTrainingsSettings() {
      return trainingsSettingsProvider.get();
    }

    @Override
    public SupervisorRequestsSettings getSupervisorRequestsSettings() {
      return supervisorRequestsSettingsProvider.get();
    }

    @Override
    public AvatarSettings getAvatarSettings() {
      return avatarSettingsProvider.get();
    }

    @Override
    public AssignmentSettings getAssignmentSettings() {
      return assignmentSettingsProvider.get();
    }

    @Override
    public ContentComplaintSettings getContentComplaintSettings() {
      return contentComplaintSettingsProvider.get();
    }

    @Override
    public RunningSessionEnrollSettings getRunningSessionEnrollSettings() {
      return runningSessionEnrollSettingsProvider.get();
    }

    /**
     * Builds a new PreviousAuthDataStorage on each call from the Context and
     * dataStoreOfPreferences(). It does not go through previousAuthDataStorageProvider.
     */
    @Override
    public PreviousAuthDataStorage getAuthDataStorage() {
      return new PreviousAuthDataStorage(Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()), dataStoreOfPreferences());
    }

    /**
     * Builds a new logger per call over the cached repository and the analytics logger.
     * getLogoutUseCase also calls this.
     */
    @Override
    public LogoutAnalyticsLogger getLogoutLogger() {
      return new LogoutAnalyticsLogger(userRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()));
    }

    /**
     * Returns a new instance per call; the object takes no inputs.
     */
    @Override
    public AccountFeedbackEmailProvider getAccountFeedbackEmailProvider() {
      return new AccountFeedbackEmailProvider();
    }

    /**
     * Returns the cached instance from accountInfoSettingsProvider.
     */
    @Override
    public AccountInfoSettings getAccountInfoSettings() {
      return accountInfoSettingsProvider.get();
    }

    /**
     * Returns the factory that builds SSO login view models from loginBySSOViewModelProvider.
     */
    @Override
    public ILoginBySSOViewModelFactory getLoginBySSOViewModelFactory() {
      return iLoginBySSOViewModelFactoryProvider.get();
    }

    /**
     * Builds a new factory per call. It takes the cached repository plus six dependencies that are
     * read and null-checked now, so a missing dependency fails at this call rather than later.
     */
    @Override
    public PhoneCodeConfirmationViewModelFactory getPhoneCodeConfirmationViewModelFactory() {
      return new PhoneCodeConfirmationViewModelFactory(Preconditions.checkNotNullFromComponent(iLoginDependencies.getAccountNavigator()), userRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAcceptTermsOfUseUseCase()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplyUserUseCase()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getRecaptchaTypeProvider()));
    }

    /**
     * Follows the same pattern as the phone-code factory but without the repository. Its five
     * dependencies are each null-checked when this method is called.
     */
    @Override
    public TwoFactorCodeConfirmationViewModelFactory getTwoFactorCodeConfirmationViewModelFactory() {
      return new TwoFactorCodeConfirmationViewModelFactory(Preconditions.checkNotNullFromComponent(iLoginDependencies.getAccountNavigator()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplyUserUseCase()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iLoginDependencies.getRecaptchaTypeProvider()));
    }

    /**
     * Reads the logger from the dependencies on each call and null-checks it.
     */
    @Override
    public IABTestingEventLogger getABTestingEventLogger() {
      return Preconditions.checkNotNullFromComponent(iLoginDependencies.getABTestingEventLogger());
    }

    /**
     * Performs field injection. Call it after the fragment is created and before the fragment
     * reads its injected fields.
     */
    @Override
    public void inject(UrlInitFragment urlInitFragment) {
      injectUrlInitFragment(urlInitFragment);
    }

    @Override
    public void inject(AboutAccountUrlFragment aboutAccountUrlFragment) {
      injectAboutAccountUrlFragment(aboutAccountUrlFragment);
    }

    @Override
    public void inject(RecaptchaFragment recaptchaFragment) {
      injectRecaptchaFragment(recaptchaFragment);
    }

    /**
     * Sets the error strings, freshly obtained from LoginModule, and the insets provider from the
     * dependencies, then returns the same fragment.
     */
    private UrlInitFragment injectUrlInitFragment(UrlInitFragment instance) {
      UrlInitFragment_MembersInjector.injectErrorStrings(instance, errorStrings());
      UrlInitFragment_MembersInjector.injectInsetsProvider(instance, Preconditions.checkNotNullFromComponent(iLoginDependencies.getInsetsProvider()));
      return instance;
    }

    /**
     * Injects only the URL-init navigator.
     */
    private AboutAccountUrlFragment injectAboutAccountUrlFragment(AboutAccountUrlFragment instance) {
      AboutAccountUrlFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(iLoginDependencies.getUrlUnitNavigator()));
      return instance;
    }

    /**
     * Injects the account navigator and the webview initializer, both null-checked when injection
     * runs.
     */
    private RecaptchaFragment injectRecaptchaFragment(RecaptchaFragment instance) {
      RecaptchaFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(iLoginDependencies.getAccountNavigator()));
      RecaptchaFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iLoginDependencies.getWebviewInitializer()));
      return instance;
    }

    /**
     * This adapter and the adapters after it each hold only the dependencies reference and repeat
     * the lookup on every get().
     */
    private static final class GetApplyUserUseCaseProvider implements Provider<IApplyUserUseCase> {
      private final ILoginDependencies iLoginDependencies;

      GetApplyUserUseCaseProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IApplyUserUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplyUserUseCase());
      }
    }

    private static final class GetABTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
      private final ILoginDependencies iLoginDependencies;

      GetABTestingEventLoggerProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IABTestingEventLogger get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getABTestingEventLogger());
      }
    }

    private static final class GetResetPasswordFragmentProviderProvider implements Provider<IResetPasswordFragmentProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetResetPasswordFragmentProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IResetPasswordFragmentProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getResetPasswordFragmentProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ILoginDependencies iLoginDependencies;

      GetAnalyticsLoggerProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetAccountNavigatorProvider implements Provider<IAccountNavigator> {
      private final ILoginDependencies iLoginDependencies;

      GetAccountNavigatorProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IAccountNavigator get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getAccountNavigator());
      }
    }

    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final ILoginDependencies iLoginDependencies;

      GetBoxStoreProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getBoxStore());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetCoroutineContextProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetAccountContentSettingsProvider implements Provider<IContentSettings> {
      private final ILoginDependencies iLoginDependencies;

      GetAccountContentSettingsProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IContentSettings get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getAccountContentSettings());
      }
    }

    private static final class GetAbExperimentsFeatureToggleProviderProvider implements Provider<IABExperimentsFeatureToggleProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetAbExperimentsFeatureToggleProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IABExperimentsFeatureToggleProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getAbExperimentsFeatureToggleProvider());
      }
    }

    private static final class GetUrlUnitNavigatorProvider implements Provider<IUrlInitNavigator> {
      private final ILoginDependencies iLoginDependencies;

      GetUrlUnitNavigatorProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IUrlInitNavigator get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getUrlUnitNavigator());
      }
    }

    private static final class GetPasswordResetLinkErrorObservableProvider implements Provider<IPasswordResetLinkErrorObservable> {
      private final ILoginDependencies iLoginDependencies;

      GetPasswordResetLinkErrorObservableProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IPasswordResetLinkErrorObservable get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getPasswordResetLinkErrorObservable());
      }
    }

    /**
     * Read by the cached account gateway and by the account remote storage and user repository
     * factories.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetNetworkStateProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetRecaptchaTypeProviderProvider implements Provider<IRecaptchaTypeProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetRecaptchaTypeProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IRecaptchaTypeProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getRecaptchaTypeProvider());
      }
    }

    private static final class GetAcceptTermsOfUseUseCaseProvider implements Provider<IAcceptTermsOfUseUseCase> {
      private final ILoginDependencies iLoginDependencies;

      GetAcceptTermsOfUseUseCaseProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public IAcceptTermsOfUseUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getAcceptTermsOfUseUseCase());
      }
    }

    private static final class GetCheckAcceptanceOfUseUseCaseProvider implements Provider<ICheckAcceptanceOfTermsOfUseUseCase> {
      private final ILoginDependencies iLoginDependencies;

      GetCheckAcceptanceOfUseUseCaseProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public ICheckAcceptanceOfTermsOfUseUseCase get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getCheckAcceptanceOfUseUseCase());
      }
    }

    private static final class GetTermsOfUseStringProviderProvider implements Provider<ITermsOfUseStringProvider> {
      private final ILoginDependencies iLoginDependencies;

      GetTermsOfUseStringProviderProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public ITermsOfUseStringProvider get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getTermsOfUseStringProvider());
      }
    }

    /**
     * This is the most widely used adapter. Because it reads the dependencies afresh each time,
     * each cached settings or storage object holds the Context that was returned when that object
     * was first created.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ILoginDependencies iLoginDependencies;

      GetApplicationContextProvider(ILoginDependencies iLoginDependencies) {
        this.iLoginDependencies = iLoginDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iLoginDependencies.getApplicationContext());
      }
    }
  }
}
