package com.torleno.islearn.coreui.ui.utils

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener whose callbacks do nothing until overridden.
 */
open class OnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
