/*
 * Stores the application object in a static field when Android creates it, giving code without its
 * own Context access to preferences and package data.
 */
package cn.zcc.jiurun.mathcourse.base;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. Android creates it before anything else runs, so
 * context is set before the first AppDataStore.getInstance call.
 */
public class AppContext extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
