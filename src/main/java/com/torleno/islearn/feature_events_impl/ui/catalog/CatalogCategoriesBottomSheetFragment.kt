/*
 * Shows a list of category names taken from CatalogCategoriesViewModel's state, one text row per
 * name, with a close button that calls the view model's back. Each emitted state installs a new
 * adapter that reads that state's categories, so the list is rebuilt whole rather than diffed.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentCatalogCategoriesBottomSheetBinding
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesViewModel

/**
 * All categories of a catalog training, opened from the category count of its row.
 */
class CatalogCategoriesBottomSheetFragment : BaseFragment(R.layout.fragment_catalog_categories_bottom_sheet) {

    /**
     * The view model comes from the events component's shared factory and is scoped to this
     * fragment by viewModels.
     */
    private val mViewModel: CatalogCategoriesViewModel by viewModels { IEventsComponent.get().viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCatalogCategoriesBottomSheetBinding.bind(view)
        binding.closeButton.onClick(mViewModel::back)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter captures the emitted state, and positions index straight into
        // state.categories, so the item count and the bound text always come from the same
        // snapshot.
        mViewModel.state.viewObserveWith { state ->
            binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = state.categories.size

                // Holders keep no fields of their own; onBindViewHolder looks the text view up by
                // id on every bind.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_category, parent, false)
                ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.text).text = state.categories[position]
                }
            }
        }
    }

    companion object {
        fun newInstance() = CatalogCategoriesBottomSheetFragment()
    }
}
