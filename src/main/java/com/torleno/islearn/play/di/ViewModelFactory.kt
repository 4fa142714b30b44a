/*
 * Extension functions that give each player screen its ViewModel by wrapping a factory from
 * IPlayComponent in a ViewModelProvider factory. The screen passes its own data, the anonymous
 * factory forwards it to the component's factory inside create, and ViewModelProvider keeps the
 * result in the activity's or fragment's ViewModel store. Activity versions return the ViewModel
 * at once, while fragment versions return a Lazy built by uiLazy.
 */
package com.torleno.islearn.play.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.play.navigation.screens.ScormScreen
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.play.navigation.screens.UrlScreen
import com.torleno.islearn.play.presentation.longread.LongreadViewModel
import com.torleno.islearn.play.presentation.scorm.ScormViewModel
import com.torleno.islearn.play.presentation.spring.SpringViewModel
import com.torleno.islearn.play.presentation.url.UrlViewModel
import com.torleno.islearn.play.ui.activities.LongreadViewActivity
import com.torleno.islearn.play.ui.activities.ScormViewActivity
import com.torleno.islearn.play.ui.activities.SpringViewActivity
import com.torleno.islearn.play.ui.activities.UrlViewActivity
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment
import com.torleno.islearn.play.viewmodel.onlineQuiz.OnlineQuizViewModel
import com.torleno.islearn.play.viewmodel.pdf.PdfViewerViewModel

fun LongreadViewActivity.getLongreadViewModel(viewData: LongreadViewData): LongreadViewModel {
    // ViewModelProvider calls create only when its store has no LongreadViewModel yet, so after a
    // recreation the kept instance is returned and the new viewData is not used.
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            // The component is looked up inside create, so it is reached only when a new ViewModel
            // is really built; modelClass is ignored and the result is cast to U without a check.
            val factory = IPlayComponent.get().longreadViewModelFactory
            return factory.get(viewData) as U
        }
    }
    // The ViewModel is stored by class in this activity's store, so repeat calls on the same
    // activity get the same instance.
    return ViewModelProvider(this, factory).get(LongreadViewModel::class.java)
}

fun ScormViewActivity.getScormViewModel(screen: ScormScreen): ScormViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            val factory = IPlayComponent.get().scormViewModelFactory
            return factory.get(screen.viewData) as U
        }
    }
    return ViewModelProvider(this, factory).get(ScormViewModel::class.java)
}

fun SpringViewActivity.getSpringViewModel(screen: SpringScreen): SpringViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            val factory = IPlayComponent.get().springViewModelFactory
            return factory.get(screen.viewData) as U
        }
    }
    return ViewModelProvider(this, factory).get(SpringViewModel::class.java)
}

fun UrlViewActivity.getUrlViewModel(screen: UrlScreen): UrlViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            val factory = IPlayComponent.get().urlViewModelFactory
            // The arguments are positional, so this order of screen fields must match the
            // UrlViewData constructor.
            val data = UrlViewData(
                screen.contentId,
                screen.contentUid,
                screen.courseId,
                screen.url,
                screen.openUrlType
            )
            return factory.get(data) as U
        }
    }
    return ViewModelProvider(this, factory).get(UrlViewModel::class.java)
}

fun PdfViewerFragment.getViewModel(
    getDocumentViewData: () -> DocumentViewData,
    getSourcePath: () -> String
): Lazy<PdfViewerViewModel> = uiLazy {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            val factory = IPlayComponent.get().pdfViewerViewModelFactory
            // The lambdas themselves are passed, not their results, so no document data or source
            // path is read at this point.
            return factory.get(getDocumentViewData, getSourcePath) as U
        }
    }
    // The provider lookup sits inside the uiLazy block, so it does not run when the delegate is
    // declared.
    ViewModelProvider(this, factory).get(PdfViewerViewModel::class.java)
}

fun OnlineQuizFragment.viewModel(getData: () -> OnlineQuizData): Lazy<OnlineQuizViewModel> = uiLazy {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <U: ViewModel> create(modelClass: Class<U>): U {
            val factory = IPlayComponent.get().onlineQuizViewModelFactory
            // getData is called only here, so quiz data is read just when a new ViewModel is
            // created, not on later lookups.
            return factory.get(getData()) as U
        }
    }
    ViewModelProvider(this, factory).get(OnlineQuizViewModel::class.java)
}
