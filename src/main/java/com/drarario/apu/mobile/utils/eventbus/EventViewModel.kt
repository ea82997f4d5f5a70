/*
 * Shares DefaultEvent objects between screens through one flow with no replay: the post methods
 * emit from viewModelScope, observeEvent collects and passes on only events of type T, and an
 * event emitted while nobody collects is lost.
 */
package com.drarario.apu.mobile.utils.eventbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventViewModel : ViewModel() {

    val eventFlow = MutableSharedFlow<DefaultEvent<*>>()

    /**
     * 发送event
     */
    fun <T : DefaultEvent<*>> postEvent(event: T) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * 发送延时event
     */
    fun <T : DefaultEvent<*>> postDelayEvent(event: T, time: Long) {
        viewModelScope.launch {
            delay(time)
            eventFlow.emit(event)
        }
    }

    /**
     * 监听对应event
     */
    suspend inline fun <reified T : DefaultEvent<*>> observeEvent(
        crossinline action: (T) -> Unit
    ) {
        // Never returns; suspends until the caller's coroutine is cancelled.
        eventFlow.collect { event ->
            if (event is T) {
                action(event)
            }
        }
    }
}
