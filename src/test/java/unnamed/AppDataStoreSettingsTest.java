/*
 * Robolectric tests of AppDataStore's settings: defaults on a fresh store, values surviving a
 * reopen that discards the singleton, per-channel and per-day keys, points that never go below
 * zero, and fields that live only in memory. Several tests read the store's cache directly to pin
 * the exact key a value is written under.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppDataStoreSettingsTest {
    private AppDataStore store;

    @Before
    public void setUp() {
        store = reopen();
    }

    /**
     * Clears the singleton so getInstance builds a new store that can only see what was written to
     * preferences.
     */
    private AppDataStore reopen() {
        AppDataStore.instance = null;
        return AppDataStore.getInstance();
    }

    @Test
    public void settingsGiveDefaultsThenStoredValuesOfEachType() {
        // Fresh-store defaults, one read for each stored type: int, int, long, string and boolean.
        assertEquals(3200, store.get3MonthFee());
        assertEquals(4320, store.getConfigAppUpdateInMinutes());
        assertEquals(-1L, store.getAdVipStartTimeStamp());
        assertEquals("https://appgallery.huawei.com/#/app/APP_ID", store.getShareUrl());
        assertTrue(store.isSplashGdt());
        store.set3MonthFee(1800);
        // Five billion exceeds the int range, so this value must be stored and read back as a
        // long.
        store.setAdVipStartTimeStamp(5_000_000_000L);
        store.setShareUrl("https://example.org/app");
        store.setSplashGdt(false);
        // Share counts are kept per file name; an unseen name reads 0, as the check on b.pdf below
        // shows.
        store.setShareCountFor("a.pdf", 2);

        AppDataStore again = reopen();
        assertEquals(1800, again.get3MonthFee());
        assertEquals(5_000_000_000L, again.getAdVipStartTimeStamp());
        assertEquals("https://example.org/app", again.getShareUrl());
        assertFalse(again.isSplashGdt());
        assertEquals(2, again.getShareCountFor("a.pdf"));
        assertEquals(0, again.getShareCountFor("b.pdf"));
    }

    @Test
    public void channelAdSettingsStandUnderTheirOwnKeys() {
        // The two channels start from different defaults, 5 and 1 minutes, and a write to one
        // leaves the other's minutes and hide flag untouched.
        assertEquals(5, store.getHuaweiFirstShowAdInMinutes());
        assertEquals(1, store.getXiaomiFirstShowAdInMinutes());
        store.setHuaweiFirstShowAdInMinutes(9);
        store.setHuaweiHideAd(true);
        assertEquals(9, store.getHuaweiFirstShowAdInMinutes());
        assertTrue(store.getHuaweiHideAd());
        assertEquals(1, store.getXiaomiFirstShowAdInMinutes());
        assertFalse(store.getXiaomiHideAd());

        // The flag reads true until it is explicitly cleared.
        assertTrue(store.needAdjustHideAdver());
        store.setNeedAdjustHideAdver(false);
        assertFalse(store.needAdjustHideAdver());
    }

    @Test
    public void textbookAndGradeNamesFollowTheirIndex() {
        // The textbook name is looked up from the stored index; index 3 yields an empty string.
        assertEquals("人教版", store.getJiaoCaiVersionName());
        store.setJiaoCaiVersionIndex(2);
        assertEquals("北师大版", store.getJiaoCaiVersionName());
        store.setJiaoCaiVersionIndex(3);
        assertEquals("", store.getJiaoCaiVersionName());

        // Index 7 gives both a display name and the file-style name nianji4b; index 12 gives an
        // empty display name yet still a file-style name, so the two lookups follow separate
        // rules.
        store.setNianJiPartIndex(7);
        assertEquals("四年级下册", store.getNianJiPartName());
        assertEquals("nianji4b", store.getNianJiName());
        store.setNianJiPartIndex(12);
        assertEquals("", store.getNianJiPartName());
        assertEquals("nianji5a", store.getNianJiName());
    }

    @Test
    public void pointsAddAndClampAtZeroAndCoinsFollowTheDefault() {
        // 5 + 3 = 8, then subtracting 10 would give -2, which the store holds at 0.
        store.addJiFen(5);
        store.addJiFen(3);
        assertEquals(8, store.getJiFen());
        store.subtractJiFen(10);
        assertEquals(0, store.getJiFen());

        // With no stored count, getXueBiNum returns the current default (3, then 7); once a count
        // is stored, changing the default to 9 no longer matters.
        assertEquals(3, store.getXueBiNum());
        store.setDefaultGoldNum(7);
        assertEquals(7, store.getXueBiNum());
        store.setXueBiNum(2);
        store.setDefaultGoldNum(9);
        assertEquals(2, store.getXueBiNum());
    }

    @Test
    public void dailyCountersHoldForToday() {
        store.addDLFilesNum();
        store.addDLFilesNum();
        assertEquals(2, store.getDLFilesNum());
        // Daily counters are keyed by name plus today's date in yyyy-MM-dd form, which is what
        // LocalDate.toString gives, so both adds land under one key.
        assertEquals(2, store.cache.get("DLFilesNum" + LocalDate.now(), 0));
        store.setRewardNumForVip(4);
        store.setTodayDidAskShareOrScore(true);
        store.addFileAvaliNameWithXueBi("a.pdf");

        // Reopening on the same day must bring back every per-day value written above.
        AppDataStore again = reopen();
        assertEquals(4, again.getRewardNumForVip());
        assertTrue(again.isTodayDidAskShareOrScore());
        assertEquals(Collections.singletonList("a.pdf"), again.getFileAvaliNameWithXueBi());
        // Sign-in state is keyed by an explicit date string, so marking one day leaves the next
        // day false.
        again.setQianDaoDone("2026-12-14", true);
        assertTrue(again.isQianDaoDone("2026-12-14"));
        assertFalse(again.isQianDaoDone("2026-12-15"));
    }

    @Test
    public void paidFileNamesStartNullAndKeepRepeats() {
        // The paid list does not exist until the first add, and adding the same name twice stores
        // it twice.
        assertNull(store.getFileAvaliNameByPay());
        store.addFileAvaliNameByPay("a.pdf");
        store.addFileAvaliNameByPay("a.pdf");
        assertEquals(Arrays.asList("a.pdf", "a.pdf"), reopen().getFileAvaliNameByPay());
    }

    @Test
    public void marketScoreIsKeptUnderTheManifestVersion() {
        assertFalse(store.isMarketScored());
        store.setMarketScored(true);
        assertTrue(reopen().isMarketScored());
        // The flag is stored under marketScored followed by the version name, so a different
        // version name reads false again.
        assertTrue((boolean) store.cache.get("marketScored1.0", false));
    }

    @Test
    public void inMemoryStateLastsForTheInstanceOnly() {
        // None of these calls write preferences: after reopen each one reads its zero, false or
        // null starting value.
        store.markAdShown();
        store.incrementStudyDuration();
        store.addQueuedName("q");
        store.addFileNameToList("f");
        store.setActive(true);
        assertTrue(store.isAdShown());
        assertTrue(store.getLastAdShownTime() > 0);
        assertEquals(1, store.getStudyDuration());
        assertEquals(Collections.singletonList("q"), store.getQueuedNames());
        assertEquals(Collections.singletonList("f"), store.getFileNameList());
        assertTrue(store.isActive());

        AppDataStore again = reopen();
        assertFalse(again.isAdShown());
        assertEquals(0, again.getLastAdShownTime());
        assertEquals(0, again.getStudyDuration());
        assertNull(again.getQueuedNames());
        assertNull(again.getFileNameList());
        assertFalse(again.isActive());
    }
}
