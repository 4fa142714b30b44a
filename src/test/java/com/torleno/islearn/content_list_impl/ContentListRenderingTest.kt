package com.torleno.islearn.content_list_impl

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper
import com.torleno.islearn.content_list_impl.ui.ContentListController
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem
import com.torleno.islearn.feature_content_list_api.IContentListController
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper
import com.torleno.islearn.feature_content_list_impl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.torleno.islearn.coreui.R as CoreUiR

/** CONTENT-16: content items, as search hands them over, shown in a list the way the content list shows them. */
@RunWith(RobolectricTestRunner::class)
class ContentListRenderingTest {
    private val app = ContentPortal()

    // What ContentListApiModule hands to search, built the way the content list's component builds it.
    private val context = app.context
    private val typeNames = ContentTypeNameProviderV2(context.resources)
    private val strings = StringPreparer(context.resources, typeNames)
    private val thumbnails = DefaultThumbnailHelper(context)
    private val pulseBanner = app.recording<IPulseBannerExperimentController>()
    private val mapper: ISearchContentItemMapper = NewContentItemMapper(
        LearningTrackFeatureToggle(app.userRepository),
        ContentListViewStateFactory(context, SimpleThreeTenCurrentDateProvider()),
        LearningTrackProgressFactory(app.component.localLearningTracksStorage, context),
        SubtitleFactory(typeNames, context, strings),
        UIContentListItemMapper(thumbnails, strings),
        thumbnails, context, app.recording<IABExperimentsFeatureToggleProvider>(), pulseBanner,
    )
    private val controller: IContentListController = ContentListController(context, pulseBanner)
    private val list = RecyclerView(ContextThemeWrapper(context, CoreUiR.style.AppTheme))

    @After
    fun stop() = app.stop()

    /** Hands the rows to the list, waits for it to take them and lays them out. */
    private fun show(rows: List<IBaseContentUiItem>): List<View> {
        controller.update(list, rows)
        for (attempt in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter as ListAdapter<*, *>).currentList == rows) break
            Thread.sleep(10)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun `synced content is shown as course rows with status and progress, catalog enrolments under their label, and a tap opens the item`() {
        val enrollments = app.content.getAsJsonArray("enrollments").map { it.asJsonObject }
        enrollments.first { it["id"].asString == "e-101-3002" }.addProperty("status", "complete")
        enrollments.first { it["id"].asString == "e-101-3001" }.addProperty("type", "catalog")
        app.syncContent()

        val opened = mutableListOf<Any>()
        controller.init(list, isCatalog = false, onLaunchClick = { }, onClick = { opened += it })
        val found = app.component.localContentStorage.getContentItems().sortedBy { it.id }
        val rows = show(mapper.mapSearchList(isCatalog = false, courses = found))
        fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        assertEquals(
            listOf("Workplace safety", "Induction slides", null, "Partner course"),
            rows.map { it.findViewById<TextView>(R.id.tvTileTitle)?.text?.toString() },
        )
        assertEquals("Catalog courses", (rows[2] as TextView).text.toString())

        // The learning path in progress shows its progress bar and no status; the finished presentation says so.
        assertEquals(View.VISIBLE, rows[0].findViewById<ProgressBar>(R.id.pbProgress).visibility)
        assertEquals(null, rows[0].text(R.id.tvStatus))
        assertEquals("Completed", rows[1].text(R.id.tvStatus))
        assertEquals(View.GONE, rows[1].findViewById<ProgressBar>(R.id.pbProgress).visibility)
        assertEquals("Presentation", rows[1].text(R.id.subtitle))
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.launchButton).visibility)

        rows[3].performClick()
        assertEquals(listOf(3001L), opened.map { (it as UserContentItem).id })
    }

    @Test
    fun `catalog categories are shown as tiles with their course count in two columns, and a list of courses goes back to one`() {
        val synced = CountDownLatch(1)
        app.component.catalogRepository.updateCatalog(false, { }, { synced.countDown() })
        synced.await(20, TimeUnit.SECONDS)
        val categories = app.component.localCatalogStorage.getCategories()
        controller.init(list, isCatalog = true, onLaunchClick = { }, onClick = { })

        val tiles = show(mapper.mapSearchList(isCatalog = true, courses = categories))
        assertEquals(listOf("Health"), tiles.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("1 course", tiles[0].findViewById<TextView>(R.id.courseCount).text.toString())
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)

        val courses = show(mapper.mapSearchList(isCatalog = true, courses = app.component.localCatalogStorage.getCategoryItems(categories[0].id)))
        assertEquals(listOf("First aid"), courses.map { it.findViewById<TextView>(R.id.tvTileTitle).text.toString() })
        assertTrue(list.layoutManager !is GridLayoutManager)
    }
}
