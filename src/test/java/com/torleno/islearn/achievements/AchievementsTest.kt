package com.torleno.islearn.achievements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.achievements.di.AchievementsApiModule
import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_review_app_api.Source
import com.torleno.islearn.achievements.navigation.BadgesScreen
import com.torleno.islearn.achievements.navigation.CertificatesScreen
import com.torleno.islearn.achievements.navigation.RanksScreen
import com.torleno.islearn.achievements.ui.badges.BadgesFragment
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment
import com.torleno.islearn.achievements.ui.leaderboard.RanksFragment
import com.torleno.islearn.achievements.ui.points.PointsFragment
import portal.givePoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PEOPLE-1..5: the learner's points, badges, certificates and leaderboard, and their previews. */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val portal = AchievementsPortal()
    private val people = portal.people

    @After
    fun stop() = portal.stop()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shown views of the screen with [id], the innermost last. */
    private fun View.shownViews(id: Int): List<View> = (if (this.id == id && isShown) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews(id) } }.orEmpty())

    private fun refresh() = assertNull(runBlocking { AchievementsApiModule().getRefreshAchievementsUseCase()(null) })

    @Test
    fun `the points preview shows the learner's total and opens the history, newest first`() {
        portal.init()
        val api = AchievementsApiModule()
        assertNull(runBlocking { api.getRefreshAchievementsUseCase()(null) })
        val preview = runBlocking { api.getUserPointsPreviewUseCase()(portal.learnerUid).first { it is PointsPreviewState.ShowPoints } }
        assertEquals(60, (preview as PointsPreviewState.ShowPoints).pointsCount)

        preview.openPointsClickListener()
        val fragment = people.awaitShown<PointsFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { list.childCount == 3 }
        val rows = list.rows().map { row -> listOf(R.id.title, R.id.count).map { row.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(listOf("Fire drill plan", "−5 points"), listOf("Fire drill plan", "25 points"), listOf("Workplace safety", "40 points")), rows)
    }

    @Test
    fun `the badges screen lists the learner's badges, a badge opens the gallery, and back closes the gallery first`() {
        portal.init()
        people.root.open(BadgesScreen(null))
        val fragment = people.awaitShown<BadgesFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Fire marshal", "First steps"), list.rows().map { it.text(R.id.title) })

        list.rows()[1].findViewById<View>(R.id.clickableArea).performClick()
        val gallery = fragment.requireView().findViewById<RecyclerView>(R.id.badgeGalleryList)
        val layout = gallery.layoutManager as LinearLayoutManager
        people.idleUntil { gallery.isShown && layout.findLastCompletelyVisibleItemPosition() == 1 }
        assertEquals("Completed the first course", layout.findViewByPosition(1)!!.text(R.id.tvBadgeDescription))

        people.back()
        assertEquals(false, gallery.isShown)
        assertEquals(fragment, people.shown())
        people.back()
        people.idleUntil { people.shown() !is BadgesFragment }
    }

    @Test
    fun `a certificate opens its file from the portal and counts as viewed`() {
        portal.init()
        people.root.open(CertificatesScreen(null))
        val fragment = people.awaitShown<CertificatesFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Workplace safety", "First aid"), list.rows().map { it.text(R.id.title) })

        list.rows()[0].performClick()
        people.idleUntil { portal.parts.opened.isNotEmpty() }
        assertEquals(listOf("%PDF-1.4 Certificate: Lena Learner, Workplace safety" to "Workplace safety"), portal.parts.opened)
        assertEquals(listOf(501L), portal.parts.viewedCertificates)
        assertEquals(listOf<Source>(Source.Certificates), portal.parts.reviewChecks)
    }

    @Test
    fun `the leaderboard has a tab per group, puts the learner at the portal's rank, and points given move the learner up`() {
        portal.init()
        refresh()
        people.root.open(RanksScreen(null))
        val fragment = people.awaitShown<RanksFragment>()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        people.idleUntil { tabs.tabCount == 2 }
        assertEquals(listOf("Company", "Workplace safety"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val standings = {
            fragment.requireView().shownViews(R.id.recyclerView).last().let { it as RecyclerView }.rows()
                .map { it.text(R.id.position) + " " + it.text(R.id.name) + if (it.findViewById<View>(R.id.selectedBackground).isShown) " *" else "" }
        }
        val refresher = { fragment.requireView().shownViews(R.id.refresher).map { it as SwipeRefreshLayout }.last() }
        // The stored standings show at once; the tab's own load is over when the refresher stops.
        people.idleUntil { standings().size == 5 && !refresher().isRefreshing }
        assertEquals(listOf("1. Sam Supervisor", "2. Mark Mover", "3. Lena Learner *", "3. Olga Owens *", "5. Nina Novak"), standings())

        synchronized(people.app.server.portal) { people.app.server.portal.givePoints(portal.learnerUid, "Workplace safety", 35) }
        refresher().let { refresher ->
            refresher.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        people.idleUntil { standings().getOrNull(1) == "2. Lena Learner *" }
        assertEquals(listOf("1. Sam Supervisor", "2. Lena Learner *", "3. Mark Mover", "4. Olga Owens", "5. Nina Novak"), standings())

        fragment.requireView().shownViews(R.id.recyclerView).last().let { it as RecyclerView }.rows()[2].findViewById<View>(R.id.clickableArea).performClick()
        assertEquals(listOf("b27c5e19-mark"), portal.parts.publicProfiles)
    }

    @Test
    fun `the leaderboard preview centres the learner, an offline refresh keeps what was loaded, and another user's sign-in forgets it`() {
        portal.init()
        refresh()
        val api = AchievementsApiModule()
        val uid = portal.learnerUid
        val leaderboard = runBlocking { api.getUserLeaderboardPreviewUseCase()(uid).first { it is LeaderboardPreviewState.Leaderboard } }
        assertEquals(
            listOf("2 Mark Mover", "3 Lena Learner *", "3 Olga Owens"),
            (leaderboard as LeaderboardPreviewState.Leaderboard).users.map { "${it.position} ${it.name}" + if (it.isSelected) " *" else "" },
        )

        people.app.offline = true
        assertEquals(DomainError.NO_INTERNET, runBlocking { api.getRefreshAchievementsUseCase()(null) })
        assertEquals(2, (runBlocking { api.getUserBadgesPreviewUseCase()(uid).first { it !is BadgesPreviewState.Loading } } as BadgesPreviewState.Badges).badges.size)

        IAchievementsComponent.get().clearAchievementsUseCase()
        assertEquals(PointsPreviewState.Empty, runBlocking { api.getUserPointsPreviewUseCase()(uid).first() })
        assertEquals(BadgesPreviewState.Empty, runBlocking { api.getUserBadgesPreviewUseCase()(uid).first { it !is BadgesPreviewState.Loading } })
        assertEquals(CertificatesPreviewState.Empty, runBlocking { api.getUserCertificatesPreviewUseCase()(uid).first() })
    }

    @Test
    fun `without gamification and certificates on the account, the previews are off`() {
        portal.stop()
        val off = AchievementsPortal("{}")
        try {
            off.init()
            val api = AchievementsApiModule()
            assertEquals(PointsPreviewState.Disabled, runBlocking { api.getUserPointsPreviewUseCase()(off.learnerUid).first() })
            assertEquals(LeaderboardPreviewState.Disabled, runBlocking { api.getUserLeaderboardPreviewUseCase()(off.learnerUid).first() })
            assertEquals(CertificatesPreviewState.Disabled, runBlocking { api.getUserCertificatesPreviewUseCase()(off.learnerUid).first() })
        } finally {
            off.stop()
        }
    }
}
