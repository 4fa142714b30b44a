package com.torleno.islearn.feature_app_links_impl

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The portal's links opened in the app through the app's link handler, over the stand-in portal; each
 * opens its screen in the app's activity, or its error there.
 */
internal class AppLinksTest : AppTest() {
    private val app = graph.app
    private val portal get() = graph.server.url
    private val links get() = IAppLinksComponent.get().linkHandler

    private fun handle(url: String, withBackUp: Boolean = false) = graph.run { links.handle(url, withBackUp) }

    private inline fun <reified T : Fragment> await(): T {
        app.idleUntil { app.shown() is T }
        return app.shown() as T
    }

    /** The message the app's link error shows in its activity. */
    private fun shownError(): String? = app.current?.findViewById<TextView>(R.id.message)?.text?.toString()

    private fun features(set: JsonObject.() -> Unit) = synchronized(graph.server.portal) { graph.server.portal.account.getAsJsonObject("features").set() }

    private fun LearningPathInfoFragment.contentId() = (requireArguments().run { getSerializable(keySet().single()) } as LearningPathInfoArg).contentId

    @Test
    fun `a course link opens the course, and a link to an unknown path shows its error with the way to the browser`() {
        graph.signIn()
        graph.launch()
        val menu = await<MainMenuFragment>()
        handle("$portal/content/info/1001")
        assertEquals(1001L, await<LearningPathInfoFragment>().contentId())
        // Not over a new main menu: back leads to the one shown before.
        graph.component.navigator.back()
        assertSame(menu, await<MainMenuFragment>())

        handle("$portal/no/such/page")
        app.idleUntil { app.current!!.findViewById<TextView>(R.id.goToBrowser) != null }
        assertEquals("The content was not found.", shownError())
        app.current!!.findViewById<TextView>(R.id.goToBrowser).performClick()
        val browser = shadowOf(app.current!!).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "$portal/no/such/page", browser.action to browser.dataString)
    }

    @Test
    fun `a link that comes while nobody is signed in is kept and followed over the main menu once the learner signs in`() {
        graph.launch()
        val onboarding = app.shown()
        handle("$portal/content/info/1001")
        app.idleUntil { true }
        assertSame(onboarding, app.shown())

        graph.signIn()
        // As the login screen does once the user is signed in: the main menu follows the kept link once it has its items.
        graph.component.navigator.openMainMenu()
        assertEquals(1001L, await<LearningPathInfoFragment>().contentId())
        graph.component.navigator.back()
        await<MainMenuFragment>()
    }

    @Test
    fun `a password reset link opens signed in or not, and one of another portal shows that it is not the user's`() {
        graph.launch()
        handle("$portal/reset_password/Ab12")
        // The reset checks the token at the link's portal, and leaves the user on its address screen.
        await<UrlInitFragment>()

        graph.signIn()
        // The error comes as the user is taken to the main menu, whose own snackbars may come first: it is read where it is sent.
        val errors = mutableListOf<Int>()
        val seen = CoroutineScope(Dispatchers.Main.immediate).launch { links.errors.collect { errors += it.message } }
        handle("https://other.example/reset_password/Cd34")
        app.idleUntil { errors.isNotEmpty() }
        seen.cancel()
        assertEquals("This link leads to another portal than the one you are signed in to.", app.current!!.getString(errors.last()))
        await<MainMenuFragment>()
    }

    @Test
    fun `only links of the user's portal to features the account has are the app's own`() {
        val news = "$portal/app/user-portal/news/player/0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d"
        graph.signIn()
        assertTrue(links.ensureInnerLink("$portal/content/info/1001"))
        assertFalse(links.ensureInnerLink("https://other.example/content/info/1001"))
        // A link that names the user's portal as its alias domain, with more parameters after it.
        assertTrue(links.ensureInnerLink("https://other.example/content/info/1001?domain=${graph.server.domain}&utm_source=mail"))
        assertFalse(links.ensureInnerLink("$portal/no/such/page"))
        assertFalse(links.ensureInnerLink(news))

        features { addProperty("isNewsEnabled", true) }
        graph.signIn()
        assertTrue(links.ensureInnerLink(news))
        graph.signOut()
        assertFalse(links.ensureInnerLink("$portal/content/info/1001"))
    }

    @Test
    fun `each kind of link reaches its screen or its feature's handler, over the main menu when asked`() {
        val uid = "0a1b2c3d-4e5f-6a7b-8c9d-0e1f2a3b4c5d"
        features {
            addProperty("isNewsEnabled", true)
            addProperty("isPulseEnabled", true)
            addProperty("isResourcesBaseEnabled", true)
            addProperty("isCourseCatalogEnabled", true)
            getAsJsonObject("settings").add("knowledgeBase", JsonObject().apply { add("versions", com.google.gson.JsonArray().apply { add(7) }) })
        }
        // The supervisor reviews in a running appraisal session, and grades assignments.
        synchronized(graph.server.portal) { graph.server.portal.user(102)!!.getAsJsonObject("profile").addProperty("isAssignmentCurator", true) }
        graph.signIn("supervisor")
        // As the app's next update of the profile brings them to the main menu.
        assertNull(graph.run { ILoginComponent.get().userRepository.requestProfileInfo() })
        app.idleUntil { graph.component.userProvider.user.run { participatesInAppraisalSession && isAssignmentCurator } }
        graph.launch()

        handle("$portal/app/user-portal/news/player/$uid", true)
        await<NewsViewFragment>()
        graph.component.navigator.back()
        await<MainMenuFragment>()
        handle("$portal/app/user-portal/employee-appraisal/review/$uid")
        assertEquals(uid, await<ReviewFragment>().requireArguments().getString("ARG_REVIEW_ID"))
        handle("$portal/app/user-portal/awards/$uid", true)
        await<AwardedEmployeeFragment>()
        handle("$portal/assignment/evaluation/$uid/$uid")
        await<AttemptListFragment>()
        handle("$portal/app/user-portal/knowledge-base/content-player/$uid#block-a1")
        await<BaseErrorFragment>()
        handle("$portal/app/pulse/player")
        await<PulseSurveyFragment>()
        handle("$portal/catalog", true)
        // The catalog opens from the main menu's More.
        await<ContentListFragment>()
        graph.component.navigator.back()
        await<MainMenuFragment>()
    }
}
