package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.view.View
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff

/** A workspace's card or row. */
abstract class WorkspaceViewHolder(root: View) : BaseAdapter.ViewHolder<KbItem, Diff>(root)
