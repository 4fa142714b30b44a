/*
 * Renders a certificates preview block from a CertificatesPreviewState. The block is hidden
 * entirely when disabled, shows an empty message when there are no certificates, or shows a
 * freshly rebuilt list of certificate rows with a show-more control. The layout is inflated into
 * this FrameLayout once XML inflation finishes. Each update call redraws everything from the given
 * state, so callers pass the full state rather than changes.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements_ui.R
import com.torleno.islearn.achievements_ui.resources.CertificateStatusHelper
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerCertificatePreviewBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ViewLearnerCertificatesPreviewBinding

class LearnerCertificatesPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewLearnerCertificatesPreviewBinding

    /**
     * update reads binding, which is lateinit and set only here, so it must not run before this
     * view has finished inflating.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewLearnerCertificatesPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun update(state: CertificatesPreviewState) {
        when (state) {
            CertificatesPreviewState.Disabled -> {
                // Only this view is hidden; the visibility of its children is left as the last
                // state set it.
                gone()
            }
            CertificatesPreviewState.Empty -> {
                visible()
                binding.emptyView.visibility = View.VISIBLE
                binding.contentView.visibility = View.GONE
                // Drops any listener left by an earlier ShowCertificates state, so the empty block
                // cannot still open more.
                binding.showMoreClickableArea.setOnClickListener(null)
            }
            is CertificatesPreviewState.ShowCertificates -> {
                visible()
                binding.emptyView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(context)
                // Old rows are removed first; without this, each update would append a second copy
                // of the list.
                binding.certificatesList.removeAllViews()
                state.certificates.forEach { certificatePreview ->
                    val itemBinding = ItemLearnerCertificatePreviewBinding.inflate(inflater)
                    itemBinding.title.text = certificatePreview.contentTitle
                    itemBinding.description.text = CertificateStatusHelper.getStatus(context, certificatePreview)
                    binding.certificatesList.addView(itemBinding.root)
                }
                // With othersCount 3 the label becomes the show-more string followed by " +3"; at
                // zero or below, only the plain string is shown.
                binding.showMore.text = if (state.othersCount > 0) {
                    resources.getText(R.string.show_more_achievements).toString() + " +${state.othersCount}"
                } else {
                    resources.getString(R.string.show_more_achievements)
                }
                binding.showMoreClickableArea.setOnClickListener { state.onShowMoreListener() }
            }
        }
    }
}
