/*
 * Lists debug account URLs in a RecyclerView, grouped under section headers, and reports a tapped
 * URL through onClick. A private sealed Item hierarchy holds headers, plain URLs and colored URLs.
 * getItemViewType maps each item to an int, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it through a bare ViewHolder.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.debug.DebugAccountUrlsProvider
import kotlinx.android.synthetic.main.item_debug_urls_chooser_title.view.title
import kotlinx.android.synthetic.main.item_debug_urls_chooser_url.view.url
import kotlinx.android.synthetic.main.item_debug_urls_chooser_url_colored.view.color
import org.jetbrains.anko.backgroundColor

@SuppressLint("ResourceType")
internal class DebugUrlsChooserAdapter(
    private val onClick: (url: String) -> Unit
) : RecyclerView.Adapter<DebugUrlsChooserAdapter.ViewHolder>() {

    private sealed class Item {
        class Title(val title: String) : Item()
        class Url(val url: String) : Item()
        class UrlColored(val url: String, val color: Int) : Item()
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_URL = 1
        private const val TYPE_URL_COLORED = 2
    }

    /**
     * Built once, on first access, from the DebugAccountUrlsProvider groups in a fixed order. Each
     * group gets a Title row before its URLs, so a group with two URLs adds three rows. Adapter
     * positions index straight into this list.
     */
    private val mItems: List<Item> by lazy {
        mutableListOf<Item>().apply {
            add(Item.Title("Colors"))
            addAll(DebugAccountUrlsProvider.colored.map { Item.UrlColored(it.url, it.color) })
            add(Item.Title("RU"))
            addAll(DebugAccountUrlsProvider.ru.map { Item.Url(it) })
            add(Item.Title("EU"))
            addAll(DebugAccountUrlsProvider.eu.map { Item.Url(it) })
            add(Item.Title("COM"))
            addAll(DebugAccountUrlsProvider.com.map { Item.Url(it) })
            add(Item.Title("STAGES"))
            addAll(DebugAccountUrlsProvider.stages.map { Item.Url(it) })
            add(Item.Title("OTHER"))
            addAll(DebugAccountUrlsProvider.other.map { Item.Url(it) })

        }
    }

    /**
     * A when used as an expression must cover every subclass of the sealed class, so adding an
     * Item subclass will not compile until it is given a type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mItems[position]) {
            is Item.Title -> TYPE_TITLE
            is Item.Url -> TYPE_URL
            is Item.UrlColored -> TYPE_URL_COLORED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the three type constants come from getItemViewType; any other value throws.
        val layoutRes = when (viewType) {
            TYPE_TITLE -> R.layout.item_debug_urls_chooser_title
            TYPE_URL -> R.layout.item_debug_urls_chooser_url
            TYPE_URL_COLORED -> R.layout.item_debug_urls_chooser_url_colored
            else -> throw IllegalArgumentException()
        }

        val view = inflater.inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * Views are reached through synthetic lookups on itemView, so each id must exist in the layout
     * inflated for that type: title only in the header layout, and color only in the colored
     * layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        when (item) {
            is Item.Title -> {
                with(holder) {
                    itemView.title.text = item.title
                    itemView.setOnClickListener(null)
                }
            }
            is Item.Url -> {
                with(holder) {
                    itemView.url.text = item.url
                    // The lambda captures this row's url, so rebinding a recycled holder replaces
                    // the listener with the new row's value.
                    itemView.setOnClickListener { onClick(item.url) }
                }
            }
            is Item.UrlColored -> {
                with(holder) {
                    itemView.url.text = item.url
                    // The raw color int from the provider becomes the swatch's background through
                    // Anko's backgroundColor setter.
                    itemView.color.backgroundColor = item.color
                    itemView.setOnClickListener { onClick(item.url) }
                }
            }
        }.exhaustive
    }

    internal class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

}
