package com.torleno.islearn.content_list_impl

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.content_list_impl.di.ContentListFragmentProvider
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.ServerSorter
import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The content list's rules: which list a portal's API version gets, and the server's ordering. */
@RunWith(RobolectricTestRunner::class)
class ContentListRulesTest {
    private val app = ContentPortal()

    @After
    fun stop() = app.stop()

    private fun provider(user: LearnUser, authenticated: Boolean = true) = ContentListFragmentProvider(object : IUserProvider {
        override fun getUser() = user
        override fun getUserFlow() = flowOf(user)
        override fun getFeatures() = user.features
        override fun isAuthenticated() = authenticated
    })

    @Test
    fun `portals on content API 3_0 to 3_2 get the legacy list, which shows the learner's courses as tiles`() {
        val legacyUser = app.user.copy(supportedMAPIVersions = "3.1")
        assertTrue(provider(legacyUser).provide(ContentListType.Courses) is LegacyContentListFragment)
        assertTrue(provider(app.user).provide(ContentListType.Courses) is ContentListFragment)
        val signedOut = provider(app.user, authenticated = false).provide(ContentListType.Courses)
        assertTrue(signedOut !is ContentListFragment && signedOut !is LegacyContentListFragment)

        val portal = ContentListPortal(app, legacyUser)
        portal.open(ContentListScreen(ContentListType.Courses, isFromMainMenu = false))
        val titles = {
            val list = portal.activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)
                ?.view?.findViewById<RecyclerView>(R.id.contentListRecyclerView)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 8000)
            list?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.tvTileTitle).text.toString() } }
        }
        idleMainLooperUntil(Duration.ofMillis(50)) { titles()?.size == 3 }
        assertEquals(listOf("Induction slides", "Partner course", "Workplace safety"), titles()!!.sorted())
    }

    @Test
    fun `in the server's order required items come before catalog ones, and the course last in progress leads the assigned list only`() {
        app.content.getAsJsonArray("enrollments").map { it.asJsonObject }.first { it["id"].asString == "e-101-1001" }.addProperty("type", "catalog")
        app.syncContent()
        val items = app.component.localContentStorage.getContentItems().sortedBy { it.id }
        val sorter = ServerSorter(app.component.localContentStorage)

        assertEquals(listOf(3001L, 3002L, 1001L), sorter.sort(items, LastInProgressContent(-1, -1), CategoryType.ASSIGNED).map { it.id })
        val lastInProgress = LastInProgressContent(materialId = 2001, courseId = 1001)
        assertEquals(listOf(1001L, 3001L, 3002L), sorter.sort(items, lastInProgress, CategoryType.ASSIGNED).map { it.id })
        assertEquals(listOf(3001L, 3002L, 1001L), sorter.sort(items, lastInProgress, CategoryType.COMPLETED).map { it.id })
    }
}
