/*
 * Shows a full-screen stub explaining why a material cannot be opened, chosen from the
 * MaterialError in the fragment's arguments. Both the toolbar icon and the stub's button navigate
 * back. The navigator is injected in onAttach, so it is set before onViewCreated uses it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentBaseErrorBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.presentation.MaterialError
import javax.inject.Inject

/**
 * Tells why a material a link led to cannot be shown: it is gone, or the user may not see it.
 */
class BaseErrorFragment : BaseFragment(R.layout.fragment_base_error) {

    @Inject
    lateinit var navigator: IKnowledgeBaseNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the navigator field is set before anything
        // later in the lifecycle reads it.
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBaseErrorBinding.bind(view)
        binding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        binding.toolbar.setNavigationOnClickListener { navigator.back() }
        // The argument must exist and be a MaterialError. A fragment made without newInstance has
        // no arguments, so requireArguments throws. If the key is missing, getSerializable gives
        // null and the non-null cast fails.
        val error = requireArguments().getSerializable(ARG_ERROR) as MaterialError
        // Only NO_ACCESS gets the no-access image and texts; every other MaterialError value falls
        // to the not-found variant.
        binding.stubScreen.setState(
            StubScreenState.Custom(
                image = StubScreenState.Image.Visible(
                    if (error == MaterialError.NO_ACCESS) R.drawable.ic_empty_image_no_access else R.drawable.ic_empty_image_content_deleted
                ),
                title = StubScreenState.Title.Visible(
                    if (error == MaterialError.NO_ACCESS) R.string.KnowledgeBase_Error_NoAccess_Title else R.string.KnowledgeBase_Error_NotFound_Title
                ),
                subtitle = StubScreenState.Subtitle.Visible(
                    if (error == MaterialError.NO_ACCESS) R.string.KnowledgeBase_Error_NoAccess_Subtitle else R.string.KnowledgeBase_Error_NotFound_Subtitle
                ),
                button = StubScreenState.Button.Visible(R.string.KnowledgeBase_Error_Back_Button) { navigator.back() },
            )
        )
    }

    companion object {
        private const val ARG_ERROR = "error"

        /**
         * The error is stored as a Serializable under ARG_ERROR, which is the key onViewCreated
         * reads back.
         */
        fun newInstance(error: MaterialError) = BaseErrorFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ERROR, error) }
        }
    }
}
