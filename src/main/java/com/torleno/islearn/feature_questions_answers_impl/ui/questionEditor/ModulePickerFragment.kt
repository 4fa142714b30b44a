/*
 * Shows the module list inside the question editor flow, using a QuestionEditorViewModel from
 * getViewModel rather than one scoped to this fragment. The list adapter comes from that view
 * model. Both the toolbar back arrow and the system back press go to its onBackPressed, so the
 * view model decides what back does.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.FragmentModulePickerBinding
import com.torleno.islearn.feature_questions_answers_impl.di.getViewModel
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel

class ModulePickerFragment : BaseFragment(R.layout.fragment_module_picker) {
    companion object {
        fun newInstance() = ModulePickerFragment()
    }

    /**
     * Nullable and resolved lazily on first access; if getViewModel yields null, the list gets no
     * adapter and both back handlers call nothing.
     */
    private val mViewModel: QuestionEditorViewModel? by lazy { getViewModel() }
    private val mBinding by viewBindings<FragmentModulePickerBinding>(FragmentModulePickerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()

        initToolbar()
        initRecyclerView()

        setOnBackPressedListener { mViewModel?.onBackPressed() }
    }

    private fun initToolbar() {
        mBinding.toolbar.apply {
            setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { mViewModel?.onBackPressed() }
        }
    }

    private fun initRecyclerView() {
        // The adapter is held by the view model, so a recreated fragment reattaches the same
        // adapter with its current items.
        mBinding.recyclerView.adapter = mViewModel?.modulesAdapter
    }
}
