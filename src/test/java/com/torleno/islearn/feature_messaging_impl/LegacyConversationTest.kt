package com.torleno.islearn.feature_messaging_impl

import android.view.View
import android.widget.EditText
import com.google.gson.JsonArray
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingConnectionType
import com.torleno.islearn.feature_messaging_legacy.R
import com.torleno.islearn.feature_messaging_legacy.navigation.ConversationScreen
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
        activity.findViewById<EditText>(R.id.messageText).setText(text)
        settle()
        tap(activity.findViewById<View>(R.id.sendButtonClickableArea))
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
        tap("Sam Supervisor")
        until { "The first module is due on Friday." in texts() && "Welcome aboard! Ask me anything about the course." in texts() }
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
        tap("Sam Supervisor")
        until { "The first module is due on Friday." in texts() }

        app.portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")
        until { "Quiz tomorrow at ten." in texts() }
    }

    @Test
    fun theUsersMessageIsEditedAndDeleted() {
        startVersion1()
        openChatList()
        tap("Sam Supervisor")
        until { "The first module is due on Friday." in texts() }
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

        until { app.portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" } }
        val chat = app.portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }["id"].asString
        val message = messages(chat).single()
        assertEquals("Where is the fire exit plan?", message["text"].asString)
        assertEquals("Workplace safety", message["contentItemTitle"].asString)
        until { "Where is the fire exit plan?" in texts() }
        assertTrue(texts().any { it.contains("Workplace safety") })
    }
}
