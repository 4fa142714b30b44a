/*
 * Shows the gallery from the activity-wide store that the list fragment also uses. A view pager
 * holds the cards, and a wrapping row of bars shows progress. Every tap, hold and menu choice goes
 * to the store as an action, and the pager and bars only follow the store's state. Auto-scroll
 * runs between resume and pause.
 */
package com.torleno.islearn.feature_new_employees_impl.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesAction
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesStore
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.IGalleryItemCallback
import com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.ProgressViewAdapter
import com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.WrapLayoutManager
import com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.employees.EmployeeGalleryAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The selected tab's new employees one card at a time, as stories: each card's bar fills up and the
 * next card comes; a tap on the left or right goes back or on, holding the middle pauses.
 */
class NewEmployeesGalleryFragment : BaseFragment(R.layout.fragment_employees_gallery) {

    /**
     * activityViewModels gives the same store instance to every fragment of the activity, so the
     * tab and employee chosen in the list carry into the gallery.
     */
    private val mStore: NewEmployeesStore by activityViewModels { INewEmployeesComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnBackPressedListener { mStore.accept(NewEmployeesAction.Back) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val progressView = view.findViewById<RecyclerView>(R.id.progressView)
        // The callback turns card gestures into store actions; the cards never change the page
        // themselves.
        val galleryAdapter = EmployeeGalleryAdapter(Glide.with(this), object : IGalleryItemCallback {
            override fun openSupervisor(id: String) = mStore.accept(NewEmployeesAction.OpenSupervisor(id))
            override fun openDepartment(id: String) = mStore.accept(NewEmployeesAction.OpenDepartment(id))
            override fun showPrevious() = mStore.accept(NewEmployeesAction.ShowPreviousEmployeeInGallery)
            override fun showNext() = mStore.accept(NewEmployeesAction.ShowNextEmployeeInGallery)
            // Holding the middle sends StopAutoScroll and releasing it sends StartAutoScroll, the
            // same actions the fragment sends on pause and resume.
            override fun pause() = mStore.accept(NewEmployeesAction.StopAutoScroll)
            override fun resume() = mStore.accept(NewEmployeesAction.StartAutoScroll)
        })
        val progressAdapter = ProgressViewAdapter()
        viewPager.adapter = galleryAdapter
        // Swiping is turned off, so the page changes only when the store's position changes.
        viewPager.isUserInputEnabled = false
        progressView.layoutManager = WrapLayoutManager(spacing = 4.dp)
        progressView.adapter = progressAdapter

        view.findViewById<View>(R.id.closeButton).setOnClickListener { mStore.accept(NewEmployeesAction.Back) }
        // The listener ignores which item was chosen, so any item of the menu asks for the public
        // profile.
        view.findViewById<View>(R.id.menuButton).setOnClickListener { button ->
            PopupMenu(requireContext(), button).apply {
                inflate(R.menu.menu_new_employees_gallery)
                setOnMenuItemClickListener {
                    mStore.accept(NewEmployeesAction.ShowPublicProfile)
                    true
                }
            }.show()
        }

        mStore.state.map { it.galleryItems }.distinctUntilChanged().onEachWithViewLifecycle { items ->
            galleryAdapter.submitList(items) {
                // The position is read only once the new list is committed, so the pager moves to
                // a page that exists in that list.
                viewPager.setCurrentItem(mStore.currentState.galleryState.currentPosition, false)
            }
        }
        mStore.state.map { it.galleryState }.distinctUntilChanged().onEachWithViewLifecycle { galleryState ->
            progressAdapter.submitList(galleryState.progressItems)
            // The page is set only when it differs from the current one, and every jump is made
            // without animation.
            if (viewPager.currentItem != galleryState.currentPosition) {
                viewPager.setCurrentItem(galleryState.currentPosition, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming restarts the auto-scroll, and onPause stops it before the super call, so the
        // bars do not fill while the fragment is not in front.
        mStore.accept(NewEmployeesAction.StartAutoScroll)
    }

    override fun onPause() {
        mStore.accept(NewEmployeesAction.StopAutoScroll)
        super.onPause()
    }
}
