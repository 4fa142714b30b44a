/*
 * Shows a preview of certificates in a snapping list, switched by update between an empty view and
 * content. The layout is inflated into the view itself once XML inflation finishes, and the snap
 * helper and adapter are wired to the list on each window attach. update fills one long-lived
 * adapter, while the save and restore overrides keep the first visible position in a Bundle
 * wrapped around the parent's state.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.adapters.StartSnapHelper
import com.torleno.islearn.feature_account_impl.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.view_certificates_preview.view.*

class CertificatesPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Lives as long as the view and is set on the list again at each attach, so items from update
    // survive a detach and reattach.
    private val mAdapter = GroupAdapter<GroupieViewHolder>()
    private val mSnapHelper = StartSnapHelper()

    // Runs only when this view is itself inflated from XML; the synthetic child references used
    // below resolve only after this inflation.
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_certificates_preview, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so it is
        // cleared before the helper is attached on each attach.
        recyclerView.onFlingListener = null
        mSnapHelper.attachToRecyclerView(recyclerView)

        recyclerView.adapter = mAdapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null unhooks the helper from the list; onAttachedToWindow hooks it up again.
        mSnapHelper.attachToRecyclerView(null)
    }

    fun update(viewState: CertificatesPreviewViewState) {
        when (viewState) {
            CertificatesPreviewViewState.Empty -> {
                emptyView.visible()
                contentView.gone()
                // Drops the earlier tap handler, so tapping the empty preview does nothing.
                showMoreClickableArea.setOnClickListener(null)
            }
            is CertificatesPreviewViewState.ShowCertificates -> {
                emptyView.gone()
                contentView.visible()
                mAdapter.update(viewState.certificates)
                // With othersCount 5 the label reads the string followed by " +5"; zero or a
                // negative count leaves the bare string.
                if (viewState.othersCount > 0) {
                    val title = resources.getText(R.string.show_more_achievements)
                    showMore.text = "${title} +${viewState.othersCount}"
                } else {
                    showMore.setText(R.string.show_more_achievements)
                }
                // Each ShowCertificates state replaces the listener, so a tap calls the callback
                // of the latest state.
                showMoreClickableArea.setOnClickListener { viewState.onClickListener.invoke() }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle is unpacked as this view's format: the saved position is scrolled to and
        // the wrapped parent state goes to super; any other state goes to super unchanged.
        when (state) {
            is Bundle -> {
                recyclerView.scrollToPosition(state.getInt(VISIBLE_ITEM_KEY))
                state.getParcelable<Parcelable>(SUPER_STATE_KEY).let {
                    super.onRestoreInstanceState(it)
                }
            }
            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            // Falls back to 0 when the list has no LinearLayoutManager.
            val index =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0
            putInt(VISIBLE_ITEM_KEY, index)
            putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        }

    companion object {
        private const val VISIBLE_ITEM_KEY = "visible_item"
        private const val SUPER_STATE_KEY = "super_state"
    }
}
