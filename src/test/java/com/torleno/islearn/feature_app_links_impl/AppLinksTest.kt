package com.torleno.islearn.feature_app_links_impl

import android.content.Intent
import android.widget.TextView
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksDependencies
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler
import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * ACCOUNT-25: the portal's links opened in the app through the app-links component as
 * ModulesInitializer joins it, over the content core and the stand-in portal. The other features'
 * link handlers and the app's navigators record what they are asked to open.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {
    private val app = ContentPortal()
    private val signedOut = app.user.copy(id = -1)
    private val current = MutableStateFlow(app.user)
    private val resetTokens = mutableListOf<String>()
    private val portal get() = app.server.url

    private val component: IAppLinksComponent by lazy {
        IAppLinksComponent.init(object : IAppLinksDependencies {
            override val userProvider = object : IUserProvider {
                override fun getUser() = current.value
                override fun getUserFlow() = current
                override fun getFeatures() = current.value.features
                override fun isAuthenticated() = current.value.id != -1L
            }
            override val knowledgeBaseLinkHandler = app.recording<IKnowledgeBaseLinkHandler>()
            override val assignmentAssessmentLinkHandler = app.recording<IAssignmentAssessmentLinkHandler>()
            override val mainMenuItemsNavigator = app.recording<IMainMenuItemsNavigator>()
            override val navigateToTrainingUseCase = app.recording<INavigateToTrainingUseCase>()
            override val navigateToContentUseCase = app.component.navigateToContentUseCase
            override val syncCatalogUseCase = app.component.syncCatalog
            override val awardsLinkHandler = app.recording<IAwardsLinkHandler>()
            override val resetPasswordLinkHandler = object : IResetPasswordLinkHandler {
                override suspend fun handle(link: String, token: String): Boolean {
                    resetTokens += token
                    return link.startsWith(portal)
                }
            }
            override val appLaunchMethodProvider = app.recording<IAppLaunchMethodProvider>()
            override val featureNavigator = app.recording<IAppLinksNavigator>()
        })
        IAppLinksComponent.get()
    }
    private val links get() = component.linkHandler

    @After
    fun stop() = app.stop()

    private fun activity() = com.torleno.islearn.core_navigation.di.ICoreNavigationComponent.init().let {
        Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
    }

    private fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    private fun called(prefix: String) = synchronized(app.calls) { app.calls.any { it.startsWith(prefix) } }

    private fun features(json: String) = com.google.gson.Gson().fromJson(json, com.torleno.islearn.feature_account_api.domain.account.Features::class.java)

    @Test
    fun `a course link opens the course, and a link to an unknown path shows its error with the way to the browser`() {
        runBlocking { links.handle("$portal/content/info/1001", false) }
        app.assertCalled("IContentNavigator.openContentInfo(LEARNING_PATH, 1001")
        assertFalse(called("IMenuNavigator.openMainMenu"))

        val activity = activity()
        component.linkNavigationErrorHandler.startHandleOn(activity)
        runBlocking { links.handle("$portal/no/such/page", false) }
        await { activity.findViewById<TextView>(R.id.goToBrowser) != null }

        assertEquals("The content was not found.", activity.findViewById<TextView>(R.id.message).text.toString())
        activity.findViewById<TextView>(R.id.goToBrowser).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "$portal/no/such/page", browser.action to browser.dataString)
    }

    @Test
    fun `a link that comes while nobody is signed in is kept and followed over the main menu once the learner signs in`() {
        current.value = signedOut
        runBlocking { links.handle("$portal/content/info/1001", false) }
        await { true }
        assertFalse(called("IContentNavigator"))

        current.value = app.user
        // As the main menu does once it has its items.
        links.followAfterSignIn()
        await { called("IContentNavigator.openContentInfo(LEARNING_PATH, 1001") }
        app.assertCalled("IMenuNavigator.openMainMenu(null)")
    }

    @Test
    fun `a password reset link opens signed in or not, and one of another portal shows that it is not the user's`() {
        val activity = activity()
        component.linkNavigationErrorHandler.startHandleOn(activity)
        current.value = signedOut
        runBlocking { links.handle("$portal/reset_password/Ab12", false) }
        current.value = app.user
        runBlocking { links.handle("https://other.example/reset_password/Cd34", false) }

        assertEquals(listOf("Ab12", "Cd34"), resetTokens)
        await { activity.findViewById<TextView>(R.id.message) != null }
        assertEquals(
            "This link leads to another portal than the one you are signed in to.",
            activity.findViewById<TextView>(R.id.message).text.toString(),
        )
    }

    @Test
    fun `only links of the user's portal to features the account has are the app's own`() {
        val news = "$portal/app/user-portal/news/player/0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d"
        assertTrue(links.ensureInnerLink("$portal/content/info/1001"))
        assertFalse(links.ensureInnerLink("https://other.example/content/info/1001"))
        assertFalse(links.ensureInnerLink("$portal/no/such/page"))
        assertFalse(links.ensureInnerLink(news))

        current.value = app.user.copy(features = features("""{"isNewsEnabled": true}"""))
        assertTrue(links.ensureInnerLink(news))
        current.value = signedOut
        assertFalse(links.ensureInnerLink("$portal/content/info/1001"))
    }

    @Test
    fun `each kind of link reaches its screen or its feature's handler, over the main menu when asked`() {
        val uid = "0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d"
        current.value = app.user.copy(
            participatesInAppraisalSession = true, isAssignmentCurator = true,
            features = features("""{"isNewsEnabled": true, "isPulseEnabled": true, "isCoursesCatalogEnabled": true, "isResourcesBaseEnabled": true, "preferredKnowledgeBaseVersion": "V_7"}"""),
        )
        runBlocking {
            links.handle("$portal/app/user-portal/news/player/$uid", true)
            links.handle("$portal/app/user-portal/employee-appraisal/review/$uid", false)
            links.handle("$portal/app/user-portal/awards/$uid", true)
            links.handle("$portal/assignment/evaluation/$uid/$uid", false)
            links.handle("$portal/app/user-portal/knowledge-base/content-player/$uid#block-a1", false)
            links.handle("$portal/app/pulse/player", false)
            links.handle("$portal/catalog", true)
        }

        val expected = listOf(
            "IAppLinksNavigator.openMainMenu()", "IAppLinksNavigator.openNewsView($uid)",
            "IAppLinksNavigator.openEmployeeAppraisalReview($uid)",
            "IAwardsLinkHandler.handle($uid, true)",
            "IAssignmentAssessmentLinkHandler.handle($uid, $uid, false)",
            "IKnowledgeBaseLinkHandler.handleContentLink($uid, false, false, block-a1",
            "IAppLinksNavigator.openPulseSurvey()",
            "IMainMenuItemsNavigator.openCatalog(null, true)",
        )
        val calls = synchronized(app.calls) { app.calls.toList() }
        assertEquals(expected, calls.zip(expected) { call, prefix -> call.take(prefix.length) })
        // The catalog is missing from the recorded main menu, so that link ends in its error.
        assertEquals(com.torleno.islearn.coreres.R.string.link_error_content_not_found, links.errors.replayCache.single().message)
    }
}
