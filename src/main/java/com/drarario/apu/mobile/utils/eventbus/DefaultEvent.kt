/*
 * Base type for bus events, carrying one payload and marked serializable.
 */
package com.drarario.apu.mobile.utils.eventbus

import java.io.Serializable

open class DefaultEvent<out T>(val data: T) : Serializable
