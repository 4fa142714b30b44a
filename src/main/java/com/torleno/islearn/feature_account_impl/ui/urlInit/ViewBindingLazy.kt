/*
 * Caches the about-screen view binding for one fragment and clears it when the fragment's view
 * lifecycle reaches ON_DESTROY, so a recreated view gets a fresh binding instead of the old one.
 */
package com.torleno.islearn.feature_account_impl.ui.urlInit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_account_impl.databinding.FragmentAboutAccountUrlBinding

internal class ViewBindingLazy(
    private val fragment: Fragment,
) : Lazy<FragmentAboutAccountUrlBinding> {

    private var cached: FragmentAboutAccountUrlBinding? = null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override val value: FragmentAboutAccountUrlBinding
        get() {
            if (cached == null) {
                // Each new binding registers the observer on the current viewLifecycleOwner,
                // because a recreated view has a new lifecycle that the old registration does not
                // cover.
                cached = FragmentAboutAccountUrlBinding.bind(fragment.requireView())
                fragment.viewLifecycleOwner
                    .lifecycle.addObserver(observer)
            }
            return cached!!
        }

    override fun isInitialized(): Boolean = cached != null
}
