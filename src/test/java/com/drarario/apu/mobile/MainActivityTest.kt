/*
 * Checks, under Robolectric, that getAndroidReleaseVersion on the com.drarario.mobile channel
 * replies with the device's Build.VERSION.RELEASE string.
 */
package com.drarario.apu.mobile

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun releaseVersionReachesDart() {
        val reply = Host().call("com.drarario.mobile", "getAndroidReleaseVersion")
        assertEquals(Build.VERSION.RELEASE, reply.value)
    }
}
