package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder

import android.view.View
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff

/** A folder's row or card; the decorations space it by its appearance. */
abstract class FolderViewHolder(view: View, open val appearance: Appearance) : BaseAdapter.ViewHolder<KbItem, Diff>(view)
