/*
 * Tests the chat screens of messaging against a portal and its realtime server. Each test calls
 * start(), opens the chat list or a chat, acts on the views, and then polls with `until` for both
 * the portal's stored data and what the screen shows. The `portal.*` helpers (writeMessage,
 * addMembers, excludeMember, chat, chatsOfMember) read and change the portal's data from outside
 * the app. That makes the app pick up those changes live, on reload, or on return from the
 * background. Chats are referred to by DIRECT, TEAM and CIRCLE, and users by LEARNER, SUPERVISOR,
 * COLLEAGUE and DESIGNER.
 */
package com.torleno.islearn.feature_messaging_impl

import android.app.DownloadManager
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingConnectionType
import com.torleno.islearn.feature_messaging_impl.navigation.AddToGroupChatScreen
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import portal.chat
import portal.addMembers
import portal.chatsOfMember
import portal.excludeMember
import portal.writeMessage
import com.torleno.islearn.feature_messaging_res.R as ResR

/**
 * The chats of messaging version 2 on their screens, against the stand-in portal and
 * live through its realtime server.
 */
internal class ChatsTest : MessagingScreenTest() {
    @Test
    fun chatListShowsThePortalsChatsWithTheirUnreadCounts() {
        start()
        openChatList()
        // Each row pairs a chat's name with its unread badge text, which is empty when nothing is
        // unread. Only the direct chat has unread messages, so exactly one chat counts as unread.
        assertEquals(listOf("Learners' circle" to "", "Production team" to "", "Sam Supervisor" to "2"), rows())
        assertEquals(1, unreadChats())
        // Each row's last message is drawn in a color one sees.
        val list = activity.findViewById<RecyclerView>(R.id.conversationList)
        // Only rows that are laid out are children of the RecyclerView, so this checks the visible
        // rows. Alpha 0 would mean an invisible color.
        assertTrue((0 until list.childCount).all { Color.alpha((list.getChildAt(it).findViewById<TextSwitcher>(R.id.lastMessage).currentView as TextView).currentTextColor) > 0 })
    }

    @Test
    fun aChatShowsItsMessagesMarksThemReadAndSendsWhatIsWritten() {
        start()
        openChatList()
        openChat("Sam Supervisor")
        until { "The first module is due on Friday." in texts() && "Welcome aboard! Ask me anything about the course." in texts() }
        // Opening the chat must record LEARNER's read position on the portal's copy of the chat.
        // After that, the unread counter falls to zero.
        until { portal.chat(DIRECT)!!.getAsJsonObject("read")[LEARNER]?.asString == "m00000002" }
        until { unreadChats() == 0 }

        // The input view wraps exactly one EditText, and `single()` fails if there are more or
        // none.
        screen.findViewById<View>(R.id.messageInputView).let { views(EditText::class.java, it).single() }.setText("Thanks, I'm on it!")
        settle()
        tap(screen.findViewById<View>(R.id.sendButton))
        // The portal must hold the message, with LEARNER as author, before the screen is checked
        // for it.
        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it["text"].asString == "Thanks, I'm on it!" } }
        until { "Thanks, I'm on it!" in texts() }
    }

    @Test
    fun messagesOthersWriteArriveLiveAndRaiseTheUnreadCounts() {
        start()
        openChatList()
        // The test waits for LEARNER's two realtime subscriptions before writing, so the message
        // below arrives live and not through a reload.
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 }

        portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")
        // One more message raises the direct chat's badge from 2 to 3, and its text shows in the
        // list.
        until { ("Sam Supervisor" to "3") in rows() && "Quiz tomorrow at ten." in texts() }
        assertEquals(1, unreadChats())

        portal.writeMessage(TEAM, COLLEAGUE, "Lunch at noon?")
        until { ("Production team" to "1") in rows() }
        until { unreadChats() == 2 }
        // Chats with new messages move up: TEAM, the newest written, comes first, and "Learners'
        // circle" moves to the bottom.
        assertEquals(listOf("Production team", "Sam Supervisor", "Learners' circle"), rows().map { it.first })
    }

    @Test
    fun aGroupChatIsCreatedWithTheEmployeesChosen() {
        start()
        openChatList()
        // The group is created in this order: new dialog, group option, two employees chosen,
        // Next, a name typed, then Create.
        tap(string(ResR.string.Messaging_ChatList_CreateNewDialog))
        until { string(ResR.string.Messaging_NewMessage_CreateGroupChat) in texts() }
        tap(string(ResR.string.Messaging_NewMessage_CreateGroupChat))
        until { "Colin Colleague" in texts() && "Dana Designer" in texts() }
        tap("Colin Colleague")
        tap("Dana Designer")
        tap(string(ResR.string.Messaging_NewChat_Action_Next))
        until { string(ResR.string.Messaging_NewChat_Action_CreateChat) in texts() }
        views(EditText::class.java).first().setText("Launch crew")
        settle()
        tap(string(ResR.string.Messaging_NewChat_Action_CreateChat))

        until { portal.chatsOfMember(LEARNER).any { it["name"]?.asString == "Launch crew" } }
        val chat = portal.chatsOfMember(LEARNER).first { it["name"]?.asString == "Launch crew" }
        // The chosen employees join the creator, who becomes the owner.
        assertEquals(setOf(LEARNER, COLLEAGUE, DESIGNER), members(chat["id"].asString).toSet())
        assertEquals(LEARNER, chat["ownerId"].asString)
        // The new chat opens on its screen.
        until { screen.findViewById<TextView?>(R.id.chatName)?.text?.toString() == "Launch crew" }
    }

    @Test
    fun leavingAGroupChatTakesItOffTheList() {
        start()
        openChatList()
        openChat("Production team")
        until { "Hi all!" in texts() }
        screen.findViewById<View>(R.id.menuMore).performClick()
        settle()
        choose(ResR.string.Messaging_ChatMenu_Action_Leave)
        confirm()

        // Leaving removes LEARNER from TEAM on the portal first. The list then drops from three
        // rows to two.
        until { LEARNER !in members(TEAM) }
        until { rows().size == 2 }
        assertFalse(rows().any { it.first == "Production team" })
    }

    @Test
    fun theOwnerAddsEmployeesToAGroupChat() {
        start()
        openChatList()
        openChat("Learners' circle")
        screen.findViewById<View>(R.id.menuMore).performClick()
        settle()
        choose(ResR.string.Messaging_AddMembers_Action_AddMembers)
        until { "Colin Colleague" in texts() }
        // DESIGNER is already in CIRCLE, as the exclude test shows, so only employees outside the
        // chat are offered.
        assertFalse("Dana Designer" in texts())
        tap("Colin Colleague")
        tap(string(ResR.string.Messaging_AddToChat_Action_Add))

        until { COLLEAGUE in members(CIRCLE) }
        // The chat's last message is the entry that records who was added.
        assertEquals(listOf(COLLEAGUE), messages(CIRCLE).last()["addedOrExcludedMemberIds"].asJsonArray.map { it.asString })
        // Back on the chat, which counts the member added.
        until { screen.findViewById<TextView?>(R.id.chatName)?.text?.toString() == "Learners' circle" }
        // After COLLEAGUE joins, CIRCLE has three members: LEARNER, DESIGNER and COLLEAGUE. The
        // count is checked against the plural resource for 3.
        until { screen.findViewById<TextView>(R.id.membersCount).text.toString() == activity.resources.getQuantityString(ResR.plurals.Messaging_GroupChat_MembersCount, 3, 3) }
    }

    @Test
    fun aNewDirectChatStartsWithAnEmployeeFoundByName() {
        start()
        openChatList()
        tap(string(ResR.string.Messaging_ChatList_CreateNewDialog))
        until { views(EditText::class.java).isNotEmpty() }
        // A lowercase part of the name must narrow the list to DESIGNER alone.
        views(EditText::class.java).first().setText("dana")
        until { "Dana Designer" in texts() && "Colin Colleague" !in texts() }
        tap("Dana Designer")
        until { screen.findViewById<TextView?>(R.id.chatName)?.text?.toString() == "Dana Designer" && screen.findViewById<View?>(R.id.messageInputView) != null }

        screen.findViewById<View>(R.id.messageInputView).let { views(EditText::class.java, it).single() }.setText("Hello Dana")
        settle()
        tap(screen.findViewById<View>(R.id.sendButton))
        // The new direct chat is looked up from DESIGNER's side, by its type and by LEARNER being
        // a member.
        until { portal.chatsOfMember(DESIGNER).any { it["type"].asString == "direct" && LEARNER in it.getAsJsonArray("members").map { m -> m.asString } } }
        val chat = portal.chatsOfMember(DESIGNER).first { it["type"].asString == "direct" }
        until { messages(chat["id"].asString).any { it["text"]?.asString == "Hello Dana" } }
    }

    @Test
    fun theOwnerExcludesAMemberAndRenamesTheChatInItsInfo() {
        start()
        openChatList()
        openChat("Learners' circle")
        tap(screen.findViewById<View>(R.id.chatName))
        until { "Dana Designer" in texts() }

        // The test walks up from the member's name to the nearest ancestor that holds the row's
        // menu button. If no ancestor has one, the cast fails at the root.
        var row: View = views(TextView::class.java).first { it.text.toString() == "Dana Designer" }
        while (row.findViewById<View?>(ResR.id.menu) == null) row = row.parent as View
        tap(row.findViewById<View>(ResR.id.menu))
        choose(ResR.string.Messaging_MemberMenu_Action_Exclude)
        confirm()
        // The exclusion is confirmed on the portal first, and then the member's row disappears
        // from the screen.
        until { DESIGNER !in members(CIRCLE) }
        until { "Dana Designer" !in texts() }

        screen.findViewById<View>(R.id.menuEdit).performClick()
        // The header's list is diffed off the main thread: the name field shows once that diff is back.
        until { views(EditText::class.java, screen.findViewById(R.id.nameTextField)).isNotEmpty() }
        views(EditText::class.java, screen.findViewById(R.id.nameTextField)).single().setText("Study circle")
        settle()
        tap(screen.findViewById<View>(R.id.saveButton))
        // The rename has to reach the portal, and then the success toast appears.
        until { portal.chat(CIRCLE)!!["name"].asString == "Study circle" }
        until { ShadowToast.getTextOfLatestToast() == string(ResR.string.Messaging_ChatInfo_Edit_SuccessMessage) }
    }

    @Test
    fun theOwnerDeletesAGroupChat() {
        start()
        openChatList()
        openChat("Learners' circle")
        screen.findViewById<View>(R.id.menuMore).performClick()
        settle()
        choose(ResR.string.Messaging_ChatMenu_Action_Delete)
        confirm()
        // After deletion the portal no longer knows the chat, and the list keeps the other two
        // chats in their order.
        until { portal.chat(CIRCLE) == null }
        until { rows().map { it.first } == listOf("Production team", "Sam Supervisor") }
    }

    @Test
    fun employeesChosenElsewhereAreAddedToOneOfTheUsersGroupChats() {
        start()
        // The screen is opened directly with the employees chosen, without going through the chat
        // list.
        open(AddToGroupChatScreen(listOf(COLLEAGUE)))
        until { "Learners' circle" in texts() }
        // The chooser is kept so the test can wait for it to give way to another screen after the
        // add.
        val chooser = graph.app.shown()
        // Only CIRCLE is offered as a target; TEAM is not.
        assertFalse("Production team" in texts())
        tap("Learners' circle")
        tap(string(ResR.string.Messaging_AddToChat_Action_Add))
        until { COLLEAGUE in members(CIRCLE) }
        until { graph.app.shown() !== chooser }
    }

    @Test
    fun withoutRealtimeNotificationsTheListIsReloadedEveryTenSeconds() {
        // Without "realtimeNotificationVersions" in the start data, the app falls back to
        // RECONNECTABLE_REFRESH_PRODUCER and opens no subscriptions.
        start { remove("realtimeNotificationVersions") }
        openChatList()
        until { connection == MessagingConnectionType.RECONNECTABLE_REFRESH_PRODUCER }
        assertTrue(portal.realtime.subscribed(LEARNER_ID).isEmpty())

        portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")
        // No push arrives, so the new message can only appear through a later reload, which
        // untilNextRound waits for.
        untilNextRound { ("Sam Supervisor" to "3") in rows() }
    }

    @Test
    fun inTheBackgroundTheConnectionClosesAndOnReturnTheListCatchesUp() {
        start()
        openChatList()
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 && connection == MessagingConnectionType.REALTIME_NOTIFICATIONS_V3 }

        graph.app.background()
        // In the background, both subscriptions close and the connection state becomes
        // NOT_CONNECTED. The message that follows is therefore written while nothing is listening.
        until { portal.realtime.subscribed(LEARNER_ID).isEmpty() && connection == MessagingConnectionType.NOT_CONNECTED }
        portal.writeMessage(DIRECT, SUPERVISOR, "Quiz tomorrow at ten.")

        graph.app.back()
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 && connection == MessagingConnectionType.REALTIME_NOTIFICATIONS_V3 }
        // After reconnecting, the list has to fetch what it missed, which raises the direct chat's
        // badge from 2 to 3.
        until { ("Sam Supervisor" to "3") in rows() }
    }

    @Test
    fun aGroupChatWrittenToWhileTheAppWasAwayShowsThatMessageOnReturn() {
        start()
        openChatList()
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 && connection == MessagingConnectionType.REALTIME_NOTIFICATIONS_V3 }
        portal.writeMessage(TEAM, COLLEAGUE, "Lunch at noon?")
        // In a group chat the list prefixes the last message with its author's name.
        until { ("Production team" to "1") in rows() && "Colin Colleague: Lunch at noon?" in texts() }

        graph.app.background()
        until { portal.realtime.subscribed(LEARNER_ID).isEmpty() && connection == MessagingConnectionType.NOT_CONNECTED }
        portal.writeMessage(TEAM, SUPERVISOR, "Yes, at the canteen.")

        graph.app.back()
        // The message written while away raises TEAM's badge from 1 to 2, and its author and text
        // replace the earlier line.
        until { ("Production team" to "2") in rows() && "Sam Supervisor: Yes, at the canteen." in texts() }
    }

    @Test
    fun aDirectChatWrittenInShowsItsLastTextInTheListAfterwards() {
        start()
        openChatList()
        openChat("Sam Supervisor")
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 }
        screen.findViewById<View>(R.id.messageInputView).let { views(EditText::class.java, it).single() }.setText("Thanks, I'm on it!")
        settle()
        tap(screen.findViewById<View>(R.id.sendButton))
        until { "Thanks, I'm on it!" in texts() }
        portal.writeMessage(DIRECT, SUPERVISOR, "Great, see you then.")
        until { "Great, see you then." in texts() }

        // Back from the chat, the list must show the chat's latest text, including a message that
        // arrived while the chat was open.
        activity.onBackPressedDispatcher.onBackPressed()
        until { rows().size == 3 && "Great, see you then." in texts() }
    }

    @Test
    fun anotherUsersSignInClearsTheChatsKept() {
        start()
        openChatList()
        until { unreadChats() == 1 }
        // Both stores are cleared. The list and the unread counter must follow them down to empty
        // and zero.
        messaging.clearGroupChatData()
        messaging.messagingRepository.clear()
        until { rows().isEmpty() }
        assertEquals(0, unreadChats())
    }

    @Test
    fun aFilePickedInTheMediaPickerIsSentWithTheMessage() {
        start()
        openChatList()
        openChat("Sam Supervisor")
        val file = File(activity.cacheDir, "picked-notes.txt").apply { writeText("Module 1 notes") }
        // The picker's result is delivered on the activity's fragment manager under
        // MediaPickerResult.KEY. The file is marked as not temporary.
        activity.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("notes.txt", file, false))))
        until { "notes.txt" in texts() }
        tap(screen.findViewById<View>(R.id.sendButton))

        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it.getAsJsonArray("attachments")?.size() == 1 } }
        val attachment = messages(DIRECT).last().getAsJsonArray("attachments")[0].asJsonObject
        assertEquals("notes.txt", attachment["name"].asString)
        // The portal stores attachment contents apart from the message, so the content is matched
        // by the attachment's id.
        assertEquals("Module 1 notes", portal.data.getAsJsonObject("messaging").getAsJsonArray("attachments")
            .map { it.asJsonObject }.single { it["id"] == attachment["id"] }["content"].asString)
    }

    @Test
    fun chatsTheUserIsAddedToOrExcludedFromElsewhereComeAndGoLive() {
        start()
        openChatList()
        until { portal.realtime.subscribed(LEARNER_ID).size == 2 }

        // SUPERVISOR removes LEARNER from TEAM on the portal, and TEAM must drop off the list
        // without any action in the app.
        portal.excludeMember(portal.chat(TEAM)!!, SUPERVISOR, LEARNER)
        until { rows().map { it.first } == listOf("Learners' circle", "Sam Supervisor") }

        portal.addMembers(portal.chat(TEAM)!!, SUPERVISOR, listOf(LEARNER))
        // Once LEARNER is added back, TEAM returns at the top of the list.
        until { rows().map { it.first } == listOf("Production team", "Learners' circle", "Sam Supervisor") }
    }

    @Test
    fun aMessageSentOfflineStaysInTheInputWithTheError() {
        start()
        openChatList()
        openChat("Sam Supervisor")
        val input = screen.findViewById<View>(R.id.messageInputView).let { views(EditText::class.java, it).single() }
        input.setText("Thanks, I'm on it!")
        settle()
        // While offline, sending fails with the no-connection toast and the typed text stays in
        // the input.
        graph.offline = true
        tap(screen.findViewById<View>(R.id.sendButton))
        until { ShadowToast.getTextOfLatestToast() == activity.getString(com.torleno.islearn.coreres.R.string.no_internet_connection) }
        assertEquals("Thanks, I'm on it!", input.text.toString())
        // No message by LEARNER may reach DIRECT, which assumes the chat starts with none from
        // LEARNER.
        assertFalse(messages(DIRECT).any { it["authorId"].asString == LEARNER })

        graph.offline = false
        // The same text, still in the input, is sent once the app is back online.
        tap(screen.findViewById<View>(R.id.sendButton))
        until { messages(DIRECT).any { it["authorId"].asString == LEARNER && it["text"].asString == "Thanks, I'm on it!" } }
    }

    @Test
    fun theUsersMessageIsEditedAndDeletedFromItsMenu() {
        start()
        // The message is written as LEARNER, so its menu offers edit and delete.
        portal.writeMessage(DIRECT, LEARNER, "See you on Fridya")
        openChatList()
        openChat("Sam Supervisor")
        until { "See you on Fridya" in texts() }

        longPress("See you on Fridya")
        // Editing loads the message's text into the input, and send saves the change instead of
        // posting a new message.
        choose(ResR.string.Messaging_MessageMenu_Action_Edit)
        val input = screen.findViewById<View>(R.id.messageInputView).let { views(EditText::class.java, it).single() }
        assertEquals("See you on Fridya", input.text.toString())
        input.setText("See you on Friday")
        settle()
        tap(screen.findViewById<View>(R.id.sendButton))
        // An edited message keeps its place on the portal and gains "updatedAt".
        until { messages(DIRECT).any { it["text"].asString == "See you on Friday" && it.has("updatedAt") } }
        until { "See you on Friday" in texts() }

        longPress("See you on Friday")
        choose(ResR.string.Messaging_MessageMenu_Action_Delete)
        confirm()
        // A deleted message stays in the portal's data with "deletedAt", yet it leaves the screen.
        until { messages(DIRECT).any { it["text"].asString == "See you on Friday" && it.has("deletedAt") } }
        until { "See you on Friday" !in texts() }
    }

    @Test
    fun anAttachedFileIsDownloadedFromTheAddressThePortalGives() {
        start()
        // The map gives the attachment's name and content.
        portal.writeMessage(DIRECT, SUPERVISOR, "Here are the rules", mapOf("rules.pdf" to "Safety rules"))
        openChatList()
        openChat("Sam Supervisor")
        until { "rules.pdf" in texts() }
        tap("rules.pdf")

        // The device's download manager takes it.
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        until { downloads.requestCount == 1 }
        val request = shadowOf(downloads.getRequest(0))
        val id = messages(DIRECT).last().getAsJsonArray("attachments")[0].asJsonObject["id"].asString
        assertEquals("rules.pdf", request.title)
        // The download address is built from the server's URL and the attachment's id.
        assertEquals("${graph.server.url}/mapi/messaging/attachments/$id/content", request.uri.toString())
    }

    @Test
    fun theOwnerHandsTheGroupChatToAnotherMember() {
        start()
        openChatList()
        openChat("Learners' circle")
        tap(screen.findViewById<View>(R.id.chatName))
        until { "Dana Designer" in texts() && screen.findViewById<View?>(R.id.menuEdit) != null }

        var row: View = views(TextView::class.java).first { it.text.toString() == "Dana Designer" }
        while (row.findViewById<View?>(ResR.id.menu) == null) row = row.parent as View
        tap(row.findViewById<View>(ResR.id.menu))
        // Ownership is handed to DESIGNER and confirmed. The portal's ownerId must change to
        // DESIGNER.
        choose(ResR.string.Messaging_MemberMenu_Action_SetOwner)
        confirm()
        until { portal.chat(CIRCLE)!!["ownerId"].asString == DESIGNER }
        // The user is no longer the owner: the chat can't be edited from here any more.
        until { screen.findViewById<View?>(R.id.menuEdit) == null }
    }
}
