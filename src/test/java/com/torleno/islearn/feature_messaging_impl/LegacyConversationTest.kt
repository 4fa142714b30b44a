package com.torleno.islearn.feature_messaging_impl

import android.view.View
import android.widget.EditText
import com.google.gson.JsonArray
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingConnectionType
import com.torleno.islearn.feature_messaging_legacy.R
import com.torleno.islearn.feature_messaging_legacy.navigation.ConversationScreen
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import portal.chat
import portal.chatsOfMember
import portal.writeMessage

/**
 * SOC-16: the older (v1) conversation, where the portal's messaging is older than version 2, live
 * through the first version's realtime notifications.
 */
@RunWith(RobolectricTestRunner::class)
internal class LegacyConversationTest : MessagingScreenTest() {

    /** The learner on a portal of messaging version 1 and realtime notifications of the first version. */
    private fun startVersion1() = start {
        add("messaging", getAsJsonObject("messaging").deepCopy().apply { add("versions", JsonArray().apply { add(0); add(1) }) })
        add("realtimeNotificationVersions", JsonArray().apply { add(1) })
    }

    private fun write(text: String) {
        screen.findViewById<EditText>(R.id.messageText).setText(text)
        settle()
        tap(screen.findViewById<View>(R.id.sendButtonClickableArea))
    }

    /** Opens the older conversation named [name] from the list and waits for its messages. */
    private fun openConversation(name: String) {
        tap(name)
        until { screen.findViewById<View?>(R.id.messageText) != null && "The first module is due on Friday." in texts() }
    }

    /** Chooses an action of the message's menu. */
    private fun menuAction(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun theConversationOpensFromTheListIsReadAndTakesAMessage() {
        startVersion1()
        openChatList()
        assertEquals(listOf("Learners' circle" to "", "Production team" to "", "Sam Supervisor" to "2"), rows())
        openConversation("Sam Supervisor")
        until { "Welcome aboard! Ask me anything about the course." in texts() }
        until { app.portal.chat(DIRECT)!!.getAsJsonObject("read")[LEARNER]?.asString == "m00000002" }

        write("Thanks, I'm on it!")
        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it["text"]?.asString == "Thanks, I'm on it!" } }
        until { "Thanks, I'm on it!" in texts() }
    }

    @Test
    fun messagesTheOtherWritesArriveLiveThroughTheFirstVersionsNotifications() {
        startVersion1()
        openChatList()
        until { connection == MessagingConnectionType.REALTIME_NOTIFICATIONS_V1 && app.portal.realtime.subscribed(LEARNER_ID).isNotEmpty() }
        openConversation("Sam Supervisor")

        app.portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")
        until { "Quiz tomorrow at ten." in texts() }
    }

    @Test
    fun theUsersMessageIsEditedAndDeleted() {
        startVersion1()
        openChatList()
        openConversation("Sam Supervisor")
        write("See you on Fridya")
        until { "See you on Fridya" in texts() }

        longPress("See you on Fridya")
        menuAction(R.id.editClickableArea)
        write("See you on Friday")
        until { messages(DIRECT).any { it["text"]?.asString == "See you on Friday" && it.has("updatedAt") } }
        until { "See you on Friday" in texts() }

        longPress("See you on Friday")
        menuAction(R.id.deleteClickableArea)
        until { messages(DIRECT).any { it["text"]?.asString == "See you on Friday" && it.has("deletedAt") } }
        until { "See you on Friday" !in texts() }
    }

    @Test
    fun aQuestionToACoursesExpertStartsTheConversationWithTheCourse() {
        startVersion1()
        open(ConversationScreen(courseConversation = CourseConversation(DESIGNER, "Dana Designer", null, 1001, "Workplace safety"), isFromCourse = true))
        until { "Workplace safety" in texts() }
        write("Where is the fire exit plan?")

        until { app.portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" && it.getAsJsonArray("messages").size() > 0 } }
        val chat = app.portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }["id"].asString
        val message = messages(chat).single()
        assertEquals("Where is the fire exit plan?", message["text"].asString)
        assertEquals("Workplace safety", message["contentItemTitle"].asString)
        until { "Where is the fire exit plan?" in texts() }
        assertTrue(texts().any { it.contains("Workplace safety") })
    }

    @Test
    fun aFilePickedInTheMediaPickerIsUploadedAndSent() {
        startVersion1()
        openChatList()
        openConversation("Sam Supervisor")
        val file = File(app.account.context.cacheDir, "picked-plan.txt").apply { writeText("Fire exit plan") }
        activity.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("plan.txt", file, false))))
        until { "plan.txt" in texts() }
        tap(screen.findViewById<View>(R.id.sendButtonClickableArea))

        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it.getAsJsonArray("attachments")?.size() == 1 } }
        val attachment = messages(DIRECT).last().getAsJsonArray("attachments")[0].asJsonObject
        assertEquals("plan.txt", attachment["name"].asString)
        assertEquals("Fire exit plan", app.portal.data.getAsJsonObject("messaging").getAsJsonArray("attachments")
            .map { it.asJsonObject }.single { it["id"] == attachment["id"] }["content"].asString)
    }

    @Test
    fun theConversationIsDeletedFromItsMenu() {
        startVersion1()
        openChatList()
        openConversation("Sam Supervisor")
        val menu = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        until { menu.findItem(R.id.deleteConversation) != null }
        menu.performIdentifierAction(R.id.deleteConversation, 0)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        until { app.portal.chat(DIRECT) == null }
        // Back to the list: the conversation and the screen it was chosen on close together.
        until { app.account.called("clear").any { it[0] == 2 } }
    }

    @Test
    fun aNewMessageToAnEmployeeFoundByNameStartsTheOlderConversation() {
        startVersion1()
        openChatList()
        tap(activity.getString(com.torleno.islearn.feature_messaging_res.R.string.Messaging_ChatList_CreateNewDialog))
        until { views(EditText::class.java).isNotEmpty() }
        views(EditText::class.java).first().setText("dana")
        until { "Dana Designer" in texts() && "Colin Colleague" !in texts() }
        tap("Dana Designer")
        until { app.account.called("openScreen").any { (it[0] as? ConversationScreen)?.expertUser?.id?.value == DESIGNER } }
        until { screen.findViewById<View?>(R.id.messageText) != null }

        write("Hello Dana")
        until { app.portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" && it.getAsJsonArray("messages").size() > 0 } }
        val chat = app.portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }["id"].asString
        assertEquals("Hello Dana", messages(chat).single()["text"].asString)
    }
}
