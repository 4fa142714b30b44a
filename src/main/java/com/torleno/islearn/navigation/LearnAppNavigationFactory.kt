/*
 * Builds the app's one table that ties each navigation screen type to the Android activity that
 * shows it. Every mapping is added while the object is being constructed, so the registry is
 * complete as soon as the instance exists, before any navigator built on it looks up a screen.
 * Plain registrations only let a screen be opened by starting its activity. Result registrations
 * also record which result class that activity returns when it finishes, so the result can be
 * handed back to whoever opened the screen. The screen and activity classes come from separate
 * feature packages, and this factory is the one place that joins them.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.achievements.navigation.screens.ScreenBadges
import com.torleno.islearn.achievements.navigation.screens.ScreenCertificates
import com.torleno.islearn.achievements.navigation.screens.ScreenPoints
import com.torleno.islearn.achievements.navigation.screens.ScreenRanks
import com.torleno.islearn.achievements.ui.activities.BadgesActivity
import com.torleno.islearn.achievements.ui.activities.CertificatesActivity
import com.torleno.islearn.achievements.ui.activities.PointsActivity
import com.torleno.islearn.achievements.ui.activities.RanksActivity
import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttempt
import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttemptEditor
import com.torleno.islearn.contentinfo.domain.course.ScreenCourseInfo
import com.torleno.islearn.contentinfo.domain.homework.ScreenHomeworkInfo
import com.torleno.islearn.contentinfo.domain.learningPath.ScreenLearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningTrack.ScreenLearningTrack
import com.torleno.islearn.contentinfo.ui.activities.AttemptEditorActivity
import com.torleno.islearn.contentinfo.ui.course.CourseInfoActivity
import com.torleno.islearn.contentinfo.ui.homework.AttemptActivity
import com.torleno.islearn.contentinfo.ui.homework.HomeworkInfoActivity
import com.torleno.islearn.contentinfo.ui.learningPath.LearningPathInfoActivity
import com.torleno.islearn.contentinfo.ui.learningTrack.LearningTrackActivity
import com.torleno.islearn.contentlist.navigation.ScreenContentList
import com.torleno.islearn.contentlist.ui.ContentListActivity
import com.torleno.islearn.feature_account_impl.navigation.ScreenAboutAccountUrl
import com.torleno.islearn.feature_account_impl.navigation.ScreenAccountUrlInitialization
import com.torleno.islearn.feature_account_impl.navigation.ScreenLogin
import com.torleno.islearn.feature_account_impl.navigation.ScreenProfile
import com.torleno.islearn.feature_account_impl.ui.activities.LoginActivity
import com.torleno.islearn.feature_account_impl.ui.activities.ProfileActivity
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.AboutAccountUrlActivity
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.UrlInitActivity
import com.torleno.islearn.feature_events_impl.domain.navigation.ScreenEvent
import com.torleno.islearn.feature_events_impl.domain.navigation.ScreenOpenMeetingFilters
import com.torleno.islearn.feature_events_impl.ui.EventActivity
import com.torleno.islearn.feature_events_impl.ui.catalogFilters.OpenMeetingFiltersActivity
import com.torleno.islearn.feature_messaging_impl.navigation.ScreenConversation
import com.torleno.islearn.feature_messaging_impl.navigation.ScreenMessaging
import com.torleno.islearn.feature_messaging_impl.ui.MessagingActivity
import com.torleno.islearn.feature_messaging_impl.ui.conversation.ConversationActivity
import com.torleno.islearn.feature_onboarding_impl.navigation.ScreenGallery
import com.torleno.islearn.feature_onboarding_impl.ui.OnboardingActivity
import com.torleno.islearn.feature_privacy_policy_impl.navigation.ScreenPrivacyPolicy
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyActivity
import com.torleno.islearn.feature_questions_answers_impl.navigation.ScreenQuestionEditor
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorActivity
import com.torleno.islearn.feature_questions_bank_impl.navigation.ScreenQuestionsBank
import com.torleno.islearn.feature_questions_bank_impl.ui.QuestionsBankActivity
import com.torleno.islearn.feature_resources_base.navigation.ScreenResourcesBase
import com.torleno.islearn.feature_resources_base.ui.ResourcesListActivity
import com.torleno.islearn.play.navigation.screens.ScreenISpring
import com.torleno.islearn.play.navigation.screens.ScreenLongreadView
import com.torleno.islearn.play.navigation.screens.ScreenMediaView
import com.torleno.islearn.play.navigation.screens.ScreenPdfViewer
import com.torleno.islearn.play.navigation.screens.ScreenScorm
import com.torleno.islearn.play.navigation.screens.ScreenUrlView
import com.torleno.islearn.play.navigation.screens.ScreenView
import com.torleno.islearn.play.ui.activities.LongreadViewActivity
import com.torleno.islearn.play.ui.activities.MediaViewActivity
import com.torleno.islearn.play.ui.activities.PdfViewerActivity
import com.torleno.islearn.play.ui.activities.ScormViewActivity
import com.torleno.islearn.play.ui.activities.SpringViewActivity
import com.torleno.islearn.play.ui.activities.UrlViewActivity
import com.torleno.islearn.settings.navigation.ScreenSettings
import com.torleno.islearn.settings.ui.SettingsActivity
import com.torleno.islearn.ui.MainMenuActivity

import me.aartikov.alligator.navigationfactories.RegistryNavigationFactory

/**
 * Lookup logic is inherited from the library's registry base class; this subclass adds no methods
 * and only fills the registry with pairs.
 */
class LearnAppNavigationFactory : RegistryNavigationFactory() {
    /**
     * All registration happens in the init block, so no caller can obtain a half-filled factory. A
     * new screen needs a line here, or the registry holds no activity for it.
     */
    init {
        // Each line pairs a distinct screen class with its activity. Because every screen class is
        // its own key, reordering these lines does not change which activity a screen opens.
        registerActivity(ScreenGallery::class.java, OnboardingActivity::class.java)
        registerActivity(ScreenAccountUrlInitialization::class.java, UrlInitActivity::class.java)
        registerActivity(ScreenLogin::class.java, LoginActivity::class.java)
        // ScreenMainMenu has no import because it is declared in this same navigation package.
        registerActivity(ScreenMainMenu::class.java, MainMenuActivity::class.java)
        registerActivity(ScreenSettings::class.java, SettingsActivity::class.java)
        registerActivity(ScreenProfile::class.java, ProfileActivity::class.java)
        registerActivity(ScreenCertificates::class.java, CertificatesActivity::class.java)
        // ScreenAttempt opens the homework attempt activity as a plain screen, while the attempt
        // editor further down is registered separately so that it can return a result.
        registerActivity(ScreenAttempt::class.java, AttemptActivity::class.java)
        registerActivity(ScreenAboutAccountUrl::class.java, AboutAccountUrlActivity::class.java)
        registerActivity(ScreenPoints::class.java, PointsActivity::class.java)
        registerActivity(ScreenBadges::class.java, BadgesActivity::class.java)
        registerActivity(ScreenRanks::class.java, RanksActivity::class.java)
        registerActivity(ScreenHomeworkInfo::class.java, HomeworkInfoActivity::class.java)
        registerActivity(ScreenLearningPathInfo::class.java, LearningPathInfoActivity::class.java)
        registerActivity(ScreenCourseInfo::class.java, CourseInfoActivity::class.java)
        registerActivity(ScreenEvent::class.java, EventActivity::class.java)
        registerActivity(ScreenOpenMeetingFilters::class.java, OpenMeetingFiltersActivity::class.java)
        registerActivity(ScreenQuestionEditor::class.java, QuestionEditorActivity::class.java)
        registerActivity(ScreenLearningTrack::class.java, LearningTrackActivity::class.java)
        registerActivity(ScreenResourcesBase::class.java, ResourcesListActivity::class.java)
        registerActivity(ScreenQuestionsBank::class.java, QuestionsBankActivity::class.java)
        registerActivity(ScreenConversation::class.java, ConversationActivity::class.java)
        registerActivity(ScreenMessaging::class.java, MessagingActivity::class.java)
        registerActivity(ScreenContentList::class.java, ContentListActivity::class.java)
        registerActivity(ScreenPrivacyPolicy::class.java, PrivacyPolicyActivity::class.java)
        // The PDF viewer is registered without a result class, unlike the other content viewers
        // below, so it hands no typed result back through this registry when it closes.
        registerActivity(ScreenPdfViewer::class.java, PdfViewerActivity::class.java)

        // The attempt editor is paired with its own result type, ScreenAttemptEditor.Result, so
        // whoever opened the editor receives that type when it finishes with a result.
        registerActivityForResult(
            ScreenAttemptEditor::class.java,
            AttemptEditorActivity::class.java,
            ScreenAttemptEditor.Result::class.java
        )

        // The URL viewer, and the media, iSpring, SCORM and longread viewers after it, all declare
        // ScreenView.Result as their result. One result handler can therefore serve any of them.
        // If one viewer's result type changes, the third argument here must change with it.
        registerActivityForResult(
            ScreenUrlView::class.java,
            UrlViewActivity::class.java,
            ScreenView.Result::class.java
        )

        // The media viewer returns the shared ScreenView.Result, the same type as the URL viewer,
        // so its results need no separate handling.
        registerActivityForResult(
            ScreenMediaView::class.java,
            MediaViewActivity::class.java,
            ScreenView.Result::class.java
        )

        // ScreenISpring maps to SpringViewActivity, whose name differs from the screen's, and it
        // also reports ScreenView.Result.
        registerActivityForResult(
            ScreenISpring::class.java,
            SpringViewActivity::class.java,
            ScreenView.Result::class.java
        )

        // The SCORM viewer follows the same pattern, with ScreenView.Result as its declared result
        // class.
        registerActivityForResult(
            ScreenScorm::class.java,
            ScormViewActivity::class.java,
            ScreenView.Result::class.java
        )

        // The longread viewer is the last registration that returns a result. It completes the
        // group of five viewers that share ScreenView.Result.
        registerActivityForResult(
            ScreenLongreadView::class.java,
            LongreadViewActivity::class.java,
            ScreenView.Result::class.java
        )
    }
}
