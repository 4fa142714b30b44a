package com.torleno.islearn.coreui.ui.fragments.decorators

import androidx.fragment.app.Fragment

/**
 * Changes something of the window while the fragment's view exists: set when the view is created,
 * reset when it is destroyed.
 */
interface IFragmentViewModifier {
    fun set(fragment: Fragment)
    fun reset(fragment: Fragment)
}
