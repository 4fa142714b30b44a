package com.torleno.islearn.feature_info_learning_track_impl

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** CONTENT-6: a learning track offered in the catalog, enrolled in from its screen, opens its stage's course. */
internal class LearningTrackTest : AppTest() {
    private val content get() = graph.server.content

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    @Test
    fun `a catalog track is enrolled in from its screen, which then lists its stage's course that opens its info`() {
        content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(4001)
        graph.signIn()
        var synced = false
        ICoreContentComponent.getInstance().catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }

        graph.launch()
        graph.component.navigator.openLearningTrack(4001)
        val fragment = { graph.app.shown() as? LearningTrackFragment }
        val launch = { fragment()?.view?.findViewById<Button>(CoreContentUiR.id.btnLaunch) }
        await { launch()?.isShown == true }
        assertEquals("Sales onboarding", fragment()!!.requireView().findViewById<TextView>(CoreContentUiR.id.titleText).text.toString())
        assertEquals("Enroll", launch()!!.text.toString())

        launch()!!.performClick()
        await { launch()?.isShown == false }
        val enrolled = content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == 101L && it["type"].asString == "catalog" }.map { it["contentId"].asLong }
        assertEquals(listOf(4001L, 1003L), enrolled)

        val row = { title: String ->
            val list = fragment()!!.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 4000)
            list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
        }
        // The stage opens to show its course.
        await { row("First week") != null }
        row("First week")!!.findViewById<View>(R.id.expandClickableArea).performClick()
        val course = { row("Fire drill plan") }
        await { course() != null }
        course()!!.findViewById<View>(R.id.launchClickableArea).performClick()
        val info = graph.app.await<LearningPathInfoFragment>().requireArguments().run { get(keySet().single()) } as LearningPathInfoArg
        assertEquals(listOf(1003L, "m1003-fire", "s4001-1"), listOf(info.contentId, info.contentUid, info.learningTrackStageId))
    }
}
