package com.torleno.islearn.feature_messaging_impl

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.navigation.MessagingScreen
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import portal.chat

/**
 * Messaging's screens in the app's activity, through the app's graph against the stand-in portal: opened through the
 * app's navigator, laid out and tapped as on a phone. The window is the size [settle] lays the screen out at, so that
 * a frame the window runs itself (while a finger is held down) keeps the rows where they were.
 */
@Config(qualifiers = "w1080dp-h1920dp")
internal abstract class MessagingScreenTest : AppTest() {
    protected val portal get() = graph.server.portal
    protected val messaging: IMessagingComponent get() = IMessagingComponent.get()
    protected val activity get() = graph.app.current!!

    /** The portal's people and chats (data/messaging.json, data/account.json). */
    protected companion object {
        const val LEARNER_ID = 101L
        const val LEARNER = "8d1e0b4a-learner"
        const val SUPERVISOR = "5b7f9c2e-supervisor"
        const val COLLEAGUE = "5b7c9e21-colleague"
        const val DESIGNER = "7a2f4c88-designer"
        const val DIRECT = "c1-learner-supervisor"
        const val TEAM = "c2-team"
        const val CIRCLE = "c3-circle"
    }

    /** Signs the learner in at the portal of [configure]d settings and launches the app, which follows with messaging. */
    protected fun start(configure: JsonObject.() -> Unit = {}) {
        portal.account.getAsJsonObject("features").getAsJsonObject("settings").configure()
        graph.signIn()
        // As the login screen does at sign-in, so that no sheet of changed terms covers the screens.
        graph.run { ITermsOfUseComponent.get().acceptTermsOfUseUseCase() }
        graph.launch()
        graph.app.foreground()
    }

    protected val connection get() = messaging.messagingConnectionTypeHandler.connectionType.value

    /** Opens [screen] in the app's activity, through the app's navigator. */
    protected fun open(screen: IAppFragmentScreen) {
        graph.component.navigator.openScreen(screen)
        settle()
    }

    /** Runs what is queued and lays the screen out, as a frame would. */
    protected fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    protected fun until(done: () -> Boolean) =
        idleMainLooperUntil(Duration.ofMillis(100), { "timed out; the screen shows ${texts()}, the last toast: ${ShadowToast.getTextOfLatestToast()}" }) { settle(); done() }

    /** Like until, for what comes only with the refresh producer's next round (every ten seconds). */
    protected fun untilNextRound(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 25_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
            Thread.sleep(20)
        }
    }

    /** The screen on top: the last one the root navigator opened. */
    protected val screen: View get() = graph.app.shown()!!.requireView()

    /** The texts the screen on top shows, top-down. */
    protected fun texts(view: View = screen): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun <T : View> views(type: Class<T>, view: View = screen): List<T> = when {
        !view.isShown -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(type, view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the middle of what shows [text], as a finger would. */
    protected fun tap(text: String) = tap(views(TextView::class.java).first { it.text.toString().trim() == text })

    /** Holds a finger on what shows [text] until it counts as a long press. */
    protected fun longPress(text: String) {
        val view: View = views(TextView::class.java).first { it !is EditText && it.text.toString() == text }
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        val decor = activity.window.decorView
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        decor.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Taps the middle of [view], as a finger would. */
    protected fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        val decor = activity.window.decorView
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    protected fun string(id: Int) = activity.getString(id)

    /** Chooses [action] in the menu of actions just shown. */
    protected fun choose(action: Int) {
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        val index = (0 until menu.listView.adapter.count).first { menu.listView.adapter.getItem(it) == string(action) }
        menu.listView.performItemClick(null, index, index.toLong())
        settle()
    }

    /** Confirms the decision just asked for. */
    protected fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Opens the chat named [name] from the list and waits for its screen. */
    protected fun openChat(name: String) {
        tap(name)
        until { screen.findViewById<TextView?>(R.id.chatName)?.text?.toString() == name && texts().size > 2 }
    }

    /** The chat list's rows: name and unread count (blank when none). */
    protected fun rows(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.conversationList)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            row.findViewById<TextView>(R.id.name).text.toString() to
                row.findViewById<TextSwitcher>(R.id.unreadMessageCount).let { if (it.isShown) (it.currentView as TextView).text.toString() else "" }
        }
    }

    protected fun unreadChats() = runBlocking { messaging.unreadChatCountProvider.unreadChatCount.first() }

    /** A chat's members and messages on the portal, read under its lock, as its requests change them. */
    protected fun members(chatId: String) = synchronized(portal) { portal.chat(chatId)!!.getAsJsonArray("members").map { it.asString } }

    protected fun messages(chatId: String) = synchronized(portal) { portal.chat(chatId)!!.getAsJsonArray("messages").map { it.asJsonObject } }

    protected fun openChatList() {
        open(MessagingScreen(hasBackButton = false))
        until { rows().size == 3 }
    }
}
