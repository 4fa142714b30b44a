/*
 * Covers content list rules that do not need a whole screen. It checks which fragment the provider
 * picks for signed-out users and for portals on different API versions. It checks how ServerSorter
 * orders items for the assigned and completed categories given the last content in progress. It
 * also checks how LegacyLearningTrackMapper fills a track's structure. The server fixture is
 * edited before signing in or syncing, so the changes reach the app through the normal sync.
 */
package com.torleno.islearn.content_list_impl

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyLearningTrackMapper
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.ServerSorter
import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_content_list_impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The content list's rules: which list a portal's API version gets, and the server's ordering. */
internal class ContentListRulesTest : AppTest() {
    @Test
    fun `portals on content API 3_0 to 3_2 get the legacy list, which shows the learner's courses as tiles`() {
        val provider = IContentListComponent.get().fragmentProvider
        val signedOut = provider.provide(ContentListType.Courses)
        // When signed out, the provider returns neither list fragment.
        assertTrue(signedOut !is ContentListFragment && signedOut !is LegacyContentListFragment)
        graph.signIn()
        assertTrue(provider.provide(ContentListType.Courses) is ContentListFragment)
        graph.signOut()
        // A portal on API 3.1, and the versions both sides know, as the portal-address screen (InitializeUrlUseCase) keeps them.
        synchronized(graph.server.portal) { graph.server.portal.account.addProperty("apiVersions", "3.0,3.1") }
        // The provider's choice depends on both the portal's advertised versions and this stored
        // list, so both are set before signing in again.
        ILoginComponent.get().supportedVersionsStorage.supportedMobileApiVersions = "3.0,3.1"
        graph.signIn()
        assertTrue(provider.provide(ContentListType.Courses) is LegacyContentListFragment)

        graph.launch()
        graph.component.navigator.openScreen(ContentListScreen(ContentListType.Courses, isFromMainMenu = false))
        // Yields null until a LegacyContentListFragment with its recycler is shown, so the wait
        // below keeps polling through navigation.
        val titles = {
            val list = (graph.app.shown() as? LegacyContentListFragment)?.view?.findViewById<RecyclerView>(R.id.contentListRecyclerView)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 8000)
            list?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.tvTileTitle).text.toString() } }
        }
        // The wait holds until exactly three tiles are laid out.
        graph.app.idleUntil { titles()?.size == 3 }
        // Titles are sorted before comparing, since tile order is not under test here.
        assertEquals(listOf("Induction slides", "Partner course", "Workplace safety"), titles()!!.sorted())
    }

    @Test
    fun `in the server's order required items come before catalog ones, and the course last in progress leads the assigned list only`() {
        synchronized(graph.server.portal) {
            // Item 1001's enrollment becomes a catalog one, so in server order it follows the
            // required items 3001 and 3002.
            graph.server.content.getAsJsonArray("enrollments").map { it.asJsonObject }.first { it["id"].asString == "e-101-1001" }.addProperty("type", "catalog")
        }
        graph.signIn()
        graph.syncContent()
        val storage = ICoreContentComponent.getInstance().localContentStorage
        val items = storage.getContentItems().sortedBy { it.id }
        val sorter = ServerSorter(storage)

        // LastInProgressContent(-1, -1) matches no item, so the result is the plain server order.
        assertEquals(listOf(3001L, 3002L, 1001L), sorter.sort(items, LastInProgressContent(-1, -1), CategoryType.ASSIGNED).map { it.id })
        val lastInProgress = LastInProgressContent(materialId = 2001, courseId = 1001)
        // With course 1001 last in progress, it leads the assigned list even though it is a
        // catalog enrollment.
        assertEquals(listOf(1001L, 3001L, 3002L), sorter.sort(items, lastInProgress, CategoryType.ASSIGNED).map { it.id })
        // The completed category ignores the last in-progress item and keeps server order.
        assertEquals(listOf(3001L, 3002L, 1001L), sorter.sort(items, lastInProgress, CategoryType.COMPLETED).map { it.id })

        // A lone learning track last in progress is listed once.
        graph.server.enrol(4001)
        graph.syncContent()
        val track = storage.getContentItems().filter { it.id == 4001L }
        // The track is both the only item and the one last in progress, and it still comes back
        // once rather than twice.
        assertEquals(listOf(4001L), sorter.sort(track, LastInProgressContent(materialId = 1003, courseId = 4001), CategoryType.ASSIGNED).map { it.id })
    }

    @Test
    fun `the legacy list's learning track holds each course with the course's own item`() {
        graph.server.enrol(4001)
        graph.server.enrol(1003)
        graph.signIn()
        graph.syncContent()
        val core = ICoreContentComponent.getInstance()
        val mapper = LegacyLearningTrackMapper(core.localLearningTracksStorage, core.localEnrollmentPropertiesStorage,
            LearningTrackRestrictionsProvider(SimpleThreeTenCurrentDateProvider()), core.localContentStorage)

        // single() requires the mapper to return exactly one track for the one item given.
        val track = mapper.map(listOf(core.localContentStorage.getContentItem(4001, null)!!)).single()
        // Courses from every structure entry are flattened. The one course must carry the stored
        // content item enrolled above, which is titled Fire drill plan.
        assertEquals(listOf("Fire drill plan"), track.structure.flatMap { it.courses }.map { it.contentItem.title })
    }
}
