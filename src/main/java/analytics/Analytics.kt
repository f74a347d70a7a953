/*
 * Sends one analytics event per call, named by category and carrying a single string parameter
 * whose key is action and whose value is label.
 */
package analytics

import android.os.Bundle
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication

object Analytics {

    /** Logs event [category] with [action] = [label] to the app's Firebase Analytics. */
    @JvmStatic
    fun logEvent(category: String, action: String, label: String) {
        val params = Bundle()
        params.putString(action, label)
        MyApplication.firebaseAnalytics.logEvent(category, params)
    }
}
