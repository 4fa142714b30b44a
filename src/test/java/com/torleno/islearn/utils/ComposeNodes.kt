package com.torleno.islearn.utils

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose screens under Robolectric, read and clicked as a person would, through their semantics (no
 * compose test rule here). Robolectric runs no layout pass of its own for them, so each read measures
 * and lays out the last Compose view under this view first, as the test rule does.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun View.composeNodes(): List<SemanticsNode> {
    resumeComposeDispatcher()
    val compose = generateSequence(listOf(this)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
    }.flatten().filterIsInstance<AbstractComposeView>().lastOrNull() ?: return emptyList()
    val owner = compose.getChildAt(0) as ViewRootForTest
    owner.measureAndLayoutForTest()
    return generateSequence(listOf(owner.semanticsOwner.rootSemanticsNode)) { level ->
        level.flatMap { it.children }.ifEmpty { null }
    }.flatten().toList()
}

/**
 * Compose's main dispatcher lives for the whole JVM and posts its work to the main looper once, until
 * that work has run; when a test ends with it queued, Robolectric's reset of the looper drops it and
 * Compose would recompose nothing in the later tests. Posting the dispatcher's callback again is
 * harmless when nothing was dropped.
 */
private fun resumeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    val callback = field("dispatchCallback").get(dispatcher)
    synchronized(field("lock").get(dispatcher)) {
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) Handler(Looper.getMainLooper()).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }
}

/** A node's texts and content descriptions. */
fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

fun View.composeTexts(): List<String> = composeNodes().flatMap { it.labels() }

/** Clicks the clickable node labelled [label], then runs what that queued on the main looper. */
fun View.clickCompose(label: String) {
    val node = composeNodes().firstOrNull { node -> label in node.labels() && node.config.getOrNull(SemanticsActions.OnClick) != null }
        ?: error("nothing clickable labelled '$label' in ${composeTexts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}
