/*
 * Exercises the root navigator and a feature navigator on a Robolectric host activity. Each screen
 * object builds a fresh NamedFragment whose only argument is its name, so the test can tell which
 * screen a container shows. The root navigator works on the activity's fragment manager in
 * rootAppFragmentContainer. The feature navigator works on the child fragment manager of the
 * fragment then at the root, in its container view. Each navigator is attached before it is used,
 * and shown idles the main looper before reading a container.
 */
package com.torleno.islearn.core_navigation

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_navigation.ui.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * Each factory call makes a new fragment carrying name as its only argument.
 */
private fun fragment(name: String): Fragment =
    NavigationTest.NamedFragment().apply { arguments = Bundle().apply { putString("name", name) } }

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    class HostActivity : BaseActivity(com.torleno.islearn.R.layout.activity_main) {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so it is already in place while the base
            // activity creates its views.
            setTheme(CoreUiR.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class NamedFragment : Fragment(CoreUiR.layout.layout_container) {
        /**
         * Throws if the fragment was built without a name argument.
         */
        val name: String get() = requireArguments().getString("name")!!
    }

    object Catalog : IAppFragmentScreen { override val fragmentFactory = { fragment("catalog") } }
    object Details : IAppFragmentScreen { override val fragmentFactory = { fragment("details") } }
    object Home : IAppFragmentScreen { override val fragmentFactory = { fragment("home") } }
    object Tab : IAppFragmentScreen { override val fragmentFactory = { fragment("tab") } }
    object TabDetails : IAppFragmentScreen { override val fragmentFactory = { fragment("tabDetails") } }
    object OtherTab : IAppFragmentScreen { override val fragmentFactory = { fragment("otherTab") } }

    private fun FragmentManager.shown(containerId: Int): String {
        // Fragment transactions run on the main looper, so the looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle()
        return (findFragmentById(containerId) as NamedFragment).name
    }

    @Test
    fun `screens open, replace and close through the root and a feature navigator`() {
        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The root navigator is created for this activity's adapter and attached before any screen
        // is opened.
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        val root = activity.navigator
        val fm = activity.supportFragmentManager
        val rootContainer = R.id.rootAppFragmentContainer

        root.open(Catalog)
        assertEquals("catalog", fm.shown(rootContainer))
        root.open(Details)
        // Details is opened twice, yet one back returns to catalog.
        root.open(Details)
        assertEquals("details", fm.shown(rootContainer))
        root.back()
        assertEquals("catalog", fm.shown(rootContainer))
        root.open(Details)
        // openAsRoot leaves no back stack entries and an empty navigator.
        root.openAsRoot(Home)
        assertEquals("home", fm.shown(rootContainer))
        assertEquals(0, fm.backStackEntryCount)
        assertTrue(root.isEmpty())

        // The home fragment hosts the feature navigator, whose screens go into the home fragment's
        // child manager.
        val host = fm.findFragmentById(rootContainer)!!
        val feature = ICoreNavigationComponent.getInstance().featureNavigatorFactory
            .get(AppNavigatorFragmentAdapter(host, CoreUiR.id.container))
        feature.attach()
        val child = host.childFragmentManager
        feature.openAsRoot(Tab)
        feature.open(TabDetails)
        assertEquals("tabDetails", child.shown(CoreUiR.id.container))
        // Tab is already under TabDetails, so openOrBack goes back to it.
        feature.openOrBack(Tab)
        assertEquals("tab", child.shown(CoreUiR.id.container))
        feature.openAsRoot(OtherTab)
        assertEquals("otherTab", child.shown(CoreUiR.id.container))
        assertEquals(0, child.backStackEntryCount)
        // After openAsRoot(OtherTab), Tab is no longer on the stack, so openOrBack opens it and
        // adds one back stack entry.
        feature.openOrBack(Tab)
        assertEquals("tab", child.shown(CoreUiR.id.container))
        assertEquals(1, child.backStackEntryCount)
        // The feature navigator is detached and cleared once the checks are done.
        feature.detach()
        feature.clear()
    }
}
