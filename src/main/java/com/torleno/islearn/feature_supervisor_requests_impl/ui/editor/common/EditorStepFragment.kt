/*
 * Base class for the editor steps. It gives each step the editor store owned by the parent
 * fragment and two list adapters. For steps that choose from a list, setUp wires the shared
 * selection layout to store actions, and render shows one list state together with the strip of
 * chosen items. setUp also sends the fetch action, so each step requests its list whenever its
 * view is built.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorStore
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * A step of the request editor, shown in its host, whose store it shares.
 */
abstract class EditorStepFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    /**
     * Because the owner is the parent fragment, every step hosted in the same editor shares one
     * store. requireParentFragment throws if a step is added outside a parent fragment.
     */
    protected val store: RequestsEditorStore by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ISupervisorRequestsComponent.get().viewModelFactory },
    )

    /** The rows to choose from, and the chosen ones above them. */
    protected val itemsAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The adapters belong to the fragment, not to its view, so they survive a view rebuild and are
     * attached to the new lists again in setUp.
     */
    protected val selectedAdapter = GroupAdapter<GroupieViewHolder>()

    /** What a step that chooses from a list shows while it loads, when empty and on failure. */
    enum class ListType { FETCH, DEFAULT, EMPTY, NO_INTERNET, SERVER_ERROR }

    /**
     * apply goes to the footer button. fetch goes both to the retry button and out at once, so the
     * list is requested on every setUp, including after a view rebuild.
     */
    protected fun FragmentSelectionBinding.setUp(
        @StringRes title: Int,
        @StringRes emptySelection: Int,
        @StringRes emptyList: Int,
        @StringRes button: Int,
        apply: RequestsEditorAction,
        fetch: RequestsEditorAction,
    ) {
        toolbar.setTitle(title)
        toolbar.setNavigationOnClickListener { store.accept(RequestsEditorAction.Back) }
        emptySelectedItemsText.setText(emptySelection)
        emptyItemsText.setText(emptyList)
        footer.setText(button)
        footer.setOnClickListener { store.accept(apply) }
        errorButton.setOnClickListener { store.accept(fetch) }
        itemsList.layoutManager = LinearLayoutManager(requireContext())
        itemsList.adapter = itemsAdapter
        // Chosen items scroll sideways in a single row.
        selectedItems.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        selectedItems.adapter = selectedAdapter
        store.accept(fetch)
    }

    /**
     * Each type shows exactly one of the progress bar, the list, the empty text or the error.
     * NO_INTERNET and SERVER_ERROR share the error text and retry button and differ only in the
     * message. With selectedCount 0 the empty-selection text shows and the footer is disabled;
     * with 3 the chosen strip shows and the footer is enabled.
     */
    protected fun FragmentSelectionBinding.render(type: ListType, selectedCount: Int) {
        progressBar.isVisible = type == ListType.FETCH
        itemsList.isVisible = type == ListType.DEFAULT
        emptyItemsText.isVisible = type == ListType.EMPTY
        errorText.isVisible = type == ListType.NO_INTERNET || type == ListType.SERVER_ERROR
        errorButton.isVisible = errorText.isVisible
        // The message is set for every type, even when errorText is hidden.
        errorText.setText(
            if (type == ListType.NO_INTERNET) com.torleno.islearn.coreres.R.string.no_internet_connection
            else com.torleno.islearn.coreres.R.string.no_connection_to_server
        )
        selectedItems.isVisible = selectedCount > 0
        emptySelectedItemsText.isVisible = selectedCount == 0
        footer.isEnabled = selectedCount > 0
    }
}
