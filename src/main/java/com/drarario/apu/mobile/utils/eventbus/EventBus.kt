/*
 * Forwards posted events to one application-scoped EventViewModel and lets observers collect its
 * eventFlow, keeping only events of a requested type.
 */
package com.drarario.apu.mobile.utils.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

object EventBus {

    /**
     * Resolved on first use of EventBus; all posts and observers share it.
     */
    val eventViewModel = ApplicationViewModelProvider.getApplicationScopeViewModel(EventViewModel::class.java)

    /**
     * Description : 发送一个事件，发送后会在ViewModel的协程域中发送事件
     */
    fun <T : DefaultEvent<*>> postEvent(event: T) {
        eventViewModel.postEvent(event)
    }

    /**
     * Description : 延迟一定时间发送一个事件，发送后会在ViewModel的协程域中发送事件
     */
    fun <T : DefaultEvent<*>> postDelayEvent(event: T, time: Long) {
        eventViewModel.postDelayEvent(event, time)
    }

    /**
     * Description : 在Activity或Fragment中进行监听
     */
    inline fun <reified T : DefaultEvent<*>> LifecycleOwner.observeEvent(noinline action: (T) -> Unit) {
        // Collection runs in lifecycleScope and is cancelled when the owner is destroyed.
        this.lifecycleScope.launch {
            eventViewModel.eventFlow.collect {
                // Reified T enables this runtime check; events of other types are skipped.
                if (it is T) {
                    action(it)
                }
            }
        }
    }

    /**
     * Description : 在ViewModel中进行监听
     */
    inline fun <reified T : DefaultEvent<*>> ViewModel.observeEvent(noinline action: (T) -> Unit) {
        // Collection stops when this view model's scope is cancelled on clear.
        this.viewModelScope.launch {
            eventViewModel.eventFlow.collect {
                if (it is T) {
                    action(it)
                }
            }
        }
    }
}
