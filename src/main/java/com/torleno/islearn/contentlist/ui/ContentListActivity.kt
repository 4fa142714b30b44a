/*
 * Hosts the content list screen: it reads the type from the ScreenContentList screen, adds one
 * ContentListFragment under a fixed tag, and forwards back presses to that fragment.
 */
package com.torleno.islearn.contentlist.ui

import android.os.Bundle

import com.torleno.islearn.contentlist.R
import com.torleno.islearn.contentlist.navigation.ScreenContentList
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

class ContentListActivity : CompositeActivity(R.layout.activity_content_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the screen is not a ScreenContentList.
        val type = (getScreen() as ScreenContentList).type

        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second copy.
        if (supportFragmentManager.findFragmentByTag(CATALOG_TAG) != null) {
            // Contents fragment is already added, no extra handling needed.
            return
        }

        supportFragmentManager.beginTransaction()
                .add(R.id.container, ContentListFragment.newInstance(type, false), CATALOG_TAG)
                .commit()
    }

    override fun onBackPressedImpl(): Boolean {
        // Assumes the tagged fragment exists and is a BaseFragment, and returns its onBackPressed
        // result unchanged.
        val fragment = supportFragmentManager.findFragmentByTag(CATALOG_TAG) as BaseFragment
        return fragment.onBackPressed()
    }

    companion object {
        private const val CATALOG_TAG = "catalog"
    }
}
