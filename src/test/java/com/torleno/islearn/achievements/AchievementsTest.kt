package com.torleno.islearn.achievements

import android.os.Looper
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
import com.torleno.islearn.achievements.navigation.BadgesScreen
import com.torleno.islearn.achievements.navigation.CertificatesScreen
import com.torleno.islearn.achievements.navigation.RanksScreen
import com.torleno.islearn.achievements.ui.badges.BadgesFragment
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment
import com.torleno.islearn.achievements.ui.leaderboard.RanksFragment
import com.torleno.islearn.achievements.ui.points.PointsFragment
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_profile_impl.navigation.ProfileScreen
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import portal.givePoints
import com.torleno.islearn.achievements_ui.R as AchievementsUiR
import com.torleno.islearn.feature_profile_impl.R as ProfileR

/** The learner's points, badges, certificates and leaderboard, and their previews. */
internal class AchievementsTest : AppTest() {
    private val app = graph.app
    private val learnerUid get() = graph.component.userProvider.user.uid!!.value

    private fun signIn() {
        graph.signIn()
        graph.launch()
    }

    private fun back() {
        app.current!!.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shown views of the screen with [id], the innermost last. */
    private fun View.shownViews(id: Int): List<View> = (if (this.id == id && isShown) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews(id) } }.orEmpty())

    private fun refresh() = assertNull(graph.run { AchievementsApiModule().getRefreshAchievementsUseCase()(null) })

    @Test
    fun `the points preview shows the learner's total and opens the history, newest first`() {
        signIn()
        val api = AchievementsApiModule()
        assertNull(graph.run { api.getRefreshAchievementsUseCase()(null) })
        val preview = graph.run { api.getUserPointsPreviewUseCase()(learnerUid).first { it is PointsPreviewState.ShowPoints } }
        assertEquals(60, (preview as PointsPreviewState.ShowPoints).pointsCount)

        preview.openPointsClickListener()
        val fragment = app.await<PointsFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { list.childCount == 3 }
        val rows = list.rows().map { row -> listOf(R.id.title, R.id.count).map { row.findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(listOf("Fire drill plan", "−5 points"), listOf("Fire drill plan", "25 points"), listOf("Workplace safety", "40 points")), rows)
    }

    @Test
    fun `the badges screen lists the learner's badges, a badge opens the gallery, and back closes the gallery first`() {
        signIn()
        graph.component.navigator.openScreen(BadgesScreen(null))
        val fragment = app.await<BadgesFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Fire marshal", "First steps"), list.rows().map { it.text(R.id.title) })

        list.rows()[1].findViewById<View>(R.id.clickableArea).performClick()
        val gallery = fragment.requireView().findViewById<RecyclerView>(R.id.badgeGalleryList)
        val layout = gallery.layoutManager as LinearLayoutManager
        app.idleUntil { gallery.isShown && layout.findLastCompletelyVisibleItemPosition() == 1 }
        assertEquals("Completed the first course", layout.findViewByPosition(1)!!.text(R.id.tvBadgeDescription))

        back()
        assertEquals(false, gallery.isShown)
        assertEquals(fragment, app.shown())
        back()
        app.idleUntil { app.shown() !is BadgesFragment }
    }

    @Test
    fun `a certificate opens its file from the portal and counts as viewed`() {
        signIn()
        val reviews = mutableListOf<ReviewAppEvent>()
        val checks = CoroutineScope(Dispatchers.Main).launch { IReviewAppComponent.get().reviewAppViewModel.reviewAppEvents.collect { reviews += it } }
        graph.component.navigator.openScreen(CertificatesScreen(null))
        val fragment = app.await<CertificatesFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Workplace safety", "First aid"), list.rows().map { it.text(R.id.title) })

        list.rows()[0].performClick()
        app.idleUntil { app.openedFile() != null }
        assertEquals("Workplace safety.pdf" to "%PDF-1.4 Certificate: Lena Learner, Workplace safety", app.openedFile()!!.let { it.name to it.readText() })
        assertEquals(1, IReviewAppComponent.get().certificatePreferencesStore.count)
        // The rating request was asked after the certificates, as the screen opened.
        assertEquals(listOf(ReviewAppEvent.CanNotShowReview), reviews)
        checks.cancel()
    }

    @Test
    fun `the leaderboard has a tab per group, puts the learner at the portal's rank, and points given move the learner up`() {
        signIn()
        refresh()
        graph.component.navigator.openScreen(RanksScreen(null))
        val fragment = app.await<RanksFragment>()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        app.idleUntil { tabs.tabCount == 2 }
        assertEquals(listOf("Company", "Workplace safety"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val standings = {
            fragment.requireView().shownViews(R.id.recyclerView).last().let { it as RecyclerView }.rows()
                .map { it.text(R.id.position) + " " + it.text(R.id.name) + if (it.findViewById<View>(R.id.selectedBackground).isShown) " *" else "" }
        }
        val refresher = { fragment.requireView().shownViews(R.id.refresher).map { it as SwipeRefreshLayout }.last() }
        // The stored standings show at once; the tab's own load is over when the refresher stops.
        app.idleUntil { standings().size == 5 && !refresher().isRefreshing }
        assertEquals(listOf("1. Sam Supervisor", "2. Mark Mover", "3. Lena Learner *", "3. Olga Owens *", "5. Nina Novak"), standings())

        synchronized(graph.server.portal) { graph.server.portal.givePoints(learnerUid, "Workplace safety", 35) }
        refresher().let { refresher ->
            refresher.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        app.idleUntil { standings().getOrNull(1) == "2. Lena Learner *" }
        assertEquals(listOf("1. Sam Supervisor", "2. Lena Learner *", "3. Mark Mover", "4. Olga Owens", "5. Nina Novak"), standings())

        fragment.requireView().shownViews(R.id.recyclerView).last().let { it as RecyclerView }.rows()[2].findViewById<View>(R.id.clickableArea).performClick()
        assertEquals("b27c5e19-mark", app.await<PublicProfileFragment>().requireArguments().getString("ARG_ID"))
    }

    @Test
    fun `in a fresh session, the profile's leaderboard opens on the groups and rows the profile loaded`() {
        signIn()
        graph.component.navigator.openScreen(ProfileScreen)
        val showMore = app.await<ProfileFragment>().requireView().findViewById<View>(ProfileR.id.rankPreview).findViewById<View>(AchievementsUiR.id.showMoreClickableArea)
        app.idleUntil { showMore.isShown }
        showMore.performClick()
        val screen = app.await<RanksFragment>().requireView()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        app.idleUntil { tabs.tabCount == 2 && (screen.shownViews(R.id.recyclerView).lastOrNull() as? RecyclerView)?.childCount == 5 }
        assertEquals(listOf("Company", "Workplace safety"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun `the leaderboard preview centres the learner, an offline refresh keeps what was loaded, and another user's sign-in forgets it`() {
        signIn()
        refresh()
        val api = AchievementsApiModule()
        val uid = learnerUid
        val leaderboard = graph.run { api.getUserLeaderboardPreviewUseCase()(uid).first { it is LeaderboardPreviewState.Leaderboard } }
        assertEquals(
            listOf("2 Mark Mover", "3 Lena Learner *", "3 Olga Owens"),
            (leaderboard as LeaderboardPreviewState.Leaderboard).users.map { "${it.position} ${it.name}" + if (it.isSelected) " *" else "" },
        )

        graph.offline = true
        assertEquals(DomainError.NO_INTERNET, graph.run { api.getRefreshAchievementsUseCase()(null) })
        assertEquals(2, (graph.run { api.getUserBadgesPreviewUseCase()(uid).first { it !is BadgesPreviewState.Loading } } as BadgesPreviewState.Badges).badges.size)

        IAchievementsComponent.get().clearAchievementsUseCase()
        assertEquals(PointsPreviewState.Empty, graph.run { api.getUserPointsPreviewUseCase()(uid).first() })
        assertEquals(BadgesPreviewState.Empty, graph.run { api.getUserBadgesPreviewUseCase()(uid).first { it !is BadgesPreviewState.Loading } })
        assertEquals(CertificatesPreviewState.Empty, graph.run { api.getUserCertificatesPreviewUseCase()(uid).first() })
    }

    @Test
    fun `without gamification and certificates on the account, the previews are off`() {
        synchronized(graph.server.portal) {
            graph.server.portal.account.getAsJsonObject("features").apply {
                addProperty("isGamificationEnabled", false)
                addProperty("areCertificatesEnabled", false)
            }
        }
        graph.signIn()
        val api = AchievementsApiModule()
        assertEquals(PointsPreviewState.Disabled, graph.run { api.getUserPointsPreviewUseCase()(learnerUid).first() })
        assertEquals(LeaderboardPreviewState.Disabled, graph.run { api.getUserLeaderboardPreviewUseCase()(learnerUid).first() })
        assertEquals(CertificatesPreviewState.Disabled, graph.run { api.getUserCertificatesPreviewUseCase()(learnerUid).first() })
    }
}
