/*
 * Gathers the navigator interfaces of many features, plus this package's launcher, logout and main
 * menu navigators, into one type. One implementing class can then be handed to each feature under
 * the narrower interface it expects. The interface adds no members of its own, so all of its
 * obligations come from its 40 supertypes.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.navigation.IDownloadsNavigator
import com.torleno.islearn.corecontent.domain.IMenuNavigator
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_legacy.navigation.ILegacyConversationNavigator
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_push_notifications_impl.navigation.IPushNotificationNavigator
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.search.navigation.ISearchNavigator
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator

/**
 * An implementing class must supply every member of all 40 supertypes, so adding a navigator here
 * makes its methods required there. ILogoutNavigator.openUrlInit() and
 * IAppLauncherNavigator.openUrlInit(domain) are separate overloads, so both need bodies. Where two
 * supertypes declare the same signature, one override satisfies both, but if both supply default
 * bodies Kotlin requires an explicit override.
 */
interface ILearnAppNavigator :
    ISettingsNavigator,
    IProfileNavigator,
    IPasswordChangeNavigator,
    IResetPasswordNavigator,
    INewsNavigator,
    INewEmployeesNavigator,
    IPublicProfileNavigator,
    ICommentsNavigator,
    IOnboardingNavigator,
    IPrivacyPolicyNavigator,
    IEmployeeAppraisalNavigator,
    IOnTheJobTrainingNavigator,
    IDashboardNavigator,
    IBirthdaysNavigator,
    ICourseReviewsNavigator,
    IChatNavigator,
    IKnowledgeBaseNavigator,
    IPushNotificationNavigator,
    IAssignmentAssessmentNavigator,
    ISupervisorRequestsNavigator,
    IAppLinksNavigator,
    IAssignmentNavigator,
    IOrgChartNavigator,
    ILegacyConversationNavigator,
    IMyTeamNavigator,
    IDownloadsNavigator,
    IReviewAppNavigator,
    IQuestionsListNavigator,
    ILearningTrackNavigator,
    ISearchNavigator,
    ILearningPathNavigator,
    ICourseInfoNavigator,
    IAchievementsNavigator,
    IContentListNavigator,
    IRemarkNavigator,
    IMenuNavigator,
    ILogoutNavigator,
    IAppLauncherNavigator,
    IMainMenuNavigator,
    IEventsNavigator
