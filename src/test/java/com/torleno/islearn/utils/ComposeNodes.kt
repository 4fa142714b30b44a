package com.torleno.islearn.utils

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Compose screens under Robolectric, read and clicked as a person would, through their semantics (no
 * compose test rule here). Robolectric runs no layout pass of its own for them, so each read measures
 * and lays out the last Compose view under [root] first, as the test rule does. A test that shows
 * Compose should end by letting the main looper run what Compose has queued (idleFor a few frames):
 * Compose's main dispatcher lives for the whole JVM and stalls for later tests if a queued dispatch is
 * dropped when Robolectric resets the looper.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun View.composeNodes(): List<SemanticsNode> {
    val compose = generateSequence(listOf(this)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
    }.flatten().filterIsInstance<ComposeView>().lastOrNull() ?: return emptyList()
    val owner = compose.getChildAt(0) as ViewRootForTest
    owner.measureAndLayoutForTest()
    return generateSequence(listOf(owner.semanticsOwner.rootSemanticsNode)) { level ->
        level.flatMap { it.children }.ifEmpty { null }
    }.flatten().toList()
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
