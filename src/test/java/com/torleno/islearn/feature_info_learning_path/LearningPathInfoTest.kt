/*
 * Runs the learning path screen through the app, against the test server's content. Tests sign in,
 * sync or update the catalog, and open a path through the navigator. They then work its structure
 * list, its launch button, its Details tab's rating and the reviews it opens. Structure rows are
 * found by title after a phone-sized measure and layout of the tab's list, so that its child views
 * exist to be searched. A chapter row is expanded only when its item is not listed yet. Results
 * are read from the file handed to the device's viewer, the content storage's loading state, the
 * server's enrollments, the external screen's WebView and the reviews fragment's store.
 */
package com.torleno.islearn.feature_info_learning_path

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsRootFragment
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoScreen
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.play.R as PlayR
import com.torleno.islearn.play.ui.externalContent.ExternalContentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A learning path's screen through the app, over its content core, its launch (a document opens in the
 * device's viewer), the questions tab and the stand-in portal.
 */
internal class LearningPathInfoTest : AppTest() {
    private val content get() = graph.server.content
    private val core get() = ICoreContentComponent.getInstance()

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    private val fragment get() = graph.app.shown() as? LearningPathInfoFragment
    private fun <T : View> view(id: Int): T? = fragment?.view?.findViewById(id)
    private val launchButton get() = view<Button>(CoreContentUiR.id.btnLaunch)

    private fun open(id: Long, fromCatalog: Boolean) {
        graph.launch()
        // Only the id and fromCatalog vary between tests; every other constructor argument is the
        // same in each call.
        graph.component.navigator.openScreen(LearningPathInfoScreen(id, null, -1, null, false, fromCatalog, false, null, null, null))
        await { view<TextView>(CoreContentUiR.id.titleText)?.text?.isNotEmpty() == true }
    }

    /** The text of the file the app's launch handed to the device's viewer. */
    private fun openedFile() = graph.app.openedFile()?.readText()

    /** The rows of the structure tab's list, laid out at a phone's size. */
    private fun rows(): List<View> {
        // The list sits in a child fragment of the path screen, so the first child whose view
        // holds it is taken. Before that fragment has a view, the function returns an empty list
        // and the callers' waits retry.
        val list = fragment!!.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            ?: return emptyList()
        // An exact 1080 by 4000 measure and layout binds the rows that fit. A row laid out beyond
        // 4000 pixels would not be a child and would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The result holds attached children only, in layout order, not adapter positions.
        return (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * The result is null when no laid-out row has that title, which lets waits poll on it.
     */
    private fun row(title: String) = rows().firstOrNull { it.findViewById<TextView>(R.id.titleText)?.text?.toString() == title }

    /**
     * The reviews fragment is found by its "reviews" tag among the path fragment's children, and
     * is null once it has been removed.
     */
    private val reviews get() = fragment?.childFragmentManager?.findFragmentByTag("reviews") as? ReviewsRootFragment

    /** Opens the learner's path at its Details tab and taps its fourth star where it is drawn, as a finger does. */
    private fun tapFourthStar() {
        // The reviews flag is set before sign-in, so the rating view is enabled for the account
        // that signs in.
        graph.server.portal.account.getAsJsonObject("features").addProperty("isCourseReviewsEnabled", true)
        graph.signIn()
        graph.syncContent()
        open(1001, fromCatalog = false)
        // Tab index 1 is the Details tab, which holds the rating view.
        view<TabLayout>(CoreContentUiR.id.tabLayout)!!.getTabAt(1)!!.select()
        val star = { view<View>(R.id.rateCourseView)?.findViewById<View>(UiKitR.id.star4) }
        // A positive width means the star is laid out, so its window location and centre are real.
        await { star()?.isShown == true && star()!!.width > 0 }
        // getLocationInWindow fills the two-element array with x then y, which are destructured
        // here.
        val (x, y) = IntArray(2).also(star()!!::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        // A down and then an up at the star's centre are sent through the decor view, both at the
        // same time. The touch therefore goes through normal hit testing instead of performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            graph.app.current!!.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x + star()!!.width / 2f, y + star()!!.height / 2f, 0))
        }
        await { reviews?.view != null }
    }

    @Test
    fun `the learner's path lists its chapter, which opens to its items, and an item opens in its viewer`() {
        graph.server.portal.account.getAsJsonObject("features").addProperty("isQuestionsAnswersEnabled", true)
        graph.signIn()
        graph.syncContent()
        open(1001, fromCatalog = false)
        assertEquals("Workplace safety", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())

        await { row("Basics") != null }
        // The chapter is clicked only when its item is missing, so an already open chapter is not
        // tapped.
        if (row("Safety rules") == null) row("Basics")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Safety rules") != null }

        row("Safety rules")!!.findViewById<View>(R.id.launchClickArea).performClick()
        await { openedFile() != null }
        // The text is the file content the server serves for this item, read from the file handed
        // to the viewer.
        assertEquals("%PDF-1.4 safety rules, page 1 of 1", openedFile())
        assertEquals("rules.pdf", graph.app.openedFile()!!.name)

        // The questions tab is the questions part's fragment for this path.
        val tabs = view<TabLayout>(CoreContentUiR.id.tabLayout)!!
        // Each tab's title comes from its custom view's title text, not from the tab's own text.
        val names = (0 until tabs.tabCount).map { index ->
            tabs.getTabAt(index)!!.customView!!.findViewById<TextView>(com.torleno.islearn.coreui.R.id.title).text.toString()
        }
        assertEquals(listOf("Structure", "Details", "Questions"), names)
    }

    @Test
    fun `an item's offline copy is downloaded from its row`() {
        graph.signIn()
        graph.syncContent()
        open(1001, fromCatalog = false)
        await { row("Basics") != null }
        if (row("Safety rules") == null) row("Basics")!!.findViewById<View>(R.id.clickableArea).performClick()
        // The wait is for the icon to show, because the row can appear before its download status
        // is bound.
        await { row("Safety rules")?.findViewById<View>(R.id.downloadStatusIconClickableArea)?.isShown == true }

        row("Safety rules")!!.findViewById<View>(R.id.downloadStatusIconClickableArea).performClick()
        // 2001 is the item behind the Safety rules row; the download is proven by its loading
        // state.
        await { core.localContentStorage.getContentItemLoadingState(2001) == LoadingState.DOWNLOADED }
    }

    @Test
    fun `a catalog path is enrolled in from its screen, after which its items open`() {
        // The portal's supervisor part keeps this path for enrolment on request; here it is open.
        content.getAsJsonArray("items").map { it.asJsonObject }.first { it["id"].asLong == 1002L }.remove("needConfirmation")
        graph.signIn()
        var synced = false
        core.catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }
        open(1002, fromCatalog = true)
        assertEquals("First aid", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Enroll", launchButton!!.text.toString())

        launchButton!!.performClick()
        // The launch button hides once the enrolment is done.
        await { launchButton?.isShown == false }
        val enrolled = content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == 101L }.map { it["contentId"].asLong to it["type"].asString }
        // A membership check on pairs is used, because user 101 may hold other enrolments too.
        assertEquals(true, (1002L to "catalog") in enrolled)

        // The enrolment brings the path's chapters, with no refresh by hand.
        await { row("Bleeding") != null }
        if (row("Stopping a bleeding") == null) row("Bleeding")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Stopping a bleeding") != null }
        row("Stopping a bleeding")!!.findViewById<View>(R.id.launchClickArea).performClick()
        // The wait is on the exact text, so an earlier or different file does not end it.
        await { openedFile() == "%PDF-1.4 press, elevate" }
    }

    @Test
    fun `an external item of the path opens the external content screen at the address the portal gives for its uid`() {
        // Item 3001 is appended to the first chapter of path 1001 before the sync, so the chapter
        // lists the external item.
        content.getAsJsonArray("items").map { it.asJsonObject }.first { it["id"].asLong == 1001L }
            .getAsJsonArray("chapters")[0].asJsonObject.getAsJsonArray("items").add(3001)
        graph.signIn()
        graph.syncContent()
        open(1001, fromCatalog = false)
        await { row("Basics") != null }
        if (row("Partner course") == null) row("Basics")!!.findViewById<View>(R.id.clickableArea).performClick()
        await { row("Partner course") != null }

        row("Partner course")!!.findViewById<View>(R.id.launchClickArea).performClick()
        val external = graph.app.await<ExternalContentFragment>()
        // The shadow reports the last address the WebView was asked to load, which must match the
        // one the portal gives for the item's uid.
        assertEquals("https://partner.example/course/77", shadowOf(external.requireView().findViewById<WebView>(PlayR.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `a tap on the fourth star of the details tab opens the reviews' editor at 4 stars`() {
        tapFourthStar()
        // The wait is on any positive rating, since the editor fills it asynchronously; the
        // assertion then requires exactly 4.
        await { (reviews?.store?.currentState?.reviewState?.rating ?: 0) > 0 }
        assertEquals(4, reviews!!.store.currentState.reviewState!!.rating)
    }

    @Test
    fun `the device's back key closes the reviews opened from the details tab, and the path stays`() {
        tapFourthStar()
        // Back goes through the activity's dispatcher, as the device key does, so registered
        // callbacks get it first.
        val back = { graph.app.current!!.onBackPressedDispatcher.onBackPressed() }
        back()
        // The reviews' own back closes their editor first.
        await { reviews?.view?.findViewById<View>(com.torleno.islearn.feature_course_reviews_impl.R.id.textReview) == null }
        back()
        // A second back removes the reviews fragment from the path screen.
        await { reviews == null }
        // The path fragment must still be resumed, which shows the back presses did not close the
        // path.
        assertEquals(true, fragment?.isResumed)
    }
}
