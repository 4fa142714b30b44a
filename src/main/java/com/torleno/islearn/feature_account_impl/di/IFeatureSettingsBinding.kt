/*
 * Dagger module that maps each settings interface from the account API to its concrete class in
 * this module, so consumers inject the interface and receive the implementation. Every entry is an
 * abstract @Binds method with one parameter. Dagger reads only the parameter and return types, so
 * method names carry no meaning in the graph. Because it is internal, only components compiled in
 * this same Kotlin module can include it.
 */
package com.torleno.islearn.feature_account_impl.di

import com.torleno.islearn.feature_account_api.domain.settings.IAppraisalComparisonSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAuthFeatureSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAwardsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IBirthdaysSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICalendarSyncSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICertificatesSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICompetencyAppraisalSettings
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICourseReviewsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IEventsFeatureSettings
import com.torleno.islearn.feature_account_api.domain.settings.IExternalLinksSettings
import com.torleno.islearn.feature_account_api.domain.settings.IFeaturesSettings
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import com.torleno.islearn.feature_account_api.domain.settings.IGlobalMessagingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IKnowledgeBaseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IMessagingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IMobileScreenshotsSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewsCommentsSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IOnTheJobTrainingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IOrgChartSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPasswordChangeSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPublicProfileSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPulseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsAnswersSettings
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsBankSettings
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISelfUnenrollFromCourseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IShowVideoPlaybackSpeedSettings
import com.torleno.islearn.feature_account_api.domain.settings.IStartPageSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorDashboardSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITestsInLongreadSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITokenRefreshConfirmationSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IWebviewCookieSettings
import com.torleno.islearn.feature_account_impl.settings.AppraisalComparisonSettings
import com.torleno.islearn.feature_account_impl.settings.AssignmentSettings
import com.torleno.islearn.feature_account_impl.settings.AuthFeatureSettings
import com.torleno.islearn.feature_account_impl.settings.AvatarSettings
import com.torleno.islearn.feature_account_impl.settings.AwardsSettings
import com.torleno.islearn.feature_account_impl.settings.BirthdaysSettings
import com.torleno.islearn.feature_account_impl.settings.CalendarSyncSettings
import com.torleno.islearn.feature_account_impl.settings.CertificatesSettings
import com.torleno.islearn.feature_account_impl.settings.CompetencyAppraisalSettings
import com.torleno.islearn.feature_account_impl.settings.ContentComplaintSettings
import com.torleno.islearn.feature_account_impl.settings.CourseReviewsSettings
import com.torleno.islearn.feature_account_impl.settings.EventsFeatureSettings
import com.torleno.islearn.feature_account_impl.settings.ExternalLinksSettings
import com.torleno.islearn.feature_account_impl.settings.FeaturesSettings
import com.torleno.islearn.feature_account_impl.settings.GamificationSettings
import com.torleno.islearn.feature_account_impl.settings.GlobalMessagingSettings
import com.torleno.islearn.feature_account_impl.settings.KnowledgeBaseSettings
import com.torleno.islearn.feature_account_impl.settings.MessagingSettings
import com.torleno.islearn.feature_account_impl.settings.MobileScreenshotsSettings
import com.torleno.islearn.feature_account_impl.settings.NewEmployeeSettings
import com.torleno.islearn.feature_account_impl.settings.NewsCommentsSettings
import com.torleno.islearn.feature_account_impl.settings.NewsSettings
import com.torleno.islearn.feature_account_impl.settings.OnTheJobTrainingSettings
import com.torleno.islearn.feature_account_impl.settings.OrgChartSettings
import com.torleno.islearn.feature_account_impl.settings.PasswordChangeSettings
import com.torleno.islearn.feature_account_impl.settings.PublicProfileSettings
import com.torleno.islearn.feature_account_impl.settings.PulseSettings
import com.torleno.islearn.feature_account_impl.settings.QuestionsAnswersSettings
import com.torleno.islearn.feature_account_impl.settings.QuestionsBankSettings
import com.torleno.islearn.feature_account_impl.settings.RunningSessionEnrollSettings
import com.torleno.islearn.feature_account_impl.settings.SelfUnenrollFromCourseSettings
import com.torleno.islearn.feature_account_impl.settings.ShowVideoPlaybackSpeedSettings
import com.torleno.islearn.feature_account_impl.settings.StartPageSettings
import com.torleno.islearn.feature_account_impl.settings.SupervisorDashboardSettings
import com.torleno.islearn.feature_account_impl.settings.SupervisorRequestsSettings
import com.torleno.islearn.feature_account_impl.settings.TestsInLongreadSettings
import com.torleno.islearn.feature_account_impl.settings.TokenRefreshConfirmationSettings
import com.torleno.islearn.feature_account_impl.settings.TrainingsSettings
import com.torleno.islearn.feature_account_impl.settings.WebviewCookieSettings

import dagger.Binds
import dagger.Module

@Module
internal interface IFeatureSettingsBinding {

    @Binds
    fun authFeatureSettings(impl: AuthFeatureSettings): IAuthFeatureSettings

    /**
     * No scope is set here; whether FeaturesSettings is shared or rebuilt on each request follows
     * the annotation on the class itself.
     */
    @Binds
    fun featuresSettings(impl: FeaturesSettings): IFeaturesSettings

    @Binds
    fun runningSessionEnrollSettings(impl: RunningSessionEnrollSettings): IRunningSessionEnrollSettings

    /**
     * The function name does not match the types; Dagger ignores it, so renaming the function
     * never changes which class is supplied.
     */
    @Binds
    fun resourcesBaseSettings(impl: KnowledgeBaseSettings): IKnowledgeBaseSettings

    @Binds
    fun messagingSettings(impl: MessagingSettings): IMessagingSettings

    @Binds
    fun mobileScreenshotsSettings(impl: MobileScreenshotsSettings): IMobileScreenshotsSettings

    @Binds
    fun showVideoPlaybackSpeedSettings(impl: ShowVideoPlaybackSpeedSettings): IShowVideoPlaybackSpeedSettings

    @Binds
    fun competencyAppraisalSettings(impl: CompetencyAppraisalSettings): ICompetencyAppraisalSettings

    @Binds
    fun questionsBankSettings(impl: QuestionsBankSettings): IQuestionsBankSettings

    @Binds
    fun birthdaysSettings(impl: BirthdaysSettings): IBirthdaysSettings

    /**
     * Binding the same interface a second time in any module of the component is a
     * duplicate-binding compile error. A different implementation must therefore replace this line
     * rather than sit beside it.
     */
    @Binds
    fun tokenRefreshConfirmationSettings(impl: TokenRefreshConfirmationSettings): ITokenRefreshConfirmationSettings

    @Binds
    fun supervisorRequestsSettings(impl: SupervisorRequestsSettings): ISupervisorRequestsSettings

    @Binds
    fun externalLinksSettings(impl: ExternalLinksSettings): IExternalLinksSettings

    @Binds
    fun newsCommentsSettings(impl: NewsCommentsSettings): INewsCommentsSettings

    @Binds
    fun contentComplaintSettings(impl: ContentComplaintSettings): IContentComplaintSettings

    @Binds
    fun supervisorDashboardSettings(impl: SupervisorDashboardSettings): ISupervisorDashboardSettings

    @Binds
    fun assignmentSettings(impl: AssignmentSettings): IAssignmentSettings

    @Binds
    fun webviewCookieSettings(impl: WebviewCookieSettings): IWebviewCookieSettings

    @Binds
    fun passwordChangeSettings(impl: PasswordChangeSettings): IPasswordChangeSettings

    @Binds
    fun certificatesSettings(impl: CertificatesSettings): ICertificatesSettings

    /**
     * The implementation class is TrainingsSettings, while the function is named trainingSettings;
     * only the types matter.
     */
    @Binds
    fun trainingSettings(impl: TrainingsSettings): ITrainingsSettings

    @Binds
    fun onTheJobTrainingSettings(impl: OnTheJobTrainingSettings): IOnTheJobTrainingSettings

    @Binds
    fun globalMessagingSettings(impl: GlobalMessagingSettings): IGlobalMessagingSettings

    @Binds
    fun startPageSettings(impl: StartPageSettings): IStartPageSettings

    /**
     * Interface and implementation names differ in number: INewEmployeesSettings is served by
     * NewEmployeeSettings.
     */
    @Binds
    fun newEmployeesSettings(impl: NewEmployeeSettings): INewEmployeesSettings

    @Binds
    fun appraisalComparisonSettings(impl: AppraisalComparisonSettings): IAppraisalComparisonSettings

    @Binds
    fun pulseSettings(impl: PulseSettings): IPulseSettings

    @Binds
    fun orgChartSettings(impl: OrgChartSettings): IOrgChartSettings

    @Binds
    fun selfUnenrollFromCourseSettings(impl: SelfUnenrollFromCourseSettings): ISelfUnenrollFromCourseSettings

    @Binds
    fun calendarSyncSettings(impl: CalendarSyncSettings): ICalendarSyncSettings

    @Binds
    fun questionsAnswersSettings(impl: QuestionsAnswersSettings): IQuestionsAnswersSettings

    @Binds
    fun courseReviewsSettings(impl: CourseReviewsSettings): ICourseReviewsSettings

    @Binds
    fun avatarSettings(impl: AvatarSettings): IAvatarSettings

    @Binds
    fun awardsSettings(impl: AwardsSettings): IAwardsSettings

    @Binds
    fun gamificationSettings(impl: GamificationSettings): IGamificationSettings

    @Binds
    fun testsInLongreadSettings(impl: TestsInLongreadSettings): ITestsInLongreadSettings

    /**
     * The return type is IEventsFeatureSettings, so consumers must request that interface rather
     * than a type matching the function name.
     */
    @Binds
    fun eventsSettings(impl: EventsFeatureSettings): IEventsFeatureSettings

    @Binds
    fun publicProfileSettings(impl: PublicProfileSettings): IPublicProfileSettings

    @Binds
    fun newsSettings(impl: NewsSettings): INewsSettings
}
