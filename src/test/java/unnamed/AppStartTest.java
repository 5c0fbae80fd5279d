/*
 * Checks that Robolectric starts the application class named in the manifest, that
 * AppContext.context is set before the store is built, that getInstance returns one shared
 * instance, and that a rebuilt instance reads back persisted share text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import cn.zcc.jiurun.mathcourse.base.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppDataStore.instance = null;
    }

    @Test
    public void manifestAppStartsTheStore() {
        assertEquals(AppContext.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), AppContext.context);
        AppDataStore store = AppDataStore.getInstance();
        assertSame(store, AppDataStore.getInstance());
        store.setShareText("share me");

        // A new instance proves the value came from preferences, not from the old object.
        AppDataStore.instance = null;
        assertNotSame(store, AppDataStore.getInstance());
        assertEquals("share me", AppDataStore.getInstance().getShareText());
    }
}
