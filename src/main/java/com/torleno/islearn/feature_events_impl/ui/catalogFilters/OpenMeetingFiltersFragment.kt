/*
 * Shows the meeting filter list with a progress indicator while loading, plus an apply button.
 * Each view state from the view model is rendered into one flat list of titles and filter rows,
 * built from the type, category and coach filters. Every row is wired to the view model's
 * select-all and toggle handlers. The apply button sets a flag and then triggers a back press, so
 * onBackPressed skips cancelling. A back press without that flag cancels the changes.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.di.getViewModel

class OpenMeetingFiltersFragment : BaseFragment() {

	companion object {

		fun newInstance() = OpenMeetingFiltersFragment()

	}

	override val layoutRes: Int = R.layout.fragment_open_meeting_filters

	private val mViewModel: OpenMeetingFiltersViewModel by uiLazy { getViewModel(this) }

	private val mAdapter: FilterAdapter by uiLazy { FilterAdapter() }

	/**
	 * Set only by the apply button and read on back press to decide whether to cancel.
	 */
	private var mIsApplied: Boolean = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initStatusBar()
		initRecyclerView()
		initButton()
		subscribeToViewModel()
	}

	override fun onBackPressed(): Boolean {
		// Leaving without pressing "apply" discards the changes
		if (!mIsApplied) {
			mViewModel.onCanceled()
		}
		return false
	}

	private fun initStatusBar() {
		activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.List_Section_Fill)
	}

	private fun initButton() {
		requireView().findViewById<Button>(R.id.apply).setOnClickListener {
			mIsApplied = true
			activity?.onBackPressed()
		}
	}

	private fun initRecyclerView() {
		requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
	}

	private fun subscribeToViewModel() {
		mViewModel.state.viewObserveWith(::render)
	}

	private fun render(state: OpenMeetingFiltersViewState) {
		if (state.isLoading) {
			requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
			requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
		} else if (!state.isLoading) {
			requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
			requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

			// Sections are joined in a fixed order: type, then category, then coaches. The adapter
			// gets a freshly built list on every non-loading render.
			val list: List<FilterItem> =
				state.filters.typeFilter.buildTypeFilterItems(
					state.namingType,
					resources,
					mViewModel::onSelectAll,
					mViewModel::onToggleFilter
				) +
					state.filters.categoryFilter.buildCategoryFilterItems(
						resources,
						mViewModel::onSelectAll,
						mViewModel::onToggleFilter
					) +
					state.filters.coachesFilter.buildCoachFilterItems(
						resources,
						mViewModel::onSelectAll,
						mViewModel::onToggleFilter
					)

			mAdapter.submitList(list)
		}
	}

}
