/*
 * Supplies the description screen's view binding as a Kotlin Lazy delegate. The binding is built
 * from whatever view the fragment holds at the first read, and the cache is cleared with that
 * view, so a recreated view gets a new binding.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_info_learning_track_impl.databinding.FragmentLearningTrackDescriptionBinding

/**
 * Binds the fragment's view on first access and drops the cached binding
 * when the view lifecycle is destroyed.
 */
class DescriptionBindingLazy(
    private val fragment: Fragment,
) : Lazy<FragmentLearningTrackDescriptionBinding> {
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    private var cached: FragmentLearningTrackDescriptionBinding? = null

    override val value: FragmentLearningTrackDescriptionBinding
        get() = cached ?: run {
            // requireView throws IllegalStateException if the value is read while the fragment has
            // no view.
            val view = fragment.requireView()
            val binding = FragmentLearningTrackDescriptionBinding.bind(view)
            // The observer goes on the view lifecycle, not the fragment's own, so the cache is
            // cleared at every view teardown while the fragment lives on.
            fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
            cached = binding
            binding
        }

    override fun isInitialized(): Boolean = cached != null
}
