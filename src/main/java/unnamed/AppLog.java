/*
 * Writes the message to the Android log at debug level under the given tag.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
