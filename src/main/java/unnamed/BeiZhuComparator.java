/*
 * Orders beans by String.compareTo on file names, which compares character by character, so "n10"
 * sorts before "n2"; a null file name throws.
 */
package unnamed;

import cn.zcc.jiurun.mathcourse.base.bean.BeiZhuBean;

import java.util.Comparator;

/**
 * Orders notes by file name.
 */
public class BeiZhuComparator implements Comparator<BeiZhuBean> {
    public final AppDataStore appDataStore;

    public BeiZhuComparator(AppDataStore appDataStore) {
        this.appDataStore = appDataStore;
    }

    @Override
    public int compare(BeiZhuBean o1, BeiZhuBean o2) {
        return o1.getFileName().compareTo(o2.getFileName());
    }
}
