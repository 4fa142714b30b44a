/*
 * Robolectric tests for shared UI helpers: a DynamicTabAdapter feeding a ViewPager2 when its tab
 * list shrinks, findViewHolder locating a bound row by its item, AvatarView turning drawing on
 * after an update, and addOnItemReadListener no longer reading a lifecycle once the fragment's
 * view is destroyed. The Host fragment, whose whole view is a ViewPager2, serves the first and
 * last tests. Each test builds its own activity and idles the main looper so posted work runs
 * before anything is asserted.
 */
package com.torleno.islearn.coreui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.extensions.addOnItemReadListener
import com.torleno.islearn.coreui.extensions.findViewHolder
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreUiTest {

    /**
     * Exposes its ViewPager2 through pager, which is set only when onCreateView runs, so pager can
     * be read only after the fragment has been committed.
     */
    class Host : BaseFragment() {
        lateinit var pager: ViewPager2

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewPager2(inflater.context).also { pager = it }
    }

    /**
     * Each tab is labelled with the item's type string and every page is a plain Fragment, so only
     * the adapter's handling of the item list is exercised.
     */
    private class Tabs(host: Host) : DynamicTabAdapter<TabItem<String>>(host) {
        override fun TabItem<String>.getName() = type

        override fun createFragment(items: List<TabItem<String>>, position: Int) = Fragment()
    }

    @Test
    fun `a pager whose tabs are replaced by fewer moves to a page that is still there`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The TabLayout below is built from this activity's context, so the app theme is applied
        // first.
        activity.setTheme(R.style.AppTheme)
        val host = Host()
        // commitNow creates the view at once, so host.pager is ready on the following lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val tabLayout = TabLayout(activity)
        val adapter = Tabs(host)
        host.pager.adapter = adapter
        adapter.update(listOf(TabItem("Courses", isSelected = false), TabItem("Meetings", isSelected = true)), tabLayout)
        host.pager.setCurrentItem(1, false)
        // Runs the main-looper work posted by the adapter update and the page jump before
        // currentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, host.pager.currentItem)

        // Worked case: two tabs showing index 1 become one tab, index 1 no longer exists, and the
        // pager is expected at 0.
        adapter.update(listOf(TabItem("Courses", isSelected = true)), tabLayout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, host.pager.currentItem)
    }

    @Test
    fun `a scrolled list finds the holder of a visible item by the item`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val items = object : ListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(old: String, new: String) = old == new
            override fun areContentsTheSame(old: String, new: String) = old == new
        }) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = getItem(position)
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = items }
        activity.setContentView(list)
        items.submitList(List(50) { "Item $it" })
        list.scrollToPosition(20)
        // scrollToPosition only requests a layout; idling runs it, so the rows around position 20,
        // including 21, are attached and bound.
        shadowOf(Looper.getMainLooper()).idle()
        var found: CharSequence? = null
        // The callback receives the matching holder or null; found stays null if the callback
        // never runs, which the assertion would catch.
        list.findViewHolder<RecyclerView.ViewHolder, String>({ it == "Item 21" }) { found = (it?.itemView as? TextView)?.text }
        assertEquals("Item 21", found)
    }

    @Test
    fun `an avatar made in code draws the initials circle once updated`() {
        val avatar = AvatarView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // A loader that does nothing, so only the avatar's initials path is exercised.
        avatar.setImageLoader(object : IImageLoader {
            override fun load(url: String, view: ImageView) = Unit
            override fun clear(view: ImageView) = Unit
        })
        avatar.update(null, "Ann Lee")
        // willNotDraw being false means the view's onDraw will be called, which drawing the
        // initials circle needs.
        assertFalse(avatar.willNotDraw())
    }

    @Test
    fun `a list's item-read check stops when its fragment's view is gone`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val owner = host.viewLifecycleOwner
        var checks = 0
        (host.pager.getChildAt(0) as RecyclerView).addOnItemReadListener(object : LifecycleOwner {
            override val lifecycle get() = owner.lifecycle.also { checks++ }
        }) {}
        val window = activity.window.decorView.viewTreeObserver
        // One draw pass makes the listener read the lifecycle exactly once.
        window.dispatchOnDraw()
        assertEquals(1, checks)

        activity.supportFragmentManager.beginTransaction().remove(host).commitNow()
        window.dispatchOnDraw()
        // With the fragment and its view removed, a further draw must not read the lifecycle
        // again.
        assertEquals(1, checks)
    }
}
