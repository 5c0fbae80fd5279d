/*
 * Captures the store, bean and callback at construction so the static AppDataStore.removeBeiZhu
 * can later run on whichever thread executes this Runnable; the tests see its callback arrive off
 * the calling thread.
 */
package unnamed;

import cn.zcc.jiurun.mathcourse.base.bean.BeiZhuBean;

/**
 * Runs the synchronous note removal on its own thread.
 */
public class BeiZhuDeleteTask implements Runnable {
    public final AppDataStore appDataStore;
    public final BeiZhuBean beiZhuBean;
    public final ResultCallback callback;

    public BeiZhuDeleteTask(AppDataStore appDataStore, BeiZhuBean beiZhuBean, ResultCallback callback) {
        this.appDataStore = appDataStore;
        this.beiZhuBean = beiZhuBean;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppDataStore.removeBeiZhu(appDataStore, beiZhuBean, callback);
    }
}
