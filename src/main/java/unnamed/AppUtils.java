/*
 * Static helpers that read the app's version name and manifest meta-data through the package
 * manager and format the current date as text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zcc.jiurun.mathcourse.base.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Looks up the caller's own package; a NameNotFoundException is rethrown unchecked so callers
     * need no try block.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The application's meta-data string of that name, from the manifest.
     */
    public static String getMetaData(String name) {
        // Reads through AppContext.context rather than a parameter, so it is valid only once the
        // application's onCreate has set that field.
        try {
            return AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Today's date, such as "2026-12-15".
     */
    public static String getNowDate() {
        // A new formatter on each call, since SimpleDateFormat instances are not safe to share
        // across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Today's date, such as "20261215".
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
