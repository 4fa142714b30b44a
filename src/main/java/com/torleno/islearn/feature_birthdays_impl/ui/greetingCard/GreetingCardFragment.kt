/*
 * Shows the app's greeting card: a title in the font from customFontProvider, with its text taken
 * from the view model's state, plus a thanks button. Thanks and back both call close on the view
 * model, which is built by the birthdays component's factory.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_birthdays_impl.R
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardState
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardViewModel
import javax.inject.Inject

/**
 * The app's greeting card for the user's birthday; thanks or back closes it for the day.
 */
class GreetingCardFragment : BaseFragment(R.layout.fragment_birthday_greeting_card) {

    @Inject
    internal lateinit var customFontProvider: CustomFontProvider

    private val mViewModel: GreetingCardViewModel by viewModels { IBirthdaysComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads customFontProvider. Reading that
        // lateinit field any earlier throws.
        IBirthdaysComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.title)
        // The typeface is set before render starts delivering title text, so every text shown uses
        // it.
        title.typeface = customFontProvider.provide(resources)
        view.findViewById<View>(R.id.thanksButton).setOnClickListener { mViewModel.close() }
        // The title follows the state's title field through render.
        mViewModel.state.render(GreetingCardState::title) { title.text = it }
    }
}
