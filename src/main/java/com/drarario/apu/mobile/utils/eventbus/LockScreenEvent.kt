/*
 * A DefaultEvent carrying one Boolean, passed to the parent unchanged.
 */
package com.drarario.apu.mobile.utils.eventbus

class LockScreenEvent(data: Boolean) : DefaultEvent<Boolean>(data = data)
