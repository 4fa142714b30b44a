/*
 * Shows a learner's certificate previews in a RecyclerView through ListAdapter, which diffs each
 * new list against the old one. Rows are matched by id and redrawn when the previews are unequal.
 * Each row shows the content title and a status line built by CertificateStatusHelper, and a tap
 * reports the certificate id and title.
 */
package com.torleno.islearn.achievements.ui.certificates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.databinding.ItemLearnerCertificateBinding
import com.torleno.islearn.achievements.domain.certificates.CertificatePreview
import com.torleno.islearn.achievements_ui.resources.CertificateStatusHelper

class LearnerCertificatesAdapter(
    private val onClick: (certificateId: Long, title: String) -> Unit
) : ListAdapter<CertificatePreview, LearnerCertificatesAdapter.ViewHolder>(
    LearnerCertificatesDiffUtil
) {
    /**
     * Two previews with the same id are treated as the same row; contents are compared with
     * CertificatePreview's equals.
     */
    object LearnerCertificatesDiffUtil : DiffUtil.ItemCallback<CertificatePreview>() {
        override fun areItemsTheSame(
            oldItem: CertificatePreview,
            newItem: CertificatePreview
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CertificatePreview,
            newItem: CertificatePreview
        ) = oldItem == newItem
    }

    class ViewHolder(val binding: ItemLearnerCertificateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * The view is inflated without attaching to the parent, since the RecyclerView attaches
         * rows itself.
         */
        val view = inflater.inflate(R.layout.item_learner_certificate, parent, false)
        val binding = ItemLearnerCertificateBinding.bind(view)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        binding.title.text = item.contentTitle
        binding.description.text = CertificateStatusHelper.getStatus(binding.root.context, item)
        // The listener captures the item bound at this position, so a rebind replaces it with the
        // newer preview's id and title.
        binding.clickableArea.setOnClickListener { onClick(item.id, item.contentTitle) }
    }
}
