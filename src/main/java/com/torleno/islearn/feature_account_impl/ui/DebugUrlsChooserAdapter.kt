/*
 * Shows a tappable list of section titles and URLs, some URLs with a tinted name badge, and
 * reports the tapped URL through the constructor callback. Each Item subclass carries its own
 * view-type constant. getItemViewType maps the item's class to that constant, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the item to the holder's bind. Every
 * URL holder shares the single onClick lambda given to the adapter.
 */
package com.torleno.islearn.feature_account_impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_account_impl.databinding.ItemDebugUrlsChooserTitleBinding
import com.torleno.islearn.feature_account_impl.databinding.ItemDebugUrlsChooserUrlBinding
import com.torleno.islearn.feature_account_impl.databinding.ItemDebugUrlsChooserUrlColoredBinding

internal class DebugUrlsChooserAdapter(
    private val onClick: (url: String) -> Unit
) : ListAdapter<DebugUrlsChooserAdapter.Item, DebugUrlsChooserAdapter.DebugUrlViewHolder>(DiffCallback) {

    /**
     * The type value is what DiffCallback compares and equals the view type getItemViewType
     * returns for the same subclass.
     */
    sealed class Item(val type: Int) {
        class Title(val title: String) : Item(TYPE_TITLE)
        class Url(val url: String) : Item(TYPE_URL)
        class UrlColored(val url: String, val color: Int, val name: String) :
            Item(TYPE_URL_COLORED)
    }

    /**
     * Common base so onBindViewHolder can call bind without knowing the concrete holder or item
     * kind.
     */
    internal abstract class DebugUrlViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Item)
    }

    internal class TitleViewHolder(private val binding: ItemDebugUrlsChooserTitleBinding) :
        DebugUrlViewHolder(binding.root) {

        override fun bind(item: Item) {
            // Holders are chosen by the item's class, so this early return only guards against a
            // mismatched item, which is then left unbound.
            if (item !is Item.Title)
                return
            binding.title.setText(item.title)
            // Clears any listener, so titles do nothing when tapped.
            binding.root.setOnClickListener(null)
        }
    }

    internal class UrlViewHolder(
        private val binding: ItemDebugUrlsChooserUrlBinding,
        val onClick: (url: String) -> Unit
    ) : DebugUrlViewHolder(binding.root) {

        override fun bind(item: Item) {
            if (item !is Item.Url)
                return
            binding.url.setText(item.url)
            // Rebinding replaces the listener, so a recycled row always reports the URL of its
            // current item.
            binding.root.setOnClickListener {
                onClick.invoke(item.url)
            }
        }
    }

    internal class UrlColoredViewHolder(
        private val binding: ItemDebugUrlsChooserUrlColoredBinding,
        val onClick: (url: String) -> Unit
    ) : DebugUrlViewHolder(binding.root) {

        override fun bind(item: Item) {
            if (item !is Item.UrlColored)
                return

            binding.url.setText(item.url)
            // The badge text is the name upper-cased, e.g. "stage" shows as "STAGE".
            binding.name.setText(item.name.uppercase())
            // The color is used as a color int to tint the badge's existing background drawable.
            binding.name.background.setTint(item.color)
            binding.root.setOnClickListener {
                onClick.invoke(item.url)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Item subclasses are plain classes, so == compares references: only the same instance
            // counts as unchanged content.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Any two items of the same kind count as the same item, e.g. two different Url
            // entries, so a swap is handled as a content change at that position.
            return oldItem.type == newItem.type
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Item.Title -> TYPE_TITLE
            is Item.Url -> TYPE_URL
            is Item.UrlColored -> TYPE_URL_COLORED
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DebugUrlViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_URL -> UrlViewHolder(
                ItemDebugUrlsChooserUrlBinding.inflate(inflater, parent, false),
                onClick
            )
            TYPE_URL_COLORED -> UrlColoredViewHolder(
                ItemDebugUrlsChooserUrlColoredBinding.inflate(inflater, parent, false),
                onClick
            )
            else -> TitleViewHolder(
                ItemDebugUrlsChooserTitleBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: DebugUrlViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_URL = 1
        private const val TYPE_URL_COLORED = 2
    }
}
