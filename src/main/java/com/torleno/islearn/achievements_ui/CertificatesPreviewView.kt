/*
 * Shows a horizontally scrolling, start-snapping list of certificate previews with a show-more
 * control, all driven by the CertificatesPreviewState passed to update. The binding is created in
 * onFinishInflate, so the view must be inflated from XML before update or any other override uses
 * it. Each time the view is attached, the snap helper and adapter are wired to the RecyclerView,
 * and the snap helper is released on detach. Saved state keeps the first visible item position
 * next to the superclass state, so the scroll position survives recreation.
 */
package com.torleno.islearn.achievements_ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements_ui.databinding.ViewCertificatesPreviewBinding
import com.torleno.islearn.achievements_ui.profileItems.ItemCertificatePreview
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.adapters.StartSnapHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CertificatesPreviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Only assigned in onFinishInflate, and every other method reads it, so a view built in code
     * without that callback fails on first access.
     */
    private lateinit var mBinding: ViewCertificatesPreviewBinding
    private val mAdapter = GroupAdapter<GroupieViewHolder>()
    private val mSnapHelper = StartSnapHelper()

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = ViewCertificatesPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SnapHelper refuses to attach while another fling listener is set, so clearing it first
        // keeps repeated attaches from throwing.
        mBinding.recyclerView.onFlingListener = null
        mSnapHelper.attachToRecyclerView(mBinding.recyclerView)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the snap helper's listeners so that the next onAttachedToWindow can attach it
        // again.
        mSnapHelper.attachToRecyclerView(null)
    }

    fun update(certificatePreviewState: CertificatesPreviewState) {
        when (certificatePreviewState) {
            is CertificatesPreviewState.Empty -> {
                // Undoes gone() from an earlier Disabled state; the ShowCertificates branch does
                // the same.
                visible()
                with(mBinding) {
                    descriptionEmpty.isVisible = true
                    showMore.isVisible = false
                    showMoreClickableArea.isVisible = false
                    // Drops items left from an earlier ShowCertificates state, and the listener is
                    // cleared so the hidden area cannot fire a stale callback.
                    mAdapter.update(emptyList())
                    showMoreClickableArea.setOnClickListener(null)
                }
            }
            is CertificatesPreviewState.ShowCertificates -> {
                visible()
                with(mBinding) {
                    descriptionEmpty.isVisible = false
                    showMore.isVisible = true
                    showMoreClickableArea.isVisible = true
                    // Only one item gets true for the last flag: with three certificates, indexes
                    // 0 and 1 get false and index 2 gets true.
                    mAdapter.update(certificatePreviewState.certificates.mapIndexed { index, cert ->
                        ItemCertificatePreview(
                            cert.id,
                            cert.contentTitle,
                            index == certificatePreviewState.certificates.lastIndex
                        ) {
                            certificatePreviewState.onOpenCertificate(
                                cert.id,
                                cert.dueDate,
                                cert.contentTitle
                            )
                        }
                    })
                    // The suffix is added only when more certificates exist than are shown. For
                    // example, othersCount 4 gives the label followed by " +4", and zero leaves
                    // the plain label.
                    if (certificatePreviewState.othersCount > 0) {
                        showMore.text =
                            "${resources.getText(R.string.show_more_achievements)} +${certificatePreviewState.othersCount}"
                    } else {
                        showMore.text = resources.getText(R.string.show_more_achievements)
                    }
                    showMoreClickableArea.setOnClickListener { certificatePreviewState.onShowMoreListener() }
                }
            }
            is CertificatesPreviewState.Disabled -> {
                gone()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            mBinding.recyclerView.scrollToPosition(state.getInt(VISIBLE_ITEM_KEY))
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // Any layout manager that is not a LinearLayoutManager saves position 0.
        val linearLayoutManager = mBinding.recyclerView.layoutManager
        val firstVisibleItemPosition =
            if (linearLayoutManager is LinearLayoutManager) {
                linearLayoutManager.findFirstVisibleItemPosition()
            } else {
                0
            }
        bundle.putInt(VISIBLE_ITEM_KEY, firstVisibleItemPosition)
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        return bundle
    }

    companion object {
        private const val VISIBLE_ITEM_KEY = "visible_item"
        private const val SUPER_STATE_KEY = "super_state"
    }

}
