/*
 * Holds the arguments for the static AppDataStore.saveBeiZhu and runs it when a thread calls run,
 * so the save blocks that thread rather than the caller's; the callback is passed through
 * unchanged.
 */
package unnamed;

import cn.zcc.jiurun.mathcourse.base.bean.BeiZhuBean;

/**
 * Runs the synchronous note save on its own thread.
 */
public class BeiZhuSaveTask implements Runnable {
    public final AppDataStore appDataStore;
    public final BeiZhuBean beiZhuBean;
    public final ResultCallback callback;

    public BeiZhuSaveTask(AppDataStore appDataStore, BeiZhuBean beiZhuBean, ResultCallback callback) {
        this.appDataStore = appDataStore;
        this.beiZhuBean = beiZhuBean;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppDataStore.saveBeiZhu(appDataStore, beiZhuBean, callback);
    }
}
