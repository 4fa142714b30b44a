package com.torleno.islearn.coreui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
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

    class Host : BaseFragment() {
        lateinit var pager: ViewPager2

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewPager2(inflater.context).also { pager = it }
    }

    private class Tabs(host: Host) : DynamicTabAdapter<TabItem<String>>(host) {
        override fun TabItem<String>.getName() = type

        override fun createFragment(items: List<TabItem<String>>, position: Int) = Fragment()
    }

    @Test
    fun `a pager whose tabs are replaced by fewer moves to a page that is still there`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val tabLayout = TabLayout(activity)
        val adapter = Tabs(host)
        host.pager.adapter = adapter
        adapter.update(listOf(TabItem("Courses", isSelected = false), TabItem("Meetings", isSelected = true)), tabLayout)
        host.pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, host.pager.currentItem)

        adapter.update(listOf(TabItem("Courses", isSelected = true)), tabLayout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, host.pager.currentItem)
    }

    @Test
    fun `an avatar made in code draws the initials circle once updated`() {
        val avatar = AvatarView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        avatar.setImageLoader(object : IImageLoader {
            override fun load(url: String, view: ImageView) = Unit
            override fun clear(view: ImageView) = Unit
        })
        avatar.update(null, "Ann Lee")
        assertFalse(avatar.willNotDraw())
    }
}
