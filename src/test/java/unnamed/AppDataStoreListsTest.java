/*
 * Robolectric tests that drive AppDataStore's note, diary and story lists through its public
 * methods. Each test clears the static instance so getInstance builds a fresh store, and the story
 * test clears it again midway to show values come back from storage. Async note calls are observed
 * through a Recorder, whose latch lets a test wait for callbacks made on other threads and whose
 * lists capture the result and thread of each call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.zcc.jiurun.mathcourse.base.bean.BeiZhuBean;
import cn.zcc.jiurun.mathcourse.gushi.GuShiDetailBean;
import cn.zcc.jiurun.mathcourse.riji.RiJiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AppDataStoreListsTest {
    private AppDataStore store;

    @Before
    public void setUp() {
        // Without this the singleton from an earlier test would be reused along with any in-memory
        // state it holds.
        AppDataStore.instance = null;
        store = AppDataStore.getInstance();
    }

    /** Records each callback and the thread that made it. */
    private static class Recorder implements ResultCallback {
        /**
         * Synchronized because callbacks may be added from several worker threads at once, as in
         * the twenty-save test.
         */
        final List<String> results = Collections.synchronizedList(new ArrayList<>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        /**
         * Counts down once per callback; built with the number of callbacks the test expects.
         */
        final CountDownLatch done;

        Recorder(int calls) {
            done = new CountDownLatch(calls);
        }

        @Override
        public void onSuccess() {
            record("success");
        }

        @Override
        public void onError(String message) {
            record(message);
        }

        private void record(String result) {
            results.add(result);
            threads.add(Thread.currentThread());
            done.countDown();
        }

        Recorder await() throws InterruptedException {
            // Fails after ten seconds rather than hanging if fewer callbacks arrive than expected.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private static BeiZhuBean beiZhu(String fileName) {
        BeiZhuBean bean = new BeiZhuBean();
        bean.setFileName(fileName);
        return bean;
    }

    private static RiJiBean riJi(String fileName) {
        RiJiBean bean = new RiJiBean();
        bean.setFileName(fileName);
        return bean;
    }

    private static <T> List<String> names(List<T> list, Function<T, String> fileName) {
        List<String> names = new ArrayList<>();
        for (T bean : list) names.add(fileName.apply(bean));
        return names;
    }

    @Test
    public void notesSaveOnTheirOwnThreadsInOrderReplaceAndDelete() throws InterruptedException {
        Recorder saves = new Recorder(2);
        store.saveBeiZhuAsync(beiZhu("b"), saves);
        // Saved in the order b, a; the assertion below expects the stored list sorted to a, b.
        store.saveBeiZhuAsync(beiZhu("a"), saves);
        saves.await();
        assertEquals(Arrays.asList("success", "success"), saves.results);
        // Only the first callback's thread is checked: it must differ from the test thread, so the
        // save did not run inline.
        assertNotEquals(Thread.currentThread(), saves.threads.get(0));
        assertEquals(Arrays.asList("a", "b"), names(store.getBeiZhuList(), BeiZhuBean::getFileName));

        Recorder replace = new Recorder(1);
        // A second bean with an existing file name replaces the entry instead of adding one,
        // leaving two names.
        store.saveBeiZhuAsync(beiZhu("a"), replace);
        replace.await();
        assertEquals(Arrays.asList("a", "b"), names(store.getBeiZhuList(), BeiZhuBean::getFileName));
        Recorder delete = new Recorder(1);
        // Deletion matches by file name, since this is a new bean object.
        store.deleteBeiZhuAsync(beiZhu("a"), delete);
        delete.await();
        assertEquals(Collections.singletonList("b"), names(store.getBeiZhuList(), BeiZhuBean::getFileName));
    }

    @Test
    public void notesSavedTogetherAreAllKept() throws InterruptedException {
        Recorder saves = new Recorder(20);
        // Twenty saves in flight at once; a count below twenty would mean one write overwrote
        // another's list.
        for (int i = 0; i < 20; i++) store.saveBeiZhuAsync(beiZhu("n" + i), saves);
        saves.await();
        assertEquals(20, store.getBeiZhuList().size());
    }

    @Test
    public void noteErrorsReachTheCallback() throws InterruptedException {
        Recorder nullBean = new Recorder(1);
        store.saveBeiZhuAsync(null, nullBean);
        // Checked without await: the null-bean error is delivered before saveBeiZhuAsync returns,
        // on the test thread.
        assertEquals(Collections.singletonList("bean == null"), nullBean.results);
        assertEquals(Thread.currentThread(), nullBean.threads.get(0));

        Recorder noList = new Recorder(1);
        store.deleteBeiZhuAsync(beiZhu("a"), noList);
        // Deleting before any note exists is reported through the callback, awaited here, and the
        // list stays null rather than becoming empty.
        assertEquals(Collections.singletonList("listBean == null"), noList.await().results);
        assertNull(store.getBeiZhuList());
    }

    @Test
    public void diariesKeepFileNameOrderReplaceAndRemove() {
        // A null diary is ignored, so the list is never created.
        store.addOrUpdateRiJi(null);
        assertNull(store.getRijiList());
        store.addOrUpdateRiJi(riJi("b"));
        store.addOrUpdateRiJi(riJi("a"));
        // Re-adding b replaces it, so the list keeps two entries in file-name order.
        store.addOrUpdateRiJi(riJi("b"));
        assertEquals(Arrays.asList("a", "b"), names(store.getRijiList(), RiJiBean::getFileName));
        store.removeRiJi(riJi("a"));
        assertEquals(Collections.singletonList("b"), names(store.getRijiList(), RiJiBean::getFileName));
    }

    @Test
    public void storyListsAreStoredApart() {
        store.setGuShiDaoLiList(stories(1));
        store.setGuShiGuoXueList(stories(2));
        store.setGuShiLiZhiList(stories(3));
        store.setGuShiXiaoHuaList(stories(4));

        // Dropping the instance forces a reload, so each size must come from its own stored key.
        AppDataStore.instance = null;
        AppDataStore again = AppDataStore.getInstance();
        assertEquals(1, again.getGuShiDaoLiList().size());
        assertEquals(2, again.getGuShiGuoXueList().size());
        assertEquals(3, again.getGuShiLiZhiList().size());
        assertEquals(4, again.getGuShiXiaoHuaList().size());
    }

    private static List<GuShiDetailBean> stories(int count) {
        List<GuShiDetailBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new GuShiDetailBean());
        return list;
    }
}
