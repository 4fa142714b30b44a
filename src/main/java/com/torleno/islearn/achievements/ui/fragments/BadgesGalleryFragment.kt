/*
 * Shows badges as a horizontally scrolling gallery that opens at a position passed in the fragment
 * arguments. On view creation it reads that start position, builds an image request and then
 * observes the view model. Each emitted badge list rebuilds the adapter and layout manager at the
 * stored position before the items are set. An exit event is forwarded to the hosting context when
 * that context implements the exit listener.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.di.getBadgesGalleryViewModel
import com.torleno.islearn.achievements.ui.adapters.GalleryLayoutManager
import com.torleno.islearn.achievements.ui.adapters.ScaleTransformer
import com.torleno.islearn.achievements.ui.items.BadgeGalleryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import kotlinx.android.synthetic.main.fragment_badges_gallery.*

class BadgesGalleryFragment : BaseFragment() {

    companion object {

        const val BADGE_START_POSITION_KEY = "badge_start_position_key"

        /**
         * The position goes into the arguments bundle, where initStartPosition reads it back under
         * the same key.
         */
        fun newInstance(position: Int): BadgesGalleryFragment =
            BadgesGalleryFragment().apply {
                val args = Bundle()
                args.putInt(BADGE_START_POSITION_KEY, position)
                arguments = args
            }
    }

    interface IExitListener {
        fun onExit()
    }

    private val mViewModel by getBadgesGalleryViewModel()
    private val mItemAdapter = FastItemAdapter<BadgeGalleryItem>()

    private lateinit var mBadgeIconRequest: RequestBuilder<Drawable>
    private lateinit var mLayoutManager: GalleryLayoutManager

    private var mRecyclerViewPosition: Int = 0

    private var mExitListener: IExitListener? = null

    override val layoutRes: Int = R.layout.fragment_badges_gallery

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The as? cast leaves the listener null when the host does not implement IExitListener,
        // and exit() then does nothing.
        mExitListener = context as? IExitListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStartPosition()

        initImageLoader()

        subscribeToViewModel()
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so the fragment keeps no reference to a detached host.
        mExitListener = null
    }

    private fun initImageLoader() {

        mBadgeIconRequest =
            Glide.with(this).asDrawable().fitCenter()
    }

    private fun initStartPosition() {
        // Falls back to 0 when there are no arguments or no key; for example, newInstance(3)
        // yields 3.
        mRecyclerViewPosition = arguments?.getInt(BADGE_START_POSITION_KEY, mRecyclerViewPosition)
            ?: mRecyclerViewPosition
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.badges, ::updateList)

        viewObserveEvent(mViewModel.exitEvent, ::exit)
    }

    private fun updateList(badges: List<BadgeGalleryItem>) {
        // Runs on every badges emission, so the adapter and layout manager are rebuilt and
        // reattached at the original start position each time.
        setupAdapter(mRecyclerViewPosition)
        mItemAdapter.set(badges)
    }

    private fun exit() {
        mExitListener?.onExit()
    }

    private fun setupAdapter(startPos: Int) {
        // Tapping an item scrolls it smoothly into place, and returning true marks the click as
        // handled.
        rvBadgeGallery.adapter = mItemAdapter.withOnClickListener { _, _, _, position ->

            rvBadgeGallery.smoothScrollToPosition(position)
            true
        }
        // Clears any existing fling listener before the gallery's own fling settings are applied.
        rvBadgeGallery.onFlingListener = null
        rvBadgeGallery.setFlingAvailable(true)
        // The fling factor is a string resource parsed with toFloat(), so a non-numeric value
        // throws NumberFormatException.
        rvBadgeGallery.setFlingFactor(resources.getString(R.string.badge_gallery_fling_factor).toFloat())

        mLayoutManager = GalleryLayoutManager(context, RecyclerView.HORIZONTAL)
        mLayoutManager.setItemTransformer(ScaleTransformer())
        mLayoutManager.attach(rvBadgeGallery, startPos)
    }
}
