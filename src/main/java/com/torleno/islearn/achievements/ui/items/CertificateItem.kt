package com.torleno.islearn.achievements.ui.items

import android.view.View
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.ui.adapters.CertificateViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Certificate row showing a course title and a date.
 */
class CertificateItem(val id: Long, val courseTitle: String, val date: String) :
    AbstractItem<CertificateViewHolder>() {

    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_certificate_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_certificate

    override fun getViewHolder(view: View): CertificateViewHolder {
        return CertificateViewHolder(view)
    }

    /**
     * Views come from the CertificateViewHolder fields rather than findViewById lookups on each
     * bind.
     */
    override fun bindView(holder: CertificateViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.tvCertDate.text = date
        holder.tvCertTitle.text = courseTitle
    }
}
