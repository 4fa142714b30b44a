/*
 * Tests core content use cases against the test server with a signed-in app graph. The cases are
 * opening content named by a push, opening stored or synced items, player URLs and token
 * prolonging, external content, sending an assignment attempt, and clearing stored content.
 * Suspending use cases are called inside graph.run. Server behavior is changed by editing the
 * content fixture or setting graph.offline.
 */
package com.torleno.islearn.corecontent

import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.data.externalContent.ExternalContentApiResult
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Opening content from a push, the URLs the players open, external
 * content, sending an assignment attempt, and clearing it all on an account switch.
 */
internal class ContentLaunchTest : AppTest() {
    /**
     * Sign-in runs before core is looked up, since init blocks and initializers run in declaration
     * order.
     */
    init { graph.signIn() }
    private val content get() = graph.server.content
    private val core = ICoreContentComponent.getInstance()

    @Test
    fun `a push syncs the content it names and opens its screen over the main menu`() {
        graph.launch()
        // Only the uid is given. The use case syncs that item, so its title is stored afterwards,
        // and reports that it opened a screen.
        val opened = graph.run { core.navigateToContentUseCase(targetContentUid = "c1001-safety", courseId = null, catalogContent = false) }

        assertTrue(opened)
        assertEquals("Workplace safety", core.localContentStorage.getContentItem(1001, null)!!.title)
        val info = graph.app.await<LearningPathInfoFragment>().requireArguments().run { get(keySet().single()) } as LearningPathInfoArg
        // With no course given, the info screen gets -1 as its parent course id.
        assertEquals(listOf(1001L, -1L), listOf(info.contentId, info.parentCourseId))
        assertEquals("c1001-safety", info.contentUid)
        // Going back reaches the main menu, so the info screen was opened on top of it.
        graph.component.navigator.back()
        graph.app.await<MainMenuFragment>()

        // Nothing is opened for content the learner does not have.
        assertTrue(!graph.run { core.navigateToContentUseCase(targetContentUid = "unknown", courseId = null, catalogContent = false) })
    }

    @Test
    fun `a screen opened from a push gets its item synced first, and one opened from the list gets it as stored`() {
        // Built directly from the app's coroutine context provider, sync use case and content
        // repository.
        val open = com.torleno.islearn.corecontent.domain.OpenContentUseCase(graph.component.coroutineContextProvider, core.syncContentUseCase, core.contentRepository)
        val info = { needToSync: Boolean ->
            com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo(3002, null, false, needToSync, null, null)
        }

        // Nothing is stored yet, so opening without a sync returns null.
        assertEquals(null, graph.run { open(info(false)) })
        // Asking for a sync stores item 3002 and returns it, so the next open without sync finds
        // it.
        assertEquals("Induction slides", graph.run { open(info(true)) }!!.title)
        assertEquals("Induction slides", graph.run { open(info(false)) }!!.title)
    }

    @Test
    fun `players get the content URLs, and an access token is prolonged while the portal knows it`() {
        val gateway = core.contentGateway

        assertTrue(gateway.getContentViewUrl(2001, 1001).url!!.endsWith("/view/2001"))
        val access = gateway.getExpirableContentUrl(2001, 1001)
        // The token just issued is prolonged with Success(600). A token the server never issued
        // gives TokenNotFound.
        assertEquals(ProlongContentUrlResult.Success(600), gateway.prolongExpirableContentUrl(2001, 1001, access.accessToken))
        assertEquals(ProlongContentUrlResult.TokenNotFound, gateway.prolongExpirableContentUrl(2001, 1001, "forgotten"))

        // While offline, no view URL is returned.
        graph.offline = true
        assertNull(gateway.getContentViewUrl(2001, 1001).url)
    }

    @Test
    fun `external content opens the partner's URL, or tells that the integration is off`() {
        var url: String? = null
        var error: ExternalContentApiResult.Error? = null
        // The first callback takes the partner URL and the second takes the error.
        graph.run { core.openExternalContent("x3001-partner", "", { url = it }, { error = it }) }
        assertEquals("https://partner.example/course/77", url)

        content.addProperty("externalIntegration", false)
        // The fixture's integration flag is off, so the error callback gets INTEGRATION_DISABLED.
        graph.run { core.openExternalContent("x3001-partner", "", { url = null }, { error = it }) }
        assertEquals(ExternalContentApiResult.Error.INTEGRATION_DISABLED, error)
    }

    @Test
    fun `an assignment attempt is sent, and the next sync stores it`() {
        graph.syncContent()
        var sent: HomeworkAttemptJson? = null
        val listener = object : IAttemptUploaderListener {
            override suspend fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean) {
                // Only an attempt sent with no errors is recorded.
                if (!hasErrors) sent = attempt
            }
            override fun showAttemptResultError(code: SentAttemptCode) = Unit
            override fun showExceptionError(error: DomainError) = Unit
            override fun showProgress(data: LoadingProgressData) = Unit
        }

        // 2002 is also the id whose last server attempt is read after the next sync.
        graph.run { core.uploadAttemptUseCaseFactory(AttemptDraft(0, 2002, 1001, "Report attached", emptyList()), null, listener) }

        assertEquals("Report attached", sent!!.comment)
        // The server fixture now holds exactly one attempt.
        assertEquals(1, content.getAsJsonArray("attempts").size())
        graph.syncContent()
        // After the sync, local storage holds the server's id for the sent attempt.
        assertEquals(sent!!.id, core.localHomeworkStorage.getLastServerAttemptId(2002))
    }

    @Test
    fun `switching accounts clears the stored content`() {
        graph.syncContent()
        assertTrue(!core.localContentStorage.isEmpty())

        // The clear removes stored items and enrollments.
        core.clearContentUseCase()

        assertTrue(core.localContentStorage.isEmpty())
        assertNull(core.localEnrollmentStorage.get(1001))

        // With nothing stored, the next sync asks for everything again, whatever timestamp was kept.
        graph.syncContent()
        // The fixture records the since value of the last sync request.
        assertEquals("0", content["lastSince"].asString)
        assertEquals("Workplace safety", core.localContentStorage.getContentItem(1001, null)!!.title)
    }
}
