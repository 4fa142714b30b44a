package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.data.externalContent.ExternalContentApiResult
import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.coredomain.model.consts.DomainError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CONTENT-7, 10, 12, 14 and 15: opening content from a push, the URLs the players open, external
 * content, sending an assignment attempt, and clearing it all on an account switch.
 */
@RunWith(RobolectricTestRunner::class)
class ContentLaunchTest {
    private val app = ContentPortal()

    @After
    fun stop() = app.stop()

    @Test
    fun `a push syncs the content it names and opens its screen over the main menu`() = runBlocking {
        val opened = app.component.navigateToContentUseCase(
            targetContentUid = "c1001-safety", courseId = null, catalogContent = false,
        )

        assertTrue(opened)
        assertEquals("Workplace safety", app.component.localContentStorage.getContentItem(1001, null)!!.title)
        app.assertCalled("IMenuNavigator.openMainMenu(null)")
        app.assertCalled("IContentNavigator.openContentInfo(LEARNING_PATH, 1001, c1001-safety, -1")

        // Nothing is opened for content the learner does not have.
        assertTrue(!app.component.navigateToContentUseCase(targetContentUid = "unknown", courseId = null, catalogContent = false))
    }

    @Test
    fun `a screen opened from a push gets its item synced first, and one opened from the list gets it as stored`() = runBlocking {
        val open = com.torleno.islearn.corecontent.domain.OpenContentUseCase(app.io, app.component.syncContentUseCase, app.component.contentRepository)
        val info = { needToSync: Boolean ->
            com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo(3002, null, false, needToSync, null, null)
        }

        assertEquals(null, open(info(false)))
        assertEquals("Induction slides", open(info(true))!!.title)
        assertEquals("Induction slides", open(info(false))!!.title)
    }

    @Test
    fun `players get the content URLs, and an access token is prolonged while the portal knows it`() {
        val gateway = app.component.contentGateway

        assertTrue(gateway.getContentViewUrl(2001, 1001).url!!.endsWith("/view/2001"))
        val access = gateway.getExpirableContentUrl(2001, 1001)
        assertEquals(ProlongContentUrlResult.Success(600), gateway.prolongExpirableContentUrl(2001, 1001, access.accessToken))
        assertEquals(ProlongContentUrlResult.TokenNotFound, gateway.prolongExpirableContentUrl(2001, 1001, "forgotten"))

        app.offline = true
        assertNull(gateway.getContentViewUrl(2001, 1001).url)
    }

    @Test
    fun `external content opens the partner's URL, or tells that the integration is off`() = runBlocking {
        var url: String? = null
        var error: ExternalContentApiResult.Error? = null
        app.component.openExternalContent("3001", "-1", { url = it }, { error = it })
        assertEquals("https://partner.example/course/77", url)

        app.content.addProperty("externalIntegration", false)
        app.component.openExternalContent("3001", "-1", { url = null }, { error = it })
        assertEquals(ExternalContentApiResult.Error.INTEGRATION_DISABLED, error)
    }

    @Test
    fun `an assignment attempt is sent, and the next sync stores it`() = runBlocking {
        app.syncContent()
        var sent: HomeworkAttemptJson? = null
        val listener = object : IAttemptUploaderListener {
            override suspend fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean) {
                if (!hasErrors) sent = attempt
            }
            override fun showAttemptResultError(code: SentAttemptCode) = Unit
            override fun showExceptionError(error: DomainError) = Unit
            override fun showProgress(data: LoadingProgressData) = Unit
        }

        app.component.uploadAttemptUseCaseFactory(AttemptDraft(0, 2002, 1001, "Report attached", emptyList()), null, listener)

        assertEquals("Report attached", sent!!.comment)
        assertEquals(1, app.content.getAsJsonArray("attempts").size())
        app.syncContent()
        assertEquals(sent!!.id, app.component.localHomeworkStorage.getLastServerAttemptId(2002))
    }

    @Test
    fun `switching accounts clears the stored content`() {
        app.syncContent()
        assertTrue(!app.component.localContentStorage.isEmpty())

        app.component.clearContentUseCase()

        assertTrue(app.component.localContentStorage.isEmpty())
        assertNull(app.component.localEnrollmentStorage.get(1001))

        // With nothing stored, the next sync asks for everything again, whatever timestamp was kept.
        app.syncContent()
        assertEquals("0", app.content["lastSince"].asString)
        assertEquals("Workplace safety", app.component.localContentStorage.getContentItem(1001, null)!!.title)
    }
}
