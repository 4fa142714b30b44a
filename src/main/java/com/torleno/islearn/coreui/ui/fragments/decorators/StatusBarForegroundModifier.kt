/*
 * Status bar counterpart of the navigation bar decorator: set inverts the status bar appearance
 * when it matches isLight, and reset writes back the earlier value from a shared map keyed by
 * simple class name.
 */
package com.torleno.islearn.coreui.ui.fragments.decorators

import androidx.fragment.app.Fragment

class StatusBarForegroundModifier(private val isLight: Boolean) : IFragmentViewModifier {

    companion object {
        private val COLORS = mutableMapOf<String, Boolean>()
    }

    override fun set(fragment: Fragment) {
        val isSet = if (isLight)
            fragment.requireActivity().isLightStatusBar.not()
        else fragment.requireActivity().isLightStatusBar
        // For example, isLight=false with a dark bar stores true and makes the bar light; reset
        // then sets it back to false.
        if (isSet) return
        COLORS[fragment::class.simpleName.toString()] = isLight.not()
        fragment.requireActivity().setStatusBarAppearance(isLight.not())
    }

    override fun reset(fragment: Fragment) {
        val isLight = COLORS[fragment::class.simpleName.toString()] ?: return
        COLORS.remove(fragment::class.simpleName.toString())
        fragment.requireActivity().setStatusBarAppearance(isLight.not())
    }
}
