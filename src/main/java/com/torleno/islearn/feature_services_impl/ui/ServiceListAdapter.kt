/*
 * Binds ServiceItem rows to inflated ItemServiceBinding views and sends user actions back through
 * onAcceptAction. A full bind sets the title, the host text, the open listener and the
 * description. It then passes the item's expand state to expandableTextView, with a callback that
 * sends ChangeExpandedState for that item's id. A bind with payloads refreshes only the fields
 * named by Diff entries and leaves the expand state as it is.
 */
package com.torleno.islearn.feature_services_impl.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_services_impl.databinding.ItemServiceBinding
import com.torleno.islearn.feature_services_impl.presentation.ServiceListAction
import java.net.URL

class ServiceListAdapter(
        private val onAcceptAction: (ServiceListAction) -> Unit
) : ListAdapter<ServiceItem, ServiceListAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    /**
     * The callbacks capture this item's id and url, so a reused holder reports for the item bound
     * to it most recently.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        setTitle(binding, item.title)
        setUrl(binding, item.url)
        setDescription(binding, item.description)

        binding.expandableTextView.initView(
                item.isExpanded,
                onSaveExpandState = { isExpand ->
                    onAcceptAction(ServiceListAction.ChangeExpandedState(item.id, isExpand))
                }
        )
    }

    /**
     * Every payload that is a List is read. Its Diff entries refresh single
     * fields; a URL entry also resets the open listener, and the expand state from the last full
     * bind stays as it was.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base class falls back to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)

            val binding = holder.binding

            // Payload objects that are not lists are ignored, and if no list is present nothing is
            // updated. Lists are merged, so [[TITLE], [TITLE, URL]] sets the title twice and the
            // url once.
            if (payloads.any { it is List<*> }) {
                val payload = payloads.filterIsInstance<List<*>>().flatten()
                payload.forEach {
                    when (it) {
                        Diff.TITLE -> setTitle(binding, item.title)
                        Diff.URL -> setUrl(binding, item.url)
                        Diff.DESCRIPTION -> setDescription(binding, item.description)
                    }
                }
            }
        }
    }

    private fun setTitle(binding: ItemServiceBinding, title: String) {
        binding.titleView.text = title
    }

    // Shows only the host, or the raw string if it is not a valid URL; the open button opens url
    private fun setUrl(binding: ItemServiceBinding, url: String) {
        // A string the URL constructor rejects, such as one with no protocol, is shown unchanged.
        // The tablet button takes the click when the binding has one; otherwise the button inside
        // expandableTextView takes it, and if both are null no listener is set.
        binding.urlView.text = runCatching { URL(url).host }.getOrElse { url }
        (binding.openButtonOnTablet
                ?: binding.expandableTextView.openButton)?.setOnClickListener {
            onAcceptAction(ServiceListAction.OpenLink(url))
        }
    }

    private fun setDescription(binding: ItemServiceBinding, description: String) {
        // The text is trimmed here, and the view hides its TextView when the result is blank.
        binding.expandableTextView.update(description.trim())
    }

    /**
     * Holds the binding, so binds reach the row's views without looking them up.
     */
    class ViewHolder(val binding: ItemServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
