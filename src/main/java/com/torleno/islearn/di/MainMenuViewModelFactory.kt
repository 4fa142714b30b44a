/*
 * Builds the ViewModels for the main menu, the "more" menu and the debug menu, each through an
 * anonymous ViewModelProvider.Factory that pulls its dependencies from the DI companion objects.
 * The provider calls create only when the owner has no cached instance of the class, so
 * dependencies are gathered once per owner and later calls return the same ViewModel. Each factory
 * ignores modelClass and always builds one fixed type, then casts it to E. Rx streams become flows
 * for the main menu, the "more" menu is looked up lazily, and the debug menu wraps an MVIKotlin
 * store.
 */
package com.torleno.islearn.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.di.LoginDiCompanion
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable
import com.torleno.islearn.feature_messaging_impl.di.MessagingDiCompanion
import com.torleno.islearn.domain.debugMenu.DebugMenuNavigator
import com.torleno.islearn.presentation.debugMenu.DebugMenuExecutor
import com.torleno.islearn.presentation.debugMenu.DebugMenuIntent
import com.torleno.islearn.presentation.debugMenu.DebugMenuLabel
import com.torleno.islearn.presentation.debugMenu.DebugMenuReducer
import com.torleno.islearn.presentation.debugMenu.DebugMenuState
import com.torleno.islearn.presentation.debugMenu.DebugMenuViewModel
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.mainMenu.MenuItem
import com.torleno.islearn.presentation.mainMenu.MoreMenuViewModel
import com.torleno.islearn.ui.MainMenuActivity
import com.torleno.islearn.ui.mainMenu.MoreMenuFragment
import com.torleno.islearn.ui.mapMenuItems
import com.torleno.islearn.coreui.ui.view.AvatarView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlow

fun AppCompatActivity.getMainMenuViewModel(selectedItemId: Int): MainMenuViewModel =
    ViewModelProviders.of(this,
        object : ViewModelProvider.Factory {
            override fun <E : ViewModel?> create(modelClass: Class<E>): E {
                // The value is discarded; the line only runs whatever the achievementsRepository
                // getter does, before any other dependency is read.
                AchievementsDiCompanion.achievementsRepository
                // Each account emission is mapped to a menu item list, and distinctUntilChanged
                // drops lists equal to the previous one, so account updates that leave the items
                // unchanged do not reach the menu. Upstream work is subscribed on the single
                // scheduler, and results are delivered on the main thread.
                val menuItems: Observable<List<MenuItem>> =
                    LoginDiCompanion.accountRepository.accountObservable
                        .map { it.mapMenuItems() }
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())

                // The result may be null, and it is passed to MainMenuViewModel as it is.
                val initialSelectedItem = MenuItem.fromMenuIdOrNull(selectedItemId)
                val menuItemsFlow = menuItems.asFlow()
                val statisticsRepository = ApplicationDICompanion.statisticsRepository
                val dispatcher = Dispatchers.Default
                val analyticsLogger = ApplicationDICompanion.analyticsLogger
                val unreadConversationCount =
                    MessagingDiCompanion.unreadConversationCountQueryService.unreadConversationCountObservable.asFlow()
                // The count is derived from the account repository together with the cached
                // training list.
                val withoutSessionCount = WithoutSessionCountObservable(
                    ApplicationDICompanion.accountRepository,
                    EventsDiCompanion.trainingListCache
                )

                // The unchecked cast holds because get below only ever requests MainMenuViewModel.
                @Suppress("UNCHECKED_CAST")
                return MainMenuViewModel(
                    initialSelectedItem,
                    menuItemsFlow,
                    unreadConversationCount,
                    withoutSessionCount,
                    statisticsRepository,
                    dispatcher,
                    analyticsLogger,
                    ApplicationDICompanion.mainMenuNavigator,
                    ApplicationDICompanion.checkPrivacyPolicyUseCase,
                    EventsDiCompanion.trainingsRefreshProducer.userEventHandler
                ) as E
            }
        }
    ).get(MainMenuViewModel::class.java)

/**
 * The provider lookup sits inside the uiLazy initializer, so it runs on the first read of the
 * property rather than when the fragment is constructed.
 */
fun MoreMenuFragment.viewModel(): Lazy<MoreMenuViewModel> = uiLazy {
    // The owner is the fragment, so the ViewModel is kept across configuration changes of that
    // fragment only.
    ViewModelProviders.of(this,
        object : ViewModelProvider.Factory {
            override fun <E : ViewModel?> create(modelClass: Class<E>): E {
                // Each account emission becomes an avatar state from its URL and user name. No
                // duplicate filtering is applied, so every emission reaches the view on the main
                // thread.
                val userAvatarObservable = ApplicationDICompanion.accountRepository
                    .accountObservable
                    .map { AvatarView.ViewState(it.userAvatarUrl, it.userName) }
                    .observeOn(AndroidSchedulers.mainThread())

                @Suppress("UNCHECKED_CAST")
                return MoreMenuViewModel(
                    ApplicationDICompanion.navigator,
                    ApplicationDICompanion.analyticsLogger,
                    userAvatarObservable
                ) as E
            }
        }).get(MoreMenuViewModel::class.java)
}

fun MainMenuActivity.getDebugMenuViewModel(): DebugMenuViewModel =
    ViewModelProviders.of(this,
        object : ViewModelProvider.Factory {
            override fun <E : ViewModel?> create(modelClass: Class<E>): E {
                val storeFactory: StoreFactory = DefaultStoreFactory
                // Delegating an object expression to the created store gives it the concrete Store
                // type that DebugMenuViewModel takes. The executorFactory lambda defers building
                // DebugMenuExecutor until the store asks for it. The store starts in the hidden
                // state.
                val store = object : Store<DebugMenuIntent, DebugMenuState, DebugMenuLabel> by storeFactory.create(
                    name = "Debug menu store",
                    initialState = DebugMenuState.hidden(),
                    executorFactory = {
                        DebugMenuExecutor(
                            ApplicationDICompanion.applicationContext,
                            ApplicationDICompanion.accountRepository,
                            ApplicationDICompanion.accountRepository.features.contentCfg,
                            ApplicationDICompanion.accountRepository.features.catalogCfg,
                            DebugMenuNavigator(ApplicationDICompanion.applicationContext),
                            ApplicationDICompanion.debugAccountStorage
                        )
                    },
                    reducer = DebugMenuReducer()
                ) {}

                // The cast holds because get below only requests DebugMenuViewModel.
                @Suppress("UNCHECKED_CAST")
                return DebugMenuViewModel(store) as E
            }
        }
    ).get(DebugMenuViewModel::class.java)
