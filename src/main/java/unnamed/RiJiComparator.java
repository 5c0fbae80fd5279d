/*
 * Compares file names with String.compareTo, so ordering is by character code and "B" sorts before
 * "a"; beans with a null file name throw.
 */
package unnamed;

import cn.zcc.jiurun.mathcourse.riji.RiJiBean;

import java.util.Comparator;

/**
 * Orders diaries by file name.
 */
public class RiJiComparator implements Comparator<RiJiBean> {
    public final AppDataStore appDataStore;

    public RiJiComparator(AppDataStore appDataStore) {
        this.appDataStore = appDataStore;
    }

    @Override
    public int compare(RiJiBean o1, RiJiBean o2) {
        return o1.getFileName().compareTo(o2.getFileName());
    }
}
