package com.torleno.islearn.feature_profile_impl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.utils.composeNodes
import com.torleno.islearn.utils.idleMainLooperUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** What a user does on the screens of [activity], the app's. */
internal abstract class ScreenActions {
    abstract val activity: AppCompatActivity

    /** A photo on the device, as its picker gives it. */
    fun photo(width: Int, height: Int): Uri {
        val file = File(activity.cacheDir, "photo-$width.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Shows [fragment] over the host's screens, as a screen shows the avatar change in its own container. */
    fun showOver(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts that the Compose screens on show draw. */
    fun composeTexts(): List<String> = semanticsNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let(::listOfNotNull)
    }

    /** Taps the Compose element that draws [text], or its nearest clickable parent. */
    fun clickCompose(text: String) {
        var node: SemanticsNode? = semanticsNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "nothing clickable draws $text" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun semanticsNodes(): List<SemanticsNode> {
        // The shared helper's read first: it revives Compose's dispatcher that an earlier test may have left stalled.
        activity.window.decorView.composeNodes()
        return composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A view of the last dialog shown that has one, a bottom sheet's among them (another part's sheet may come after it). */
    fun <T : View> dialogView(id: Int): T =
        checkNotNull(ShadowDialog.getShownDialogs().asReversed().firstNotNullOfOrNull { it.findViewById<T>(id) }) { "no dialog view" }

    /** Answers the activity the screen started for a result, as the device's picker would. */
    fun answerStartedActivity(data: Intent?, resultCode: Int = Activity.RESULT_OK) {
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no activity started" }
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(100), timedOut = {
        "timed out; screens ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }}, Compose draws ${composeTexts()}"
    }, done = done)

    /** Runs what the main thread has queued. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen on top, whose views come before those of the screens below it that share their ids. */
    open val screen: View? get() = null

    fun <T : View> viewOrNull(id: Int): T? = screen?.findViewById(id) ?: activity.findViewById(id)

    fun <T : View> view(id: Int): T = checkNotNull(viewOrNull(id)) { "no view ${activity.resources.getResourceName(id)}" }

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(id: Int) {
        check(view<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a text view on the screen, a snackbar's among them, shows [text]. */
    fun shows(text: String): Boolean = shows(activity.window.decorView, text)

    /** Taps the toolbar's menu item [itemId], on the screen on top (toolbars of screens below share ids). */
    fun menuAction(itemId: Int) {
        val toolbar = toolbars(activity.window.decorView).last { it.menu.findItem(itemId) != null }
        check(toolbar.menu.performIdentifierAction(itemId, 0)) { "menu item not enabled" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toolbars(view: View): List<androidx.appcompat.widget.Toolbar> = when (view) {
        is androidx.appcompat.widget.Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}

/** The same on the app's activity, for a test through the app's graph. */
internal fun AppGraph.screens() = object : ScreenActions() {
    override val activity get() = app.current!!
    override val screen get() = app.shown()?.view
}
