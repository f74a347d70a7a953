/*
 * Holds unrelated static helpers: theme color lookup, alpha blending, Kotlin-style list builders
 * and a three-packet audio header builder. It also holds a table of reserved analytics parameter
 * names with short aliases. INSTANCE doubles as a ValueSource read from a feature flag.
 */
package app.analytics;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import flags.FeatureFlags;
import theme.ThemeUtils;
import config.Defaults;
import config.ValueSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiscUtils
implements ValueSource {
    public static boolean analyticsEnabled;
    public static boolean debugEnabled;
    public static final MiscUtils INSTANCE;
    public static final String[] RESERVED_PARAM_NAMES;
    public static final String[] RESERVED_PARAM_ALIASES;

    static {
        INSTANCE = new MiscUtils();
        // The two arrays are index-aligned with 15 entries each; both session-number names map to
        // _sno and both session-id names to _sid, so an alias does not pick out a unique name.
        RESERVED_PARAM_NAMES = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
        RESERVED_PARAM_ALIASES = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    }

    public static int getThemeColor(int attr, View view) {
        return ThemeUtils.getColor(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int blendColorAlpha(float amount, int secondColor, int firstColor) {
        // Scales the first color's alpha by amount, then composites the result over the second
        // color; for example, opaque red at amount 0.5 gets alpha round(127.5) = 128 before
        // blending.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(firstColor, Math.round((float)Color.alpha(firstColor) * amount)), secondColor);
    }

    public static final List singletonList2(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        List list;
        if (elements.length > 0) {
            // The list is fixed-size and backed by the caller's array; no arguments yield Kotlin's
            // shared empty list.
            list = Arrays.asList(elements);
            Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    public static ArrayList buildAudioPackets(byte[] authTrackBytes) {
        // The input needs at least 12 bytes, and the array itself becomes the first packet.
        byte duration1 = authTrackBytes[11];
        byte duration2 = authTrackBytes[10];
        ArrayList packets = new ArrayList<>(3);
        packets.add(authTrackBytes);
        // Bytes 10-11 (little-endian) as a sample count, converted to nanoseconds at 48 kHz
        long groupDuration = ((duration1 & 0xFF) << 8 | duration2 & 0xFF) * 1000000000L / 48000L;
        // For example, byte 10 = 0x38 and byte 11 = 0x01 give 312 samples, and 312 × 10^9 / 48000
        // = 6,500,000 ns, written as 8 native-order bytes. The third packet holds the fixed value
        // 80,000,000 in the same layout.
        packets.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(groupDuration).array());
        packets.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return packets;
    }

    @Override
    public Object getValue() {
        List defaults = Defaults.VALUES;
        // The flag's long is narrowed to int, so values outside the int range wrap.
        return (int) FeatureFlags.holder.get().getLongValue();
    }
}
