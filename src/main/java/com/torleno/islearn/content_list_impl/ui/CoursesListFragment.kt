/*
 * Binds the content list layout to the parent screen's view model. The injected controller owns
 * the recycler view, while refresh, the open-catalog button and the empty state follow slices of
 * the view model's state. The view model is never stored: it is read from the parent
 * ContentListFragment on each access, so this fragment only works as a child of that fragment.
 * Injection in onCreate comes before onViewCreated, so the controller is set by the time init is
 * called.
 */
package com.torleno.islearn.content_list_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.presentation.ContentListViewModel
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.FragmentCoursesListTemplateBinding
import javax.inject.Inject

/**
 * The list of a content list screen, shown inside ContentListFragment from its view model: the
 * learner's courses of the selected tab, or a catalog category's courses.
 */
open class CoursesListFragment : BaseFragment(R.layout.fragment_courses_list_template) {

    /**
     * Set by the content list component in onCreate; because it is lateinit, reading it any
     * earlier throws.
     */
    @Inject
    lateinit var contentListController: ContentListController

    /**
     * The parent is cast on every access, so a parent of any other type throws ClassCastException,
     * and so does a fragment with no parent.
     */
    protected val viewModel: ContentListViewModel
        get() = (requireParentFragment() as ContentListFragment).viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the field is already set for every later
        // lifecycle callback.
        IContentListComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCoursesListTemplateBinding.bind(view)
        // Held in a local so the method references and lambdas below all bind to one instance
        // instead of repeating the parent cast.
        val viewModel = viewModel
        // Fixed once, from the state at view creation. A later change of list type in the state
        // neither re-inits the controller nor changes which empty text is chosen.
        val isCatalog = viewModel.CurrentState.contentListType is ContentListType.Catalog
        contentListController.init(
            binding.contentListRecyclerView,
            isCatalog = isCatalog,
            onLaunchClick = viewModel::onLaunchClick,
            onClick = viewModel::onContentClick,
        )
        binding.layout.setOnRefreshListener { viewModel.onRefresh() }
        binding.openCatalogButton.setOnClickListener { viewModel.onOpenCatalogCourses() }
        // The controller receives the same recycler view it was bound to in init.
        viewModel.state.render({ it.items }) { contentListController.update(binding.contentListRecyclerView, it) }
        viewModel.state.render({ it.isRefreshing }) { binding.layout.isRefreshing = it }
        viewModel.state.render({ it }) { state ->
            binding.progressBar.isVisible = state.screenType == ContentListState.ScreenType.Loading && !state.isRefreshing
            binding.emptyListLayout.isVisible = state.screenType == ContentListState.ScreenType.Empty
            binding.emptyListImage.isVisible = state.isEmptyListImageEnabled
            // isCatalog is checked first. For example, a catalog list whose state still has
            // ASSIGNED selected gives false, so the button stays hidden.
            val isAssigned = !isCatalog && state.coursesTabsState.selectedFilter == CoursesFilter.ASSIGNED
            binding.openCatalogButton.isVisible = isAssigned
            // The order matters: catalog first, then assigned. Anything else, such as the
            // completed tab, gets the no-completed text.
            binding.emptyViewText.setText(
                when {
                    isCatalog -> CoreResR.string.no_catalog
                    isAssigned -> CoreResR.string.no_courses_open_catalog
                    else -> CoreResR.string.no_completed
                }
            )
        }
    }
}
