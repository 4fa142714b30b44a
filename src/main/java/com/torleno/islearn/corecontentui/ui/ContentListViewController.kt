/*
 * Binds a RecyclerView to a FastAdapter list of course, catalog, label and learning-track tiles.
 * setupView attaches the adapter, the click handlers, a layout manager chosen for phone or tablet,
 * the item decoration and a Glide scroll preloader; update then pushes each new
 * ContentListViewState by adjusting layout and decoration flags, refreshing the preload URLs and
 * rebuilding items through asAdapterItems. The layout flag, the catalog-categories cache, the span
 * lookup and both adapters are shared between these calls. Layout and scroll calls do nothing
 * until setupView has stored a RecyclerView, and onDestroyView drops that reference again.
 */
package com.torleno.islearn.corecontentui.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Display
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.corecontentui.ui.adapters.ContentListDiffCallback
import com.torleno.islearn.corecontentui.ui.adapters.LearningTracksSpanSizeLookup
import com.torleno.islearn.corecontentui.ui.fastadapter.AbstractContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.LearningTracksAdapter
import com.torleno.islearn.corecontentui.ui.fastadapter.RecentContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.emptytile.EmptyTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.emptytile.LabelTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState
import com.torleno.islearn.corecontentui.ui.utils.ContentListItemDecoration
import com.torleno.islearn.corecontentui.ui.utils.LearningTracksListTabletItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil

/**
 * Contains the logic associated with manipulating [RecyclerView] and its [androidx.recyclerview.widget.RecyclerView.Adapter]
 */
class ContentListViewController(
  learningTrackFeatureToggle: ILearningTrackFeatureToggle,
  private val context: Context,
  private val display: Display,
  private val onChangeLearningTrackRecyclerViewPosition: (Parcelable?) -> Unit
) {

  // The main RecyclerView responsible for displaying the course list
  private var mContentRecyclerView: RecyclerView? = null

  // The horizontal padding between the RecyclerView items
  val horizontalPadding: Int = MainGridHelper.getMargin(context)

  // The object responsible for loading thumbnails into views
  private val mGlideRequests: RequestManager = Glide.with(context.applicationContext)

  /**
   * Last isCatalogCategories value applied on phone; it stays null until the first update, so that
   * first update always sets a layout manager, and setupView reuses it to keep a 2-column grid
   * after the view is recreated.
   */
  private var mIsCatalogCategoriesFlagCache: Boolean? = null

  // The adapter that contains all the course and learning track items
  private val mAdapter: FastItemAdapter<AbstractContentListItem<*>> = FastItemAdapter<AbstractContentListItem<*>>().apply {
    // Stable ids let RecyclerView match views to items across updates using each item's
    // identifier.
    setHasStableIds(true)
  }

  /**
   * Kept for the controller's lifetime and handed to every LearningTracksListContentListItem, so
   * the horizontal track list keeps one adapter across rebuilds.
   */
  private val mLearningTracksAdapter = LearningTracksAdapter(context, display, learningTrackFeatureToggle)

  private val mDiffCallback = ContentListDiffCallback()

  /**
   * Lazy, so the width is read from the display on first use and then kept for the controller's
   * lifetime.
   */
  private val mDisplayWidth by lazy {
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    displayMetrics.widthPixels
  }

  /**
   * One fit-center request builder shared by every tile that loads a thumbnail.
   */
  private val mThumbnailRequest: RequestBuilder<Drawable> = mGlideRequests.asDrawable().fitCenter()

  private val mPreloadModelProvider = UrlPreloadModelProvider(mGlideRequests)

  private val mItemDecoration = ContentListItemDecoration()
  private val mLearningTracksDecoration = LearningTracksListTabletItemDecoration()

  private val mTabletSpanSizeLookup = LearningTracksSpanSizeLookup()

  /**
   * Read again in setupView because the layout class can differ when the view is recreated.
   */
  private var mIsPhoneLayout = context.isPhoneLayout()

  fun setupView(contentRecyclerView: RecyclerView, onClick: (UserContentItem) -> Unit) {
    mIsPhoneLayout = context.isPhoneLayout()
    mContentRecyclerView = contentRecyclerView
    mContentRecyclerView?.setHasFixedSize(true)
    // Handle user clicking on a tile with a course, learning track, or learning path item
    mContentRecyclerView?.adapter = mAdapter.withOnClickListener { _, _, item, _ ->
        val contentItem = item.asContentTile()?.uiItem?.contentItem
                ?: item.asCatalogCategory()?.uiItem?.contentItem

        // Returns true, consuming the click, only when the item resolves to a content tile or
        // catalog category; other items return false.
        contentItem?.also(onClick) != null
    }.withOnLongClickListener { _, _, _, _ ->
      // Needed to disable long click by user
      return@withOnLongClickListener true
    }

    if (mIsPhoneLayout) {
      // A null cache means no update has run yet, which gives the single-column list.
      mContentRecyclerView?.layoutManager = if (mIsCatalogCategoriesFlagCache == true) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    } else {
      val columnsCount = MainGridHelper.getColumnsCount(context, mDisplayWidth)
      // The span lookup needs the column count to size big, wide and full-row items.
      mTabletSpanSizeLookup.setColumnCount(columnsCount)
      mContentRecyclerView?.layoutManager = GridLayoutManager(context, columnsCount).apply {
        spanSizeLookup = mTabletSpanSizeLookup
      }
      (mContentRecyclerView?.itemAnimator as? SimpleItemAnimator)?.run {
        // Disables move animations on the tablet grid so reordered tiles jump straight to their
        // new cells.
        moveDuration = 0L
      }
    }

    mContentRecyclerView?.addItemDecoration(mItemDecoration)

    // Add image pre-loading into the list
    val preloader = RecyclerViewPreloader(
      mGlideRequests,
      mPreloadModelProvider,
      ViewPreloadSizeProvider(),
      PRELOAD_AHEAD_ITEMS
    )
    // The preloader asks mPreloadModelProvider for URLs as the list scrolls and fetches
    // PRELOAD_AHEAD_ITEMS ahead.
    mContentRecyclerView?.addOnScrollListener(preloader)
  }

  fun update(viewState: ContentListViewState, checkDiff: Boolean) {
    if (mIsPhoneLayout) {
      // The layout manager is replaced only when the flag changes, because a new manager discards
      // the current scroll position.
      if (mIsCatalogCategoriesFlagCache != viewState.isCatalogCategories) {
        mContentRecyclerView?.layoutManager = if (viewState.isCatalogCategories) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        mIsCatalogCategoriesFlagCache = viewState.isCatalogCategories
      }
    } else {
      mTabletSpanSizeLookup.setHasLearningTracks(viewState.hasLearningTracks)
      // A unique first item applies only when a big first tile is wanted and sort order comes from
      // the server.
      mTabletSpanSizeLookup.uniqueFirstItemInSmartSort =
        viewState.isFirstItemAsBigTile && viewState.sortType == SortTypeViewState.SERVER
    }
    mItemDecoration.setHasLearningTracks(viewState.hasLearningTracks)
    mItemDecoration.setCatalogCategories(viewState.isCatalogCategories)
    mItemDecoration.setUniqueFirstItemInSmartSort(
      viewState.isFirstItemAsBigTile && viewState.sortType == SortTypeViewState.SERVER
    )
    // Preload URLs are replaced on every update, one per course in list order.
    mPreloadModelProvider.urlList = viewState.courses.map { courseViewState ->
      courseViewState.uiItem.contentItem.thumbUrl.forceHttps()
    }

    // The diff path dispatches item-level changes, with move detection only on phone, and pushes
    // track data into the shared adapter; the other path swaps the whole list.
    if (checkDiff) {
      FastAdapterDiffUtil.set(mAdapter,
        asAdapterItems(viewState),
        mDiffCallback,
        mIsPhoneLayout
      )
      mLearningTracksAdapter.update(viewState.learningTracks)

    } else {
      mAdapter.setNewList(asAdapterItems(viewState))
    }
  }

  /*
 * Scrolls to the item at the given position unless it is already completely visible
 * */
  fun scrollToItem(position: Int) {
    val layoutManager = mContentRecyclerView?.layoutManager as? LinearLayoutManager
    val targetItem = position
    // Example: with items 3 to 7 fully visible, position 5 leaves the list alone and position 9
    // scrolls. Position 0 or below, or a layout manager that is not a LinearLayoutManager, always
    // scrolls.
    val isTargetItemNotVisible = !(targetItem > 0 &&
      layoutManager != null &&
      layoutManager.findFirstCompletelyVisibleItemPosition() <= targetItem &&
      layoutManager.findLastCompletelyVisibleItemPosition() >= targetItem
      )

    if (isTargetItemNotVisible) mContentRecyclerView?.scrollToPosition(targetItem)
  }

  fun clearList() {
    mAdapter.clear()
    // Forces a full rebind after the clear; removeAllViewsInLayout then detaches existing children
    // at once.
    mAdapter.notifyDataSetChanged()
    mContentRecyclerView?.removeAllViewsInLayout()
  }

  fun hideAndClearList() {
    // The list is hidden before its contents are cleared.
    mContentRecyclerView?.run { visibleIfOrGone(false) }
    clearList()
  }

  /**
   * Null when no RecyclerView or layout manager is attached.
   */
  fun getInstanceState(): Parcelable? = mContentRecyclerView?.layoutManager?.onSaveInstanceState()

  fun restoreInstanceState(state: Parcelable?) {
    mContentRecyclerView?.layoutManager?.onRestoreInstanceState(state)
  }

  /**
   * Only the view reference is dropped; adapters, decorations and Glide requests stay with the
   * controller for a later setupView.
   */
  fun onDestroyView() = let { mContentRecyclerView = null }

  private fun asAdapterItems(viewState: ContentListViewState): List<AbstractContentListItem<*>> {
    // Phone catalog categories are shown as category tiles alone, with no learning tracks, labels
    // or padding tiles.
    if (viewState.isCatalogCategories && mIsPhoneLayout) return viewState.courses.map { state ->
      CatalogCategoryPhoneContentListItem(state.uiItem, mThumbnailRequest)
    }

    // && binds tighter than ||: true on a phone in portrait, or on a tablet with server sort. A
    // phone in landscape gives false.
    val isSmartSortOnTablet = context.isPhoneLayout() && !context.isLandscape() ||
      viewState.sortType == SortTypeViewState.SERVER && context.isTabletLayout()
    val isSmartSort = viewState.isFirstItemAsBigTile && isSmartSortOnTablet

    return mutableListOf<AbstractContentListItem<*>>().apply {
      // The learning tracks row goes first when present; it is marked invisible when there are no
      // courses.
      if (viewState.hasLearningTracks) {
        add(
          LearningTracksListContentListItem(
            isLearningTracksVisible = viewState.courses.isNotEmpty(),
            learningTracksViewState = viewState.learningTracks,
            onScrollChangeListener = ::onScrollChangeListener,
            learningTracksRecyclerViewPosition = viewState.learningTracksRecyclerViewPosition,
            learningTracksAdapter = mLearningTracksAdapter,
            learningTracksItemDecoration = mLearningTracksDecoration
          )
        )
      }

      // Course index of the first catalog-enrollment course that gets the label, or null if none
      // qualifies.
      var catalogCardIndex: Int? = null
      var hasCategoryLabel = false
      viewState.courses.forEachIndexed { index, courseViewState ->
        val isFirstItem = index == 0
        var updatedCourseViewState = courseViewState

        // At most one course is labelled: the first catalog-enrollment course after index 0, and
        // only when the view state asks for the label.
        val shouldAddCatalogLabel = !hasCategoryLabel &&
          !isFirstItem &&
          updatedCourseViewState.uiItem.contentItem.hasCatalogEnrollmentType() &&
          viewState.hasCategoryCoursesLabel

        if (shouldAddCatalogLabel) {
          updatedCourseViewState = updatedCourseViewState.copy(hasCategoryCoursesLabel = true)
        }

        if (shouldAddCatalogLabel) {
          catalogCardIndex = index
          hasCategoryLabel = true
        }

        // Under smart sort the first course becomes a big recent tile; otherwise it is a wide
        // course tile.
        if (isFirstItem && isSmartSort) {
          add(
            RecentContentListItem(updatedCourseViewState, mThumbnailRequest)
          )
        } else {
          add(
            CourseTileContentListItem(
              updatedCourseViewState,
              mThumbnailRequest,
              // wide tile for the first item when it is not shown as a big tile
              useWideTile = isFirstItem && !isSmartSort
            )
          )
        }
      }
      // Padding and a label row are inserted only on tablet with server sort, once a labelled
      // course was found.
      if (catalogCardIndex != null &&
        viewState.sortType == SortTypeViewState.SERVER &&
        context.isTabletLayout() &&
        viewState.hasCategoryCoursesLabel
      ) {
        addEmptyItems(this, catalogCardIndex!!, isSmartSort)
      }
    }
  }

  /**
   * Pads the current grid row with empty tiles, then inserts a label tile followed by columnsCount
   * - 1 empty tiles so the label fills its own row.
   */
  private fun addEmptyItems(list: MutableList<AbstractContentListItem<*>>, catalogCardIndex: Int, isBigFirstTile: Boolean) {
    val columnsCount = MainGridHelper.getColumnsCount(context, mDisplayWidth)
    // A big first tile takes columnsCount - 1 extra cells, which shifts the column where the
    // labelled course would fall.
    val spaceSize = if (isBigFirstTile) columnsCount - 1 else 0
    // Example: 4 columns, big first tile (spaceSize 3), index 2 gives (3 + 2 + 4) % 4 = 1, so 3
    // empty tiles. When the remainder is 0 a full row of columnsCount empty tiles is added.
    val neededEmptyItemsNumber = columnsCount - (spaceSize + catalogCardIndex + columnsCount) % columnsCount

    (0 until neededEmptyItemsNumber).forEach { _ -> list.add(catalogCardIndex, EmptyTileContentListItem()) }

    // The label follows the empty tiles inserted in front of the labelled course.
    val labeledCardIndex = catalogCardIndex + neededEmptyItemsNumber
    list.add(labeledCardIndex, LabelTileContentListItem())

    (0 until columnsCount - 1).forEach { _ -> list.add(labeledCardIndex + 1, EmptyTileContentListItem()) }
  }

  /**
   * Passes the learning tracks list scroll state to the owner so it can be stored and restored.
   */
  private fun onScrollChangeListener(position: Parcelable) {
    onChangeLearningTrackRecyclerViewPosition(position)
  }

  companion object {
    // Number of items prefetched by Glide
    private const val PRELOAD_AHEAD_ITEMS = 6
  }

  /**
   * Provides list of URLs to [RecyclerViewPreloader]
   */
  private class UrlPreloadModelProvider(
    private val glideRequests: RequestManager
  ) : ListPreloader.PreloadModelProvider<String> {

    /**
     * Set by update from the current courses; empty until the first update.
     */
    var urlList: List<String> = emptyList()

    /**
     * Loads each URL with HTTPS enforced, matching the thumbnail requests of the tiles.
     */
    override fun getPreloadRequestBuilder(url: String): RequestBuilder<Drawable> {
      return glideRequests.load(url.forceHttps())
    }

    /**
     * Returns the full URL list for any position, so the preloader receives every course URL each
     * time it asks.
     */
    override fun getPreloadItems(position: Int): List<String> {
      return urlList
    }
  }
}
