/*
 * Base screen for content info pages. Subclasses provide the layout and the download, delete and
 * stop actions, and call initToolbar, updateTitle and updateMenuView. Menu state flows one way:
 * updateMenuView stores the data and invalidates the menu. onCreateOptionsMenu then inflates and
 * caches the items only for non-empty data, and onPrepareOptionsMenu applies visibility and
 * progress. Delete and stop go through a confirmation popup before the abstract callbacks run.
 */
package com.torleno.islearn.contentinfo.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.tools.ContentInfoAppBarAnimationHelper
import com.torleno.islearn.contentinfo.ui.view.title.TitleView
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.DownloadPopupMenu
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.ui.view.DonutProgress

import org.jetbrains.anko.sdk27.coroutines.onClick

abstract class ContentInfoActivity(@LayoutRes layoutRes: Int) : CompositeActivity(layoutRes) {
    companion object {
        private const val NO_FLAGS: Int = 0
    }

    /**
     * Assigned only in initToolbar; reading it before that call throws because it is lateinit.
     */
    protected lateinit var appBarAnimationHelper: ContentInfoAppBarAnimationHelper
        private set

    /**
     * Cached menu items stay null until the menu is inflated with non-empty data, so the safe
     * calls below do nothing before that.
     */
    private var mDeleteMenuItem: MenuItem? = null
    private var mDownloadMenuItem: MenuItem? = null
    private var mCancelMenuItem: MenuItem? = null

    private var mMenuProgress: DonutProgress? = null

    private var mMenuData: ContentInfoMenuData? = null

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        initView()
    }

    protected open fun initView() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With null or empty data the info menu is not inflated at all.
        if (mMenuData == null || mMenuData!!.isEmpty()) return super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_info, menu)
        mDeleteMenuItem = menu.findItem(R.id.action_remove)
        mDownloadMenuItem = menu.findItem(R.id.action_download)
        mCancelMenuItem = menu.findItem(R.id.action_stop)

        // The stop item uses a custom action view holding a donut progress, so clicks on that view
        // are wired by hand to reach the item handling.
        mCancelMenuItem?.setActionView(R.layout.lay_menu_progress)
        mCancelMenuItem?.actionView?.setOnClickListener {
            mCancelMenuItem?.let {
                menu.performIdentifierAction(it.itemId, NO_FLAGS)
            }
        }
        // Cached so onPrepareOptionsMenu can push the download progress into it on each refresh.
        mMenuProgress = mCancelMenuItem?.actionView?.findViewById(R.id.menuProgressIcon)

        mCancelMenuItem?.actionView?.onClick {
            mCancelMenuItem?.let {
                onOptionsItemSelectedImpl(it)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs after every invalidateOptionsMenu; does nothing while no menu data has been set.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mMenuData?.let { menuData ->
            mDeleteMenuItem?.isVisible = menuData.deleteMenuItemVisible

            mDownloadMenuItem?.isVisible = menuData.downloadMenuItemVisible

            mCancelMenuItem?.isVisible = menuData.progressMenuItemVisible
            mMenuProgress?.progress = menuData.downloadProgress
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = onOptionsItemSelectedImpl(item)

    /**
     * Storing before invalidating matters, because the framework's prepare pass reads mMenuData to
     * set visibility and progress.
     */
    protected open fun updateMenuView(menuData: ContentInfoMenuData?) {
        mMenuData = menuData
        invalidateOptionsMenu()
    }

    /**
     * Only home returns true; download, remove and stop return false after dispatching, so the
     * framework treats them as not consumed.
     */
    private fun onOptionsItemSelectedImpl(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_download -> {
                onDownload()
                false
            }
            R.id.action_remove -> {
                askToDelete()
                false
            }
            R.id.action_stop -> {
                askToStopDownload()
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * The popup is anchored to the view with the remove item's id; if no such view is found,
     * nothing is shown and onDelete never runs.
     */
    protected fun askToDelete() {
        val menu = DownloadPopupMenu(this, DownloadPopupMenu.Action.DELETE) { onDelete() }
        findViewById<View>(R.id.action_remove)?.let { menu.show(it) }
    }

    /**
     * onStopDownload runs only from the popup's callback, and the popup appears only while the
     * stop item's action view exists.
     */
    protected fun askToStopDownload() {
        val menu = DownloadPopupMenu(this, DownloadPopupMenu.Action.STOP) { onStopDownload() }
        mCancelMenuItem?.actionView?.let { menu.show(it) }
    }


    /**
     * Both titles are blanked so that only the dedicated title views show text. Subclasses must
     * call this before using appBarAnimationHelper.
     */
    protected fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_light)

        appBarAnimationHelper = ContentInfoAppBarAnimationHelper(
                findViewById(R.id.appBarLayout),
                findViewById(R.id.toolbar),
                findViewById(R.id.toolbar_title),
                findViewById(R.id.titleView),
                findViewById(R.id.progressWidget),
                findViewById(R.id.statusBlock),
                findViewById(R.id.appBarContentContainer))

        // The separate toolbar title is visible only on tablet layouts, matching where updateTitle
        // writes the text.
        findViewById<TextView>(R.id.toolbar_title).visibility = if (isTabletLayout) View.VISIBLE else View.GONE
    }

    // region common-implementations

    protected abstract fun onDownload()

    protected abstract fun onDelete()

    protected abstract fun onStopDownload()

    /**
     * Waiting clears the text. Tablets write it to the toolbar_title view and phones to the
     * toolbar itself, while TitleView receives the full state in both cases.
     */
    protected fun updateTitle(state: TitleViewState) {
        val text = when (state) {
            is TitleViewState.ShowTitle -> state.title
            TitleViewState.Waiting -> ""
        }
        if (isTabletLayout) {
            findViewById<TextView>(R.id.toolbar_title).text = text
        } else {
            findViewById<Toolbar>(R.id.toolbar).title = text
        }
        findViewById<TitleView>(R.id.titleView).update(state)
    }
    // endregion
}
