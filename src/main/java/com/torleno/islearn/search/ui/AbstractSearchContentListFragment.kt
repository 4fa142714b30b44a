/*
 * Shows one tab of search results by sharing the parent fragment's SearchViewModel. After
 * injection in onAttach, onViewCreated hands the list to the content-list controller with click
 * callbacks, then redraws on each state. Results for the tab fill the list, an empty result shows
 * a not-found stub, and no result yet hides both. A click on a removed course asks before
 * deleting, and the two concrete classes only choose the tab.
 */
package com.torleno.islearn.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_content_list_api.IContentListController
import com.torleno.islearn.feature_knowledge_base_impl.R as KnowledgeBaseR
import com.torleno.islearn.feature_search_impl.R
import com.torleno.islearn.search.di.ISearchComponent
import com.torleno.islearn.search.presentation.SearchTab
import com.torleno.islearn.search.presentation.SearchViewModel
import javax.inject.Inject

/**
 * A tab of the search's results, in the content list's rows; the search screen's view model holds
 * what it found.
 */
abstract class AbstractSearchContentListFragment : BaseFragment(R.layout.fragment_search_content_list_template) {

    /**
     * Filled in onAttach; it sets up the list in onViewCreated and receives each new result list.
     */
    @Inject
    lateinit var contentListController: IContentListController
    /**
     * Read on each state emission to choose whether the not-found stub shows an image.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    protected abstract val tab: SearchTab
    private val isCatalog get() = tab == SearchTab.CATALOG

    /**
     * Scoped to the parent fragment, so every tab under the same parent shares one view model and
     * one state.
     */
    private val mViewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ISearchComponent.get().viewModelFactory },
    )

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before any later lifecycle
        // step uses them.
        ISearchComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.contentList)
        val stub = view.findViewById<StubScreenComponent>(R.id.stubScreen)
        contentListController.init(
            recyclerView = list,
            isCatalog = isCatalog,
            onLaunchClick = { mViewModel.onLaunchClick(it, isCatalog) },
            onClick = ::onClick,
        )
        mViewModel.state.viewObserveWith { state ->
            val results = state.results(tab)
            // Null results, as before any search, are drawn as an empty list.
            contentListController.update(list, results.orEmpty())
            list.isVisible = !results.isNullOrEmpty()
            // The stub shows only for a finished search that found nothing; before a search, both
            // the list and the stub are hidden.
            view.findViewById<View>(R.id.stubScreenWrapper).isVisible = results != null && results.isEmpty()
            stub.setState(
                StubScreenState.Custom(
                    image = if (emptyListImageFeatureToggle.isEnabled) StubScreenState.Image.Visible(KnowledgeBaseR.drawable.ic_kb_search_empty) else StubScreenState.Image.Gone,
                    title = StubScreenState.Title.Visible(KnowledgeBaseR.string.KnowledgeBase_Search_NotFound_Title),
                    subtitle = StubScreenState.Subtitle.Visible(KnowledgeBaseR.string.KnowledgeBase_Search_NotFound_Subtitle),
                )
            )
        }
    }

    /** A course the portal took away is offered for removal; any other opens. */
    private fun onClick(item: Any) {
        // Confirming calls onDeleteContentItem, which removes the course and reruns the submitted
        // search so the list and counts refresh.
        if ((item as? UserContentItem)?.deleted == true) {
            AlertDialog.Builder(requireContext())
                .setMessage(CoreResR.string.content_deleted_text)
                .setPositiveButton(CoreResR.string.remove) { _, _ -> mViewModel.onDeleteContentItem(item.id) }
                .setNegativeButton(CoreResR.string.cancel, null)
                .show()
        } else {
            // Anything else, including items that are not a UserContentItem, goes to
            // onContentClick, which ignores values that are not a BaseContentItem.
            mViewModel.onContentClick(item, isCatalog)
        }
    }
}

class CoursesSearchListFragment : AbstractSearchContentListFragment() {
    override val tab = SearchTab.COURSES
}

class CatalogSearchListFragment : AbstractSearchContentListFragment() {
    override val tab = SearchTab.CATALOG
}
