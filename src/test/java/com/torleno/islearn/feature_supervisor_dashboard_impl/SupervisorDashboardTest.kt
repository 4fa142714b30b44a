/*
 * Drives the supervisor's my-team screen through the app. It covers the learning dashboard with
 * department and learner grouping, filters, search and sort, and a learner's card with its tabs,
 * sheets and track screen. It also covers the synchronizer shared by the learning and on-the-job
 * tabs, plus a layout manager and an adapter tested on their own. Most tests call openMyTeam(),
 * which signs in, launches, opens MyTeamScreen and waits for a department row; others open
 * LearnerScreen directly. Helpers look views up anew through shown and the child fragment managers
 * and wait with idleUntil. The tall 2000 dp screen lets more rows lay out, because the row lookups
 * see only rows that are laid out.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR
import com.torleno.islearn.feature_supervisor_requests_impl.row
import android.app.DownloadManager
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import okhttp3.Request
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment as TrainingLearnerFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.R as TrainingR
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.CourseInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerAchievementsFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content.LearnerContentAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content.LearnerContentFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.RestrictionStatus
import com.torleno.islearn.feature_supervisor_dashboard_ui.WithLastFlowLayoutManager
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.LearnerDetailsFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.LearnerLearningTrackFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.trainings.TrainingInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The supervisor's my-team screen against the stand-in portal's team: Lena and Mark in the field
 * team, Olga above them, Nina in the lab under Olga with Sam as her functional supervisor.
 */
@Config(qualifiers = "w411dp-h2000dp")
internal class SupervisorDashboardTest : AppTest() {
    private val app = graph.app
    /**
     * shown is a getter, so every read returns the fragment the app shows at that moment.
     */
    private val shown get() = app.shown()
    /**
     * This is a safe cast, so it returns null while another fragment is shown.
     */
    private inline fun <reified T : Fragment> shown(): T? = shown as? T
    /**
     * A typed findViewById on the fragment's view. It goes through requireView, so it throws if
     * the fragment has no view.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
    private fun idleUntil(done: () -> Boolean) = app.idleUntil(done)

    /** The my-team screen, which the app shows as the supervisor's main menu tab, opened by the app's navigator. */
    object MyTeamScreen : IAppFragmentScreen {
        // newInstance is called each time the factory runs, so every open builds a new root
        // fragment.
        override val fragmentFactory: () -> Fragment = { MyTeamRootFragment.newInstance() }
    }

    /**
     * Finds the learning dashboard among the root's child fragments, taking the first one that has
     * a view. It is null while the root is not shown or that tab has no view yet.
     */
    private val dashboard: LearningDashboardFragment?
        get() = shown<MyTeamRootFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<LearningDashboardFragment>()?.firstOrNull { it.view != null }

    private fun openMyTeam(login: String = "supervisor"): LearningDashboardFragment {
        graph.signIn(login)
        graph.launch()
        graph.component.navigator.openScreen(MyTeamScreen)
        // The appearance of the "Operations" department row shows that the team has loaded.
        idleUntil { dashboard?.department("Operations") != null }
        return dashboard!!
    }

    /**
     * The pager can keep fragments whose views were destroyed, so only a fragment with a view
     * counts as the current tab.
     */
    private inline fun <reified T : Fragment> Fragment.tab(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** The department row named [name] on the dashboard's list. */
    private fun LearningDashboardFragment.department(name: String): View? =
        requireView().findViewById<RecyclerView>(DashboardUiR.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .find { it.findViewById<TextView>(DashboardUiR.id.departmentName)?.text?.toString() == name }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the dashboard lists the team with each learner's progress, and a longer period counts more`() {
        val dashboard = openMyTeam()
        // The grouping buttons float at the screen's bottom, below the filter chips.
        fun View.top() = IntArray(2).also(::getLocationInWindow)[1]
        // The filter chips are the list's first child.
        val chips = dashboard.view<RecyclerView>(DashboardUiR.id.recyclerView).getChildAt(0)
        val buttons = dashboard.view<View>(DashboardUiR.id.buttons)
        // The chips' bottom must not pass the buttons' top, and the buttons' bottom must stay
        // within the root view.
        assertTrue(chips.top() + chips.height <= buttons.top() && buttons.top() + buttons.height <= shown!!.requireView().run { top() + height })
        // Their pill spans both, and the row with the filters' button is centred, so that it stays on screen.
        fun View.left() = IntArray(2).also(::getLocationInWindow)[0]
        val (departments, learners, counter) = listOf(DashboardUiR.id.groupTypeByDepartments, DashboardUiR.id.groupTypeByLearners, DashboardUiR.id.filterCounter).map { dashboard.view<View>(it) }
        // The pill's width equals the sum of the two grouping buttons, so there is no gap between
        // them.
        assertEquals(departments.width + learners.width, buttons.width)
        // Centring is checked as equal margins, within 1 px. For example, with a 1000 px screen
        // and the counter at x 880 and 80 wide, the right margin is 40, so the departments button
        // must start at 40.
        assertEquals(departments.left().toFloat(), (shown!!.requireView().width - counter.left() - counter.width).toFloat(), 1f)
        dashboard.view<View>(DashboardUiR.id.groupTypeByLearners).performClick()
        idleUntil { dashboard.row("Nina Novak") != null }

        // The texts read "completed of assigned" for the default period.
        assertEquals("0 of 2", dashboard.row("Nina Novak")!!.text(DashboardUiR.id.completedCount))
        assertEquals("2 of 3", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.completedCount))
        assertEquals("0 of 3", dashboard.row("Lena Learner")!!.text(DashboardUiR.id.completedCount))

        // The filter counter opens FilterFragment as a child of the dashboard, under
        // FilterFragment.TAG.
        dashboard.view<View>(DashboardUiR.id.filterCounter).performClick()
        idleUntil { (dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? FilterFragment)?.row("Last 30 days") != null }
        val filters = dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as FilterFragment
        // Tapping the current period's name opens the list of periods.
        filters.row("Last 30 days")!!.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.selectedFilterName).performClick()
        idleUntil { filters.row("Last 90 days") != null }
        filters.row("Last 90 days")!!.performClick()
        // The apply button inside the filter sheet confirms the period. applyFiltersButton below
        // then applies the filters to the dashboard.
        filters.view<View>(DashboardUiR.id.apply).performClick()
        // The choices collapse to the selected period, so the 30-day row is gone.
        idleUntil { filters.row("Last 90 days") != null && filters.row("Last 30 days") == null }
        filters.view<View>(DashboardUiR.id.applyFiltersButton).performClick()

        // Over 90 days one learner's count goes from "0 of 2" to "1 of 3", so both completed and
        // assigned items grow. Another learner's count stays at "2 of 3".
        idleUntil { dashboard.row("Nina Novak")?.text(DashboardUiR.id.completedCount) == "1 of 3" }
        assertEquals("2 of 3", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.completedCount))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the team list dragged up until the header collapses settles`() {
        val dashboard = openMyTeam()
        val myTeam = shown<MyTeamRootFragment>()!!
        // The screen's layouts are counted: one that lays out without end fails here, where the main looper would never idle.
        val decor = app.current!!.window.decorView
        var layouts = 0
        // Every global layout is counted, and the check throws on the thousandth one, which ends
        // the test instead of letting idleUntil wait forever.
        decor.viewTreeObserver.addOnGlobalLayoutListener { check(++layouts < 1000) { "the screen lays out without end" } }
        val list = dashboard.view<RecyclerView>(DashboardUiR.id.recyclerView)
        // The drag starts at the list's centre, in window coordinates.
        val (x, y) = IntArray(2).also(list::getLocationInWindow).let { it[0] + list.width / 2f to it[1] + list.height / 2f }
        val down = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step < 10) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_UP
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - 30f * step, 0))
            // The main looper advances 16 ms after each event, which is about one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // The header counts as collapsed when the app bar is hidden and the sticky toolbar is
        // visible.
        idleUntil { !myTeam.view<View>(DashboardUiR.id.appBarLayout).isVisible && myTeam.view<View>(DashboardUiR.id.stickyToolbar).isVisible }
        val settled = layouts
        // One more second of idling must not add a single layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(settled, layouts)
    }

    @Test
    fun `a learner's card shows the learner's learning, a course's sheet exports its report, a training's sheet its session, a track its stages`() {
        val dashboard = openMyTeam()
        dashboard.view<View>(DashboardUiR.id.groupTypeByLearners).performClick()
        idleUntil { dashboard.row("Mark Mover") != null }
        // Tapping the clickable area opens the learner's card.
        dashboard.row("Mark Mover")!!.findViewById<View>(DashboardUiR.id.clickableArea).performClick()

        // The details tab has loaded once a location row appears.
        idleUntil { shown<LearnerFragment>()?.tab<LearnerDetailsFragment>()?.row("Tallinn") != null }
        val card = shown<LearnerFragment>()!!
        assertEquals("Mark Mover", card.view<TextView>(R.id.learnerName).text.toString())
        assertEquals("Sam Supervisor", card.tab<LearnerDetailsFragment>()!!.row("Sam Supervisor")!!.text(R.id.supervisorName))

        // The toolbar recommends the learner learning (and writes to them, below).
        card.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.open_recommendation, 0)
        // The recommendation dialog is added to the card's child fragments under
        // "supervisor_requests". It is dismissed so the test can go on.
        idleUntil { card.childFragmentManager.findFragmentByTag("supervisor_requests")?.view != null }
        (card.childFragmentManager.findFragmentByTag("supervisor_requests") as DialogFragment).dismiss()

        // The achievements tab shows the previews the achievements part gives.
        card.view<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        idleUntil { card.tab<LearnerAchievementsFragment>()?.view?.findViewById<android.view.ViewGroup>(R.id.certificatesList)?.getChildAt(0)?.findViewById<TextView>(R.id.title)?.text?.toString() == "Emergencies" }

        // Tab 1 is the learner's learning content.
        card.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { card.tab<LearnerContentFragment>()?.row("Fire drill plan") != null }
        val learning = card.tab<LearnerContentFragment>()!!
        // This course has no row in the list, although the track checked later lists it among its
        // stages.
        assertEquals(null, learning.row("Workplace safety"))

        // The course's sheet exports the learner's report on it as a file.
        learning.row("Fire drill plan")!!.findViewById<View>(R.id.clickableArea).performClick()
        idleUntil { learning.childFragmentManager.findFragmentByTag(CourseInfoBottomSheetDialog.TAG)?.view != null }
        val course = learning.childFragmentManager.findFragmentByTag(CourseInfoBottomSheetDialog.TAG)!!
        assertEquals("In progress", course.view<TextView>(R.id.completionStatus).text.toString())
        course.view<View>(R.id.textViewExportReport).performClick()
        // The app's download manager queues it with the system's, which the test plays.
        val system = shadowOf(app.current!!.getSystemService(DownloadManager::class.java))
        idleUntil { system.requestCount == 1 }
        val request = shadowOf(system.getRequest(0))
        assertEquals("Fire drill plan.pdf", request.title)
        // The request's URI is fetched with the app's OkHttp client, and its body must be the
        // expected report text.
        assertEquals("%PDF-1.4 Report: Mark Mover, Fire drill plan, in_progress", OkHttpClientFactory.getOkHttpClient(app.current!!)
            .newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { it.body()!!.string() })
        // The status is set to successful by hand, and the app's toast is then awaited.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        idleUntil { ShadowToast.getTextOfLatestToast() == "The report is downloaded" }
        (course as DialogFragment).dismiss()

        // The trainings section: the training's sheet reads the enrolment from the portal.
        learning.view<View>(R.id.filter).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.trainingFilter) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.trainingFilter).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyFilterButton).performClick()
        idleUntil { learning.row("Onboarding day") != null }
        learning.row("Onboarding day")!!.findViewById<View>(R.id.clickableArea).performClick()
        // The training sheet is ready once its session text has loaded.
        idleUntil { learning.childFragmentManager.findFragmentByTag(TrainingInfoBottomSheetDialog.TAG)?.view?.findViewById<TextView>(R.id.session)?.text?.toString() == "March" }
        val training = learning.childFragmentManager.findFragmentByTag(TrainingInfoBottomSheetDialog.TAG)!!
        assertEquals("Attended", training.view<TextView>(R.id.completionStatus).text.toString())
        (training as DialogFragment).dismiss()

        // The track opens on its own screen with its stages and their courses.
        learning.view<View>(R.id.filter).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.enrolledFilter)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.enrolledFilter).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyFilterButton).performClick()
        idleUntil { learning.row("Operator track") != null }
        learning.row("Operator track")!!.findViewById<View>(R.id.clickableArea).performClick()
        idleUntil { shown<LearnerLearningTrackFragment>()?.row("First aid") != null }
        val track = shown<LearnerLearningTrackFragment>()!!
        assertEquals("Operator track", track.view<Toolbar>(R.id.toolbar).title.toString())
        // The track's stages show these four courses, and each title is passed as the assertion's
        // message.
        listOf("Workplace safety", "Emergencies", "Fire drill plan", "First aid").forEach { assertEquals(it, true, track.row(it) != null) }
        assertEquals(null, track.row("Start"))

        // Going back must return to the same card instance.
        graph.component.navigator.back()
        idleUntil { shown === card && card.view != null }
        // The messenger action opens another screen, whose arguments carry the learner's id
        // string, the same one passed to LearnerScreen in the later tests.
        card.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.open_messenger, 0)
        idleUntil { shown?.view != null && shown !== card }
        assertEquals(true, shown!!.requireArguments().toString().contains("b27c5e19-mark"))
    }

    @Test
    fun `the on-the-job training tab of a learner's card, made again by the pager after the other tabs, shows the sessions again`() {
        graph.signIn("supervisor")
        graph.launch()
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        // The card is ready once its TabLayout has five tabs.
        idleUntil { shown<LearnerFragment>()?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 5 }
        val card = shown<LearnerFragment>()!!
        val tabs = card.view<TabLayout>(R.id.tabLayout)
        // The tab counts as loaded when its current fragment has a view and its error group is
        // hidden.
        val loaded = { card.tab<TrainingLearnerFragment>()?.view?.findViewById<View>(TrainingR.id.errorGroup)?.isVisible == false }
        tabs.getTabAt(2)!!.select()
        idleUntil(loaded)
        val first = card.tab<TrainingLearnerFragment>()
        // Away on the other tabs and back: the pager makes the tab again from the state it saved, with a new store.
        listOf(0, 1, 3, 4, 2).forEach { tabs.getTabAt(it)!!.select(); shadowOf(Looper.getMainLooper()).idle() }
        idleUntil(loaded)
        // A different fragment instance must hold the tab, and it must have loaded again.
        assertTrue(card.tab<TrainingLearnerFragment>() !== first)
    }

    @Test
    fun `a learner's learning lists the latest due first`() {
        graph.signIn("supervisor")
        graph.launch()
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        idleUntil { shown<LearnerFragment>()?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 5 }
        val card = shown<LearnerFragment>()!!
        card.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { card.tab<LearnerContentFragment>()?.row("Operator track") != null }
        val list = card.tab<LearnerContentFragment>()!!.view<RecyclerView>(R.id.recyclerViewLearningContent)
        // The track is due in 30 days, the course was due 5 days ago.
        assertEquals(listOf("Operator track", "Fire drill plan"), (list.adapter as LearnerContentAdapter).currentList.map { it.title })
    }

    @Test
    fun `a learning row's holder, recycled from a locked course to one that opens later, shows no restriction`() {
        graph.signIn("supervisor")
        graph.launch()
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        idleUntil { shown<LearnerFragment>()?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 5 }
        val card = shown<LearnerFragment>()!!
        card.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { card.tab<LearnerContentFragment>()?.row("Fire drill plan") != null }
        val list = card.tab<LearnerContentFragment>()!!.view<RecyclerView>(R.id.recyclerViewLearningContent)
        // The first real item is copied below with each restriction status.
        val item = (list.adapter as LearnerContentAdapter).currentList.first()
        // A separate adapter rebinds one holder twice, in the way a recycled row is rebound.
        val adapter = LearnerContentAdapter {}
        val holder = adapter.createViewHolder(list, 0)
        // Each call submits a single item, waits for the diff to finish, then binds the holder at
        // position 0.
        fun bind(status: RestrictionStatus) { var done = false; adapter.submitList(listOf(item.copy(restrictionStatus = status))) { done = true }; idleUntil { done }; adapter.bindViewHolder(holder, 0) }
        bind(RestrictionStatus.Locked)
        bind(RestrictionStatus.AvailableAfter("Available after 1 June"))
        // After the second bind, both the restriction text and the restriction image are hidden.
        assertEquals(false to false, holder.binding.restrictionText.isVisible to holder.binding.restrictionImage.isVisible)
    }

    @Test
    fun `a flow held to one line shows every item that fits on it, and the overflow only for those that do not`() {
        // Launching the app gives app.current, used as the context for the test's own list.
        graph.launch()
        // Items 100 px wide on a 1000 px line, the last one the overflow, told how many it stands for.
        fun layOut(count: Int): Pair<Int, Int> {
            var hidden = 0
            val list = RecyclerView(app.current!!).apply {
                layoutManager = WithLastFlowLayoutManager(true, 0, 1).apply { setOnLastSetup { _, n -> hidden = n } }
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = count
                    // Every item is a plain 100 × 50 px view with nothing bound to it.
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                }
                measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1000, 500)
            }
            return list.childCount to hidden
        }
        // Four items are three regular ones and the overflow. The three fit, so three children are
        // laid out and nothing is hidden.
        assertEquals(3 to 0, layOut(4))
        // Twelve items: ten fill the line, then the overflow for the other two.
        assertEquals(11 to 2, layOut(13))
    }

    @Test
    fun `the my-team tabs share their state, a department opens in place, and a user change clears the dashboard`() {
        val dashboard = openMyTeam()
        val myTeam = shown<MyTeamRootFragment>()!!
        val tabs = myTeam.view<TabLayout>(DashboardUiR.id.tabLayout)
        // The root shows two tabs: learning and on-the-job training.
        assertEquals(2, tabs.tabCount)

        // The on-the-job dashboard sets the grouping through the shared synchronizer; the learning tab follows.
        val synchronizer = ISupervisorDashboardComponent.get().getDashboardSynchronizer()
        synchronizer.setGroupType(GroupType.BY_LEARNERS)
        idleUntil { dashboard.row("Lena Learner") != null }
        synchronizer.setGroupType(GroupType.BY_DEPARTMENTS)
        // Back to departments: the department row returns and the learner rows disappear.
        idleUntil { dashboard.department("Operations") != null && dashboard.row("Lena Learner") == null }

        // A department opens in place, its name in the toolbar; back leaves it before the screen.
        dashboard.department("Operations")!!.findViewById<View>(DashboardUiR.id.clickableArea).performClick()
        idleUntil { dashboard.department("Field team") != null && dashboard.row("Olga Owens") != null }
        // The breadcrumbs hold the department that was opened.
        assertEquals(listOf("Operations"), synchronizer.state.value.commonState.breadCrumbs.map { it.name })
        app.current!!.onBackPressedDispatcher.onBackPressed()
        idleUntil { dashboard.department("Operations") != null && dashboard.department("Field team") == null }
        // Back closes the department while the same root fragment stays shown.
        assertEquals(myTeam, shown)

        tabs.getTabAt(1)!!.select()
        // The second tab shows the on-the-job DashboardFragment, and the synchronizer records that
        // tab.
        idleUntil { myTeam.childFragmentManager.fragments.any { it is DashboardFragment && it.isResumed } }
        assertEquals(SynchronizedState.Tab.ON_THE_JOB_TRAINING, synchronizer.state.value.tab)
        // Its "needs attention" row shows the kinds' icons, as the learning tab's does.
        idleUntil { myTeam.tab<DashboardFragment>()?.row("Needs attention")?.findViewById<RecyclerView>(DashboardUiR.id.attentions)?.childCount?.let { it > 0 } == true }

        // Another user signs in: the dashboard forgets what it had.
        ISupervisorDashboardComponent.get().getClearCacheUseCase().invoke()
        idleUntil { synchronizer.state.value.tab == SynchronizedState.Tab.LEARNING && synchronizer.state.value.commonState.breadCrumbs.isEmpty() }
    }

    @Test
    fun `an open department's sticky header shows its name and the tabs, whose on-the-job tab shows the department's page`() {
        val dashboard = openMyTeam()
        val myTeam = shown<MyTeamRootFragment>()!!
        dashboard.department("Operations")!!.findViewById<View>(DashboardUiR.id.clickableArea).performClick()
        idleUntil { dashboard.department("Field team") != null }
        val sticky = myTeam.view<View>(DashboardUiR.id.stickyToolbar)
        val toolbar = sticky.findViewById<Toolbar>(DashboardUiR.id.toolbar)
        // The toolbar's own title is laid out with room to show the name.
        idleUntil { (0 until toolbar.childCount).map(toolbar::getChildAt).any { it is TextView && it.text.toString() == "Operations" && it.isShown && it.width > 0 } }

        // The sticky header holds its own TabLayout as the first child of tabLayoutRoot.
        val tabs = sticky.findViewById<ViewGroup>(DashboardUiR.id.tabLayoutRoot).getChildAt(0) as TabLayout
        // The tab's own view is clicked, as a user would tap it, instead of calling select().
        tabs.getTabAt(1)!!.view.performClick()
        idleUntil { myTeam.tab<DashboardFragment>()?.row("Field team") != null }
        assertEquals(1, tabs.selectedTabPosition)
        // Switching tabs keeps the opened department in the shared breadcrumbs.
        assertEquals(listOf("Operations"), ISupervisorDashboardComponent.get().getDashboardSynchronizer().state.value.commonState.breadCrumbs.map { it.name })
    }

    @Test
    fun `a learner who is no supervisor gets no dashboard`() {
        graph.signIn("learner")
        graph.launch()
        graph.component.navigator.openScreen(MyTeamScreen)
        idleUntil {
            // A user with no team gets the empty screen with this message instead of a list.
            dashboard?.view?.findViewById<View>(DashboardUiR.id.emptyScreen)?.findViewById<TextView>(DashboardUiR.id.emptyText)
                ?.let { it.isShown && it.text == "No connection to the server" } == true
        }
        // No learner rows are shown to this user.
        assertEquals(null, dashboard!!.row("Lena Learner"))
    }

    @Test
    fun `the team is searched by name and sorted by progress`() {
        val dashboard = openMyTeam()
        val myTeam = shown<MyTeamRootFragment>()!!
        // The search button sits on the root fragment, while the search field it shows belongs to
        // the dashboard.
        myTeam.view<View>(DashboardUiR.id.menuSearch).performClick()
        idleUntil { dashboard.view<View>(DashboardUiR.id.search).isShown }
        // The lowercase "nov" must match a name that starts with a capital N, and the department
        // rows disappear while the search is active.
        dashboard.view<EditText>(DashboardUiR.id.search).setText("nov")
        idleUntil { dashboard.row("Nina Novak") != null && dashboard.department("Operations") == null }
        assertEquals(null, dashboard.row("Mark Mover"))
        // Cancelling the search brings the department list back.
        dashboard.view<View>(DashboardUiR.id.cancel).performClick()
        idleUntil { dashboard.department("Operations") != null }

        dashboard.view<View>(DashboardUiR.id.groupTypeByLearners).performClick()
        idleUntil { dashboard.row("Mark Mover") != null }
        myTeam.view<View>(DashboardUiR.id.menuSort).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        val sort = ShadowDialog.getLatestDialog() as AlertDialog
        // The sort option is found by its label, not by a fixed position.
        val best = (0 until sort.listView.adapter.count).first { sort.listView.adapter.getItem(it) == "By progress, best first" }
        // getChildAt(best) takes the child at that index, so the options must all be shown from
        // the top of the list.
        sort.listView.performItemClick(sort.listView.getChildAt(best), best, best.toLong())
        // With the best progress first, the expected learner moves to the top row.
        idleUntil { learnerNames(dashboard).firstOrNull() == "Mark Mover" }
    }

    /**
     * Collects the names from the list's attached rows in order, skipping any child that has no
     * name view.
     */
    private fun learnerNames(dashboard: LearningDashboardFragment): List<String> =
        dashboard.requireView().findViewById<RecyclerView>(DashboardUiR.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .mapNotNull { it.findViewById<TextView>(DashboardUiR.id.name)?.text?.toString() }
}
