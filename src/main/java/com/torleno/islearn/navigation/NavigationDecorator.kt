/*
 * Implements IAppNavigator by turning each request into an alligator Screen object and passing it
 * to the wrapped LearnAppNavigator, so most methods are a single delegation. The two exceptions
 * act on Android directly: finishTranslucent finishes the given activity, and openBadges with a
 * position starts BadgesGalleryActivity through an intent. Events, messaging and "more" requests
 * all go through openMainMenu with a preselected MainMenuItem. openMainMenu and
 * openAccountUrlInitialization call backTo(ScreenGallery) before opening their screen, and
 * openContentInfo picks the info screen class from the content item type.
 */
package com.torleno.islearn.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torleno.islearn.achievements.navigation.screens.ScreenBadges
import com.torleno.islearn.achievements.navigation.screens.ScreenCertificates
import com.torleno.islearn.achievements.navigation.screens.ScreenPoints
import com.torleno.islearn.achievements.navigation.screens.ScreenRanks
import com.torleno.islearn.achievements.ui.activities.BadgesGalleryActivity
import com.torleno.islearn.contentinfo.domain.course.ScreenCourseInfo
import com.torleno.islearn.contentinfo.domain.homework.ScreenHomeworkInfo
import com.torleno.islearn.contentinfo.domain.learningPath.ScreenLearningPathInfo
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.corefeature.navigation.MainMenuItem
import com.torleno.islearn.coreui.extensions.tryStartActivity
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.navigation.ScreenAccountUrlInitialization
import com.torleno.islearn.feature_account_impl.navigation.ScreenLogin
import com.torleno.islearn.feature_account_impl.navigation.ScreenProfile
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.StartError
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.navigation.ScreenEvent
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.navigation.ScreenConversation
import com.torleno.islearn.feature_messaging_impl.navigation.ScreenMessaging
import com.torleno.islearn.feature_onboarding_impl.navigation.ScreenGallery
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.navigation.ScreenPrivacyPolicy
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_impl.navigation.ScreenQuestionEditor
import com.torleno.islearn.feature_questions_bank_impl.navigation.ScreenQuestionsBank
import com.torleno.islearn.feature_resources_base.navigation.ScreenResourcesBase
import com.torleno.islearn.play.navigation.screens.ScreenISpring
import com.torleno.islearn.play.navigation.screens.ScreenLongreadView
import com.torleno.islearn.play.navigation.screens.ScreenMediaView
import com.torleno.islearn.play.navigation.screens.ScreenPdfViewer
import com.torleno.islearn.play.navigation.screens.ScreenScorm
import com.torleno.islearn.play.navigation.screens.ScreenUrlView
import com.torleno.islearn.settings.navigation.ScreenSettings
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import org.jetbrains.anko.internals.AnkoInternals

class NavigationDecorator(
	private val navigator: LearnAppNavigator
) : IAppNavigator {

	override fun back() {
		navigator.back()
	}

	override fun <ScreenT : Screen> getScreen(activity: Activity): ScreenT {
		return navigator.getScreen(activity)
	}

	override fun open(screen: Screen) {
		navigator.openScreen(screen)
	}

	/**
	 * Unlike open, this goes through openScreenAlways; how the two calls differ is decided inside
	 * LearnAppNavigator.
	 */
	override fun openAudio(screen: Screen) {
		navigator.openScreenAlways(screen)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		navigator.onActivityResult(requestCode, resultCode, data)
	}

	override fun finishWithResult(screenResult: ScreenResult) {
		navigator.finishWithResult(screenResult)
	}

	//IAppNavigator.
	override fun openGallery() {
		navigator.openScreen(ScreenGallery())
	}

	override fun openAccountUrlInitialization() {
		// The parameterless IAppNavigator entry point uses StartError.NO_ERROR as its error.
		openAccountUrlInitialization(StartError.NO_ERROR)
	}

	/**
	 * Not an IAppNavigator override, so callers need a NavigationDecorator reference to pass a
	 * specific StartError.
	 */
	fun openAccountUrlInitialization(error: StartError) {
		// backTo is called before openScreen, so the URL initialization screen is opened only
		// after the navigator has been sent back to ScreenGallery.
		navigator.backTo(ScreenGallery::class.java)
		navigator.openScreen(ScreenAccountUrlInitialization(error))
	}

	/**
	 * Also outside IAppNavigator; the LoginSettings are handed to ScreenLogin unchanged.
	 */
	fun openLogin(settings: LoginSettings) {
		navigator.openScreen(ScreenLogin(settings))
	}

	override fun openProfile() {
		navigator.openScreen(ScreenProfile())
	}

	override fun openPoints(isNewFlowRoot: Boolean) {
		navigator.openScreen(ScreenPoints(isNewFlowRoot))
	}

	override fun openRanks() {
		navigator.openScreen(ScreenRanks())
	}

	override fun openBadges(isNewFlowRoot: Boolean) {
		navigator.openScreen(ScreenBadges(isNewFlowRoot))
	}

	override fun openCertificates(isNewFlowRoot: Boolean) {
		navigator.openScreen(ScreenCertificates(isNewFlowRoot))
	}

	override fun openSettings() {
		navigator.openScreen(ScreenSettings())
	}

	override fun openMainMenu(activity: Activity, menuItem: MainMenuItem?) {
		// The activity is used only for its isTaskRoot flag, which selects the branch in the
		// overload below.
		openMainMenu(activity.isTaskRoot, menuItem)
	}

	override fun openMainMenu(isTaskRoot: Boolean, menuItem: MainMenuItem?) {
		// For example, isTaskRoot = true opens ScreenMainMenu directly, while false first calls
		// backTo(ScreenGallery) and then opens it.
		if (!isTaskRoot) {
			navigator.backTo(ScreenGallery::class.java)
		}
		// A null menuItem is passed into ScreenMainMenu as it is.
		navigator.openScreen(ScreenMainMenu(menuItem))
	}

	override fun openUrlView(
		contentId: Long,
		lpId: Long?,
		title: String,
		subTitle: String,
		url: String,
		openUrlType: OpenUrlType
	) {
		// contentId is passed by position and the rest by name, so the parameter order here does
		// not have to match ScreenUrlView's.
		val screen = ScreenUrlView(
			contentId,
			lpId = lpId,
			title = title,
			subTitle = subTitle,
			url = url,
			openUrlType = openUrlType
		)
		navigator.openScreen(screen)
	}

	override fun openMediaView(
		contentId: Long,
		lpId: Long?,
		title: String,
		subTitle: String,
		uriString: String,
		mainOnlineUrl: String,
		reserveUrl: String,
		mediaType: MediaType,
		contentType: ContentItemType,
		useCookie: Boolean,
		offline: Boolean
	) {
		// reserveUrl and mainOnlineUrl are passed by name, so listing them in a different order
		// than the method's parameters does not swap them.
		val screen = ScreenMediaView(
			contentId,
			lpId = lpId,
			title = title,
			subTitle = subTitle,
			uriString = uriString,
			reserveUrl = reserveUrl,
			mainOnlineUrl = mainOnlineUrl,
			mediaType = mediaType,
			contentType = contentType,
			useCookie = useCookie,
			offline = offline
		)
		navigator.openScreen(screen)
	}

	override fun openISpringView(data: SpringViewData) {
		val params = ScreenISpring(data)
		navigator.openScreen(params)
	}

	override fun openScormView(data: ScormViewData) {
		val params = ScreenScorm(data)
		navigator.openScreen(params)
	}

	override fun openContentInfo(
		type: ContentItemType,
		contentId: Long,
		courseId: Long,
		stageId: String?,
		isFromCatalog: Boolean,
		fromPush: Boolean,
		title: String,
		isNewFlowRoot: Boolean
	) {
		// For example, learning_path opens ScreenLearningPathInfo with stageId as learningPathId,
		// and homework opens ScreenHomeworkInfo without stageId. Any other type opens
		// ScreenCourseInfo, which also gets no stageId, so stageId only matters for learning
		// paths.
		when (type) {
			ContentItemType.learning_path -> {
				navigator.openScreen(
					ScreenLearningPathInfo(
						contentId = contentId,
						courseId = courseId,
						learningPathId = stageId,
						isFromCatalog = isFromCatalog,
						fromPush = fromPush,
						title = title,
						isNewFlowRoot = isNewFlowRoot
					)
				)
			}
			ContentItemType.homework -> {
				navigator.openScreen(
					ScreenHomeworkInfo(
						contentId = contentId,
						courseId = courseId,
						isFromCatalog = isFromCatalog,
						fromPush = fromPush,
						title = title,
						isNewFlowRoot = isNewFlowRoot
					)
				)
			}
			else -> {
				navigator.openScreen(
					ScreenCourseInfo(
						contentId = contentId,
						courseId = courseId,
						isFromCatalog = isFromCatalog,
						fromPush = fromPush,
						title = title,
						isNewFlowRoot = isNewFlowRoot
					)
				)
			}
		}
	}

	override fun openLongreadView(data: LongreadViewData) {
		navigator.openScreen(ScreenLongreadView(data))
	}

	override fun openPdfViewer(filePath: String) {
		navigator.openScreen(ScreenPdfViewer(filePath))
	}

	override fun finishTranslucent(activity: Activity) {
		// Finishes the activity itself rather than going back through the navigator.
		activity.finish()
	}

	override fun openBadges(context: Context, badgePosition: Int) {
		// Builds an explicit intent for BadgesGalleryActivity that carries badgePosition under the
		// "badge_start_position_key" extra, for the gallery to read as its start position.
		val intent = AnkoInternals.createIntent(
			context,
			BadgesGalleryActivity::class.java,
			arrayOf("badge_start_position_key" to badgePosition)
		)
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
		// is not an Activity, and this method accepts any Context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		context.tryStartActivity(intent)
	}

	override fun openEventList(activity: Activity, isNewFlowRoot: Boolean) {
		// Events are shown as a main menu tab, with the task root check taken from the given
		// activity.
		openMainMenu(activity.isTaskRoot, MainMenuItem.EVENTS)
	}

	override fun openMessagingItem(isTaskRoot: Boolean) {
		// Messaging goes through the main menu with the MESSAGING tab preselected, using the
		// caller's task root flag.
		openMainMenu(isTaskRoot, MainMenuItem.MESSAGING)
	}

	override fun openOfflineMeeting(eventId: String, isNewFlowRoot: Boolean, isCatalog: Boolean) {
		// A meeting opens the shared ScreenEvent, marked as a legacy event of type MEETING.
		val params = ScreenEvent(
			eventId,
			EventScreenType.LegacyEvent(EventType.MEETING),
			isNewFlowRoot,
			isCatalog
		)
		navigator.openScreen(params)
	}

	override fun openWebinar(eventId: String, isNewFlowRoot: Boolean, isCatalog: Boolean) {
		// Same as openOfflineMeeting, except that the legacy event type is WEBINAR.
		val params = ScreenEvent(
			eventId,
			EventScreenType.LegacyEvent(EventType.WEBINAR),
			isNewFlowRoot,
			isCatalog
		)
		navigator.openScreen(params)
	}

	override fun openTraining(
		trainingId: String,
		enrollmentId: String?,
		isNewFlowRoot: Boolean,
		isCatalog: Boolean,
		isCourse: Boolean
	) {
		// Trainings use EventScreenType.Training and are the only event screen here that also
		// receives isCourse and a possibly null enrollmentId.
		val params = ScreenEvent(
			trainingId,
			EventScreenType.Training,
			isNewFlowRoot,
			isCatalog,
			isCourse,
			enrollmentId
		)
		navigator.openScreen(params)
	}

	override fun openQuestionEditor(contentId: Long) {
		// The raw Long is wrapped in the ContentId type that ScreenQuestionEditor expects.
		val params = ScreenQuestionEditor(
			contentId = ContentId(contentId)
		)
		navigator.openScreen(params)
	}

	override fun openResourcesBase() {
		navigator.openScreen(ScreenResourcesBase())
	}

	override fun openQuestionsBank() {
		navigator.openScreen(ScreenQuestionsBank())
	}

	/**
	 * Not part of IAppNavigator; it opens a conversation with the given participant.
	 */
	fun openConversation(participant: ParticipantInfo) {
		navigator.openScreen(ScreenConversation(participant))
	}

	override fun openMessaging() {
		navigator.openScreen(ScreenMessaging())
	}

	override fun openMoreItem(isTaskRoot: Boolean) {
		// Opens the main menu on the MORE tab.
		openMainMenu(isTaskRoot, MainMenuItem.MORE)
	}

	override fun openPrivacyPolicy(canAccept: Boolean) {
		// canAccept is wrapped in PrivacyPolicyArgs for the privacy policy screen.
		val args = PrivacyPolicyArgs(canAccept)
		navigator.openScreen(ScreenPrivacyPolicy(args))
	}
}
