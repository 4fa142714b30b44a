/*
 * Runs the older messaging conversation end to end through the app's graph and checks both the
 * screen and the portal's stored chats. Each test first calls startVersion1, which sets the
 * portal's settings to messaging versions 0 and 1 and realtime notification version 1, and then
 * launches the app. The test drives the screens with taps and typed text. write types into the
 * input and taps send. openMenu and menuAction work a message's long-press menu. Each step uses
 * until, which lays the screen out again and polls, so work that finishes later is waited for
 * before the next step.
 */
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import portal.chat
import portal.chatsOfMember
import portal.writeMessage

/**
 * The older (v1) conversation, where the portal's messaging is older than version 2, live
 * through the first version's realtime notifications.
 */
internal class LegacyConversationTest : MessagingScreenTest() {

    /** The learner on a portal of messaging version 1 and realtime notifications of the first version. */
    private fun startVersion1() = start {
        // The settings' messaging object is copied and given versions [0, 1], then put back under
        // the same key, which replaces the old entry and keeps its other fields.
        add("messaging", getAsJsonObject("messaging").deepCopy().apply { add("versions", JsonArray().apply { add(0); add(1) }) })
        // Only the first notification version is offered, so the test at the live-messages check
        // expects the V1 connection type.
        add("realtimeNotificationVersions", JsonArray().apply { add(1) })
    }

    /**
     * The input's text is set directly rather than typed key by key.
     */
    private fun write(text: String) {
        screen.findViewById<EditText>(R.id.messageText).setText(text)
        // Runs queued work and lays the screen out again after the text change, so the tap finds
        // the send area at its current place.
        settle()
        tap(screen.findViewById<View>(R.id.sendButtonClickableArea))
    }

    /** Opens the older conversation named [name] from the list and waits for its messages. */
    private fun openConversation(name: String) {
        tap(name)
        // The input field alone could appear before the messages load, so the wait also needs a
        // known message from the portal's data to be shown.
        until { screen.findViewById<View?>(R.id.messageText) != null && "The first module is due on Friday." in texts() }
    }

    /** Holds a finger on the user's message [text] until its menu opens. */
    private fun openMenu(text: String) {
        // EditText is skipped so the input field never counts as the message. The search walks up
        // from the matching text to the outgoing bubble, because the long press is handled there.
        var bubble: View = views(android.widget.TextView::class.java).first { it !is EditText && it.text.toString() == text }
        while (bubble.id != R.id.outgoingGroupMessage) bubble = bubble.parent as View
        bubble.performLongClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** Chooses an action of the message's menu. */
    private fun menuAction(id: Int) {
        // Takes the latest dialog to be the menu that openMenu waited for.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun theConversationOpensFromTheListIsReadAndTakesAMessage() {
        startVersion1()
        openChatList()
        // Only the direct chat has unread messages, two of them, before it is opened.
        assertEquals(listOf("Learners' circle" to "", "Production team" to "", "Sam Supervisor" to "2"), rows())
        openConversation("Sam Supervisor")
        until { "Welcome aboard! Ask me anything about the course." in texts() }
        // Opening the chat must also send the learner's read mark to the portal, which is recorded
        // against that message id.
        until { portal.chat(DIRECT)!!.getAsJsonObject("read")[LEARNER]?.asString == "m00000002" }

        write("Thanks, I'm on it!")
        // First the portal must hold the learner's message, then the screen must show it.
        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it["text"]?.asString == "Thanks, I'm on it!" } }
        until { "Thanks, I'm on it!" in texts() }
    }

    @Test
    fun messagesTheOtherWritesArriveLiveThroughTheFirstVersionsNotifications() {
        startVersion1()
        openChatList()
        // Waits for both the V1 connection and a realtime subscription for the learner, so the
        // portal's next message has someone to be pushed to.
        until { connection == MessagingConnectionType.REALTIME_NOTIFICATIONS_V1 && portal.realtime.subscribed(LEARNER_ID).isNotEmpty() }
        openConversation("Sam Supervisor")

        // The supervisor writes on the portal side, with no action in the app.
        portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")
        until { "Quiz tomorrow at ten." in texts() }
    }

    @Test
    fun theUsersMessageIsEditedAndDeleted() {
        startVersion1()
        openChatList()
        openConversation("Sam Supervisor")
        write("See you on Fridya")
        until { "See you on Fridya" in texts() }

        openMenu("See you on Fridya")
        // The edit action loads the message into the input, so write's setText replaces the
        // misspelt text and send saves the edit.
        menuAction(R.id.editClickableArea)
        write("See you on Friday")
        // An edit keeps the message on the portal and marks it with updatedAt.
        until { messages(DIRECT).any { it["text"]?.asString == "See you on Friday" && it.has("updatedAt") } }
        until { "See you on Friday" in texts() }

        openMenu("See you on Friday")
        menuAction(R.id.deleteClickableArea)
        // On the portal a deleted message is still stored and marked with deletedAt, while the
        // screen stops showing it.
        until { messages(DIRECT).any { it["text"]?.asString == "See you on Friday" && it.has("deletedAt") } }
        until { "See you on Friday" !in texts() }
    }

    @Test
    fun aQuestionToACoursesExpertStartsTheConversationWithTheCourse() {
        startVersion1()
        // Opened straight from a course, with no chat with the designer yet, so the first message
        // must create one.
        open(ConversationScreen(courseConversation = CourseConversation(DESIGNER, "Dana Designer", null, 1001, "Workplace safety"), isFromCourse = true))
        until { "Workplace safety" in texts() }
        write("Where is the fire exit plan?")

        // Waits for a direct chat of the designer that holds a message, because the chat is
        // created only when the message is sent.
        until { portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" && it.getAsJsonArray("messages").size() > 0 } }
        val chat = portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }["id"].asString
        val message = messages(chat).single()
        assertEquals("Where is the fire exit plan?", message["text"].asString)
        // The message carries the course's title as contentItemTitle.
        assertEquals("Workplace safety", message["contentItemTitle"].asString)
        until { "Where is the fire exit plan?" in texts() }
        assertTrue(texts().any { it.contains("Workplace safety") })
    }

    @Test
    fun aFilePickedInTheMediaPickerIsUploadedAndSent() {
        startVersion1()
        openChatList()
        openConversation("Sam Supervisor")
        val file = File(activity.cacheDir, "picked-plan.txt").apply { writeText("Fire exit plan") }
        // Delivers the picked file as the media picker's fragment result would.
        activity.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("plan.txt", file, false))))
        until { "plan.txt" in texts() }
        tap(screen.findViewById<View>(R.id.sendButtonClickableArea))

        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it.getAsJsonArray("attachments")?.size() == 1 } }
        // The message the wait just found is taken to be the last one.
        val attachment = messages(DIRECT).last().getAsJsonArray("attachments")[0].asJsonObject
        assertEquals("plan.txt", attachment["name"].asString)
        // The uploaded content is stored on the portal under the attachment's id.
        assertEquals("Fire exit plan", portal.data.getAsJsonObject("messaging").getAsJsonArray("attachments")
            .map { it.asJsonObject }.single { it["id"] == attachment["id"] }["content"].asString)

        // A picked file gone before it is sent fails its upload, and no message goes without it.
        val sending = { screen.findViewById<View>(R.id.sendButtonProgress).isShown }
        // The first send must finish before the second file is picked, or the progress check below
        // could see the earlier send.
        until { !sending() }
        val gone = File(activity.cacheDir, "picked-gone.txt").apply { writeText("Gone") }
        activity.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("gone.txt", gone, false))))
        until { "gone.txt" in texts() }
        // Deleted after it shows as picked and before send, so only the upload fails.
        gone.delete()
        tap(screen.findViewById<View>(R.id.sendButtonClickableArea))
        until { ShadowToast.getTextOfLatestToast() == activity.getString(com.torleno.islearn.coreres.R.string.error_server_error_try_later) && !sending() }
        // Still only the first attachment message: the failed upload sent nothing.
        assertEquals(1, messages(DIRECT).count { it.getAsJsonArray("attachments")?.size() == 1 })
    }

    @Test
    fun theConversationIsDeletedFromItsMenu() {
        startVersion1()
        // Remembers the screen shown before the chat list, which deleting the conversation should
        // return to.
        val menuScreen = graph.app.shown()
        openChatList()
        openConversation("Sam Supervisor")
        val menu = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // The toolbar's delete item can appear only after the conversation loads.
        until { menu.findItem(R.id.deleteConversation) != null }
        menu.performIdentifierAction(R.id.deleteConversation, 0)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The chat must disappear from the portal, not just from the screen.
        until { portal.chat(DIRECT) == null }
        // The conversation and the list it was chosen on close together.
        until { graph.app.shown() === menuScreen }
    }

    @Test
    fun aNewMessageToAnEmployeeFoundByNameStartsTheOlderConversation() {
        startVersion1()
        openChatList()
        tap(activity.getString(com.torleno.islearn.feature_messaging_res.R.string.Messaging_ChatList_CreateNewDialog))
        until { views(EditText::class.java).isNotEmpty() }
        // The search text is lowercase and partial, and it must still match only Dana.
        views(EditText::class.java).first().setText("dana")
        until { "Dana Designer" in texts() && "Colin Colleague" !in texts() }
        tap("Dana Designer")
        until { screen.findViewById<View?>(R.id.messageText) != null }

        write("Hello Dana")
        until { portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" && it.getAsJsonArray("messages").size() > 0 } }
        val chat = portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }["id"].asString
        // Exactly one message exists in the newly created chat.
        assertEquals("Hello Dana", messages(chat).single()["text"].asString)
    }
}
