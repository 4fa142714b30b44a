/*
 * Draws one row of a user's certificates in a FastAdapter list, showing the course title and the
 * completion date as a short string. A new StringPreparer is built from the row's resources on
 * every bind.
 */
package com.torleno.islearn.achievements.ui.certificates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.databinding.ItemUserCertificateBinding
import com.torleno.islearn.achievements.utils.StringPreparer
import com.torleno.islearn.coreui.R
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Date

class UserCertificateItem(
    val id: Long,
    val courseTitle: String,
    val completionDate: Date?,
    val dueDate: Date?
) : AbstractItem<UserCertificateItem, UserCertificateItem.ViewHolder>() {
    override fun getType(): Int = R.id.fastadapter_certificate_item_id
    override fun getLayoutRes(): Int = com.torleno.islearn.achievements.R.layout.item_user_certificate

    override fun getViewHolder(view: View) = ViewHolder(ItemUserCertificateBinding.bind(view))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        val binding = holder.binding
        super.bindView(holder, payloads)

        // completionDate may be null and is passed to dateToShortString as is.
        binding.completionDate.text =
            StringPreparer(binding.root.resources).dateToShortString(completionDate)
        binding.title.text = courseTitle
    }

    class ViewHolder(val binding: ItemUserCertificateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
