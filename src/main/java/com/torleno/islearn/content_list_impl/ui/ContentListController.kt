/*
 * Binds a `RecyclerView` to a lazily built `NewContentListAdapter` and chooses its layout manager.
 * `init` must run first: it stores the click callbacks, attaches the adapter and decoration, and
 * picks a layout for phone or tablet. `update` later pushes items into the adapter. It returns
 * without doing anything if the view has no layout manager yet. After each submit it may swap the
 * phone layout between a two-column grid and a linear list, and it updates the shared decoration's
 * flags.
 */
package com.torleno.islearn.content_list_impl.ui

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListTabletSpanSizeLookup
import com.torleno.islearn.content_list_impl.ui.adapter.NewContentListAdapter
import com.torleno.islearn.corecontentui.ui.utils.ContentListItemDecoration
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem
import com.torleno.islearn.feature_content_list_api.IContentListController

import javax.inject.Inject

class ContentListController @Inject constructor(
    private val context: Context,
    private val pulseBannerExperimentController: IPulseBannerExperimentController
) : IContentListController {

    private val mItemDecoration: ContentListItemDecoration = ContentListItemDecoration()
    private val mRequestManager: RequestManager by uiLazy { Glide.with(context) }
    private var mOnClick: (Any) -> Unit = {}
    private var mOnLaunchClick: (Any) -> Unit = {}
    /**
     * The adapter gets wrapper lambdas rather than the callbacks themselves, so values assigned in
     * `init` take effect even if the adapter was created earlier. Before that, clicks hit the
     * no-op defaults.
     */
    private val mAdapter: NewContentListAdapter by uiLazy {
        NewContentListAdapter(
            glideRequest = mRequestManager,
            onClick = { mOnClick(it) },
            onLaunchClick = { mOnLaunchClick(it) },
            pulseBannerExperimentController = pulseBannerExperimentController,
        )
    }

    override fun init(
        recyclerView: RecyclerView,
        isCatalog: Boolean,
        onLaunchClick: (Any) -> Unit,
        onClick: (Any) -> Unit
    ) {
        // These must be set before any item can be clicked, because the adapter's wrappers read
        // these fields on every click.
        mOnClick = onClick
        mOnLaunchClick = onLaunchClick

        with(recyclerView) {
            setHasFixedSize(true)
            adapter = mAdapter
            itemAnimator = null

            val isPhone = resources.isPhoneLayout()

            // Phone layout: a catalog shows two columns, anything else shows a single list.
            if (isPhone) {
                layoutManager = if (isCatalog) {
                    GridLayoutManager(context, 2)
                } else {
                    LinearLayoutManager(context)
                }
            } else {
                // The column count comes from the full system display width, not the width of this
                // view.
                val columnsCount = MainGridHelper.getColumnsCount(
                    context,
                    Resources.getSystem().displayMetrics.widthPixels
                )
                layoutManager = GridLayoutManager(context, columnsCount).apply {
                    // Span sizes depend on the item at each position. `getOrNull` yields null for
                    // a position outside the current list, so no index exception is thrown.
                    spanSizeLookup = ContentListTabletSpanSizeLookup(columnsCount) { position ->
                        mAdapter.currentList.getOrNull(position)
                    }
                }
            }

            addItemDecoration(mItemDecoration)
        }
    }

    override fun update(recyclerView: RecyclerView, items: List<IBaseContentUiItem>) {
        val manager = recyclerView.layoutManager

        if (manager != null) {
            // Only `ContentListItem` entries reach the adapter. Any other `IBaseContentUiItem` is
            // dropped.
            mAdapter.submitList(items.filterIsInstance<ContentListItem>()) {
                // This is checked on the unfiltered `items`. An empty list gives true, so on a
                // phone an empty update switches to the two-column grid.
                val areAllItemsCatalogCategories = items.all { it is ContentListItem.CatalogCategory }
                val isPhone = recyclerView.resources.isPhoneLayout()

                // On a tablet the grid from `init` is kept unchanged.
                if (isPhone) {
                    val newLayoutManager = if (areAllItemsCatalogCategories) {
                        GridLayoutManager(recyclerView.context, 2)
                    } else {
                        LinearLayoutManager(recyclerView.context)
                    }

                    // The view gets a new manager only when its class differs, so a grid stays a
                    // grid instead of being replaced by a fresh instance on every update.
                    if (manager.javaClass != newLayoutManager.javaClass) {
                        recyclerView.layoutManager = newLayoutManager
                    }
                }

                // The decoration is shared across updates, so both flags are rewritten on every
                // submit, both on phone and tablet.
                mItemDecoration.hasLearningTracks = false
                mItemDecoration.isCatalogCategories = areAllItemsCatalogCategories
            }
        }
    }

}
