/*
 * Keeps view models in one store owned by this singleton, so they last as long as the process
 * rather than a screen.
 */
package com.drarario.apu.mobile.utils.eventbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.drarario.apu.mobile.MainApplication

object ApplicationViewModelProvider : ViewModelStoreOwner {

    private val eventViewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Built on first use, so the application instance must exist before the first request.
     */
    private val applicationProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                MainApplication.getInstance()
            )
        )
    }

    /**
     * Description : 获取应用域的ViewModel，该VM的生命周期会贯穿整个应用的生命周期
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        // Repeated requests for one class return the instance already in the store.
        return applicationProvider[modelClass]
    }

    override val viewModelStore: ViewModelStore
        get() = eventViewModelStore
}
