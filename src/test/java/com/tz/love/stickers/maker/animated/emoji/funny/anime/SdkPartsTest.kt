/*
 * Robolectric checks of code carried from the bundled SDKs. The SEI caption parser must hand the
 * caption payload to each track output. The ad SDK's capped report must be recorded with event id
 * 2303 and its segment. The analytics version string must match.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import app.analytics.VersionInfo
import app.collect.MiscUtil
import app.injection.ParsableByteArray
import app.injection.TrackOutput
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.events.AdUnitEvents
import com.ironsource.mediationsdk.events.InterstitialEventsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parts of the bundled ad and analytics SDKs that the app's code carries. */
@RunWith(RobolectricTestRunner::class)
class SdkPartsTest {
    @Test
    fun captionMessageWithAnAtscProviderCodeReachesTheOutput() {
        val lengths = ArrayList<Int>()
        // Records only the length of each sampleData call; metadata calls are ignored.
        val output = object : TrackOutput {
            override fun sampleData(length: Int, data: ParsableByteArray) { lengths.add(length) }
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) {}
        }
        // Type 4, 13 bytes: country 181, provider 49, "GA94", type 3, one three-byte caption.
        val sei = intArrayOf(4, 13, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF, 1, 2, 3)
        // With one output, the expected result is a single sampleData call of length 3.
        MiscUtil.parseSeiMessages(0, ParsableByteArray(ByteArray(sei.size) { sei[it].toByte() }), arrayOf(output))
        assertEquals(listOf(3), lengths)
    }

    @Test
    fun adUnitCappedReportsItsSegmentUnderTheSegmentKey() {
        AdUnitEvents(IronSource.AD_UNIT.INTERSTITIAL, AdUnitEvents.Source.MEDIATION, null).auctionEvents
            .reportAdUnitCapped("segment_1")
        // The last event recorded by the interstitial events manager must be the capped report.
        val event = InterstitialEventsManager.getInstance().events.last()
        assertEquals(2303, event.eventId)
        assertEquals("segment_1", event.data.getString("segmentId"))
    }

    @Test
    fun analyticsVersionIsSet() {
        assertEquals("Flurry_Android_330_13.1.0", VersionInfo.getInstance().version)
    }
}
