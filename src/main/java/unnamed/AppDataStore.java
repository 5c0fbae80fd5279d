/*
 * Holds app-wide settings and counters in one shared instance. Most values are read and written
 * through a KeyValueStore under string keys, and a few session values such as study duration,
 * ad-shown state and two name lists live only in fields, so they reset when the process ends. Each
 * getter passes a default to the store, so a key that was never written yields that default.
 * Several keys are built by appending a channel prefix, today's date or day, the app version name
 * or a file name, which scopes one value per channel, per day, per version or per file. Note and
 * diary lists are loaded, sorted by a comparator, edited by file name and written back; note saves
 * and deletes run on new threads and report through ResultCallback.
 */
package unnamed;

import cn.zcc.jiurun.mathcourse.base.AppContext;
import cn.zcc.jiurun.mathcourse.base.bean.BeiZhuBean;
import cn.zcc.jiurun.mathcourse.gushi.GuShiDetailBean;
import cn.zcc.jiurun.mathcourse.riji.RiJiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppDataStore {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static AppDataStore instance;
    /**
     * Backing store for every persisted value, opened with the application context and a
     * subject-name setting; it is built when the singleton is constructed, so the context must
     * already be set by then.
     */
    public KeyValueStore cache = new KeyValueStore(AppContext.context, TextResources.AppSettings.SubjectName);
    public boolean active;
    public static final String TAG = "DataHelper";
    /**
     * Counted in memory by incrementStudyDuration and starts at zero in each process.
     */
    public int studyDuration;
    public boolean sentFlag;
    /**
     * Created on the first addFileNameToList call, so getFileNameList returns null before that.
     */
    public List<String> fileNameList;
    public boolean adShown;
    public String lastTitle;
    public boolean hasLoaded;
    public boolean loaded;
    public int retryCount;
    public long timestamp;
    public boolean pending;
    /**
     * Created on the first addQueuedName call and never persisted; getQueuedNames returns null
     * until then.
     */
    public List<String> queuedNames;
    public String lastText;
    public int wakeCount;
    public boolean loggedIn;
    public boolean skipFlag;
    public boolean updated;
    public boolean ready;
    public boolean visible;
    public boolean hasNewTip;
    /**
     * Set from System.currentTimeMillis by markAdShown, and zero until that has run.
     */
    public long lastAdShownTime;
    public int clickCount;
    public boolean enabled;
    public int tempCount;
    public boolean mutedFlag;
    public boolean needsRefresh;

    /**
     * Double-checked locking: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from creating two instances.
     */
    public static AppDataStore getInstance() {
        if (instance == null) {
            synchronized (AppDataStore.class) {
                if (instance == null) {
                    instance = new AppDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry point that takes an explicit instance and forwards to the private synchronized
     * addOrUpdateBeiZhu, so the list edit happens under that instance's lock.
     */
    public static void saveBeiZhu(AppDataStore appDataStore, BeiZhuBean beiZhuBean, ResultCallback callback) {
        appDataStore.addOrUpdateBeiZhu(beiZhuBean, callback);
    }

    /**
     * Static counterpart for deletion, forwarding to the private synchronized removeBeiZhuFromList
     * on the given instance.
     */
    public static void removeBeiZhu(AppDataStore appDataStore, BeiZhuBean beiZhuBean, ResultCallback callback) {
        appDataStore.removeBeiZhuFromList(beiZhuBean, callback);
    }

    /**
     * Key is a channel prefix joined to the shared first-show-ad key; the matching getter reads
     * the same key with a default of 1.
     */
    public void setXiaomiFirstShowAdInMinutes(int value) {
        cache.put("xiaomi" + TextResources.AppSettings.FirstShowAdInMinutesKey, value);
    }

    /**
     * Records the ad display in memory only; getLastAdShownTime returns the timestamp set here.
     */
    public void markAdShown() {
        adShown = true;
        lastAdShownTime = System.currentTimeMillis();
    }

    /**
     * Returns whatever setGuShiGuoXueList last stored; the cast is unchecked, so element types are
     * not verified until they are used.
     */
    public List<GuShiDetailBean> getGuShiGuoXueList() {
        return (List<GuShiDetailBean>) cache.getObject("gushiguoxues");
    }

    public List<GuShiDetailBean> getGuShiLiZhiList() {
        return (List<GuShiDetailBean>) cache.getObject("gushilizhis");
    }

    public List<GuShiDetailBean> getGuShiXiaoHuaList() {
        return (List<GuShiDetailBean>) cache.getObject("gushixiaohuas");
    }

    /**
     * This channel's default is 5 minutes, while the other first-show-ad getters default to 1.
     */
    public int getHuaweiFirstShowAdInMinutes() {
        return (int) cache.get("huawei" + TextResources.AppSettings.FirstShowAdInMinutesKey, 5);
    }

    public boolean getHuaweiHideAd() {
        return (boolean) cache.get("huawei" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    /**
     * Maps the stored textbook index 0, 1 or 2 to a display name; any other index, including one
     * written out of range by setJiaoCaiVersionIndex, gives an empty string.
     */
    public String getJiaoCaiVersionName() {
        String result = "";
        int jiaoCaiVersionIndex = getJiaoCaiVersionIndex();
        switch (jiaoCaiVersionIndex) {
            case 0:
                result = "人教版";
                break;
            case 1:
                result = "苏教版";
                break;
            case 2:
                result = "北师大版";
                break;
        }
        return result;
    }

    /**
     * Points total that addJiFen and subtractJiFen update; zero when nothing is stored.
     */
    public int getJiFen() {
        return (int) cache.get("jifen", 0);
    }

    public long getLastAdShownTime() {
        AppLog.log(TAG, "上次广告显示的时间=" + lastAdShownTime);
        return lastAdShownTime;
    }

    /**
     * Zero when no time has been stored by setReWakeTime.
     */
    public long getReWakeTime() {
        return (long) cache.get("ReWake", 0L);
    }

    public boolean getLianXiangHideAd() {
        return (boolean) cache.get("lianxiang" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public int getMarketScoreGetGoldNum() {
        return (int) cache.get("MarketScoreGetGoldNum", 10);
    }

    public int getMarketScoreMinutes() {
        return (int) cache.get("MarketScoreMinutes", 2);
    }

    public boolean isMarketScored() {
        // Key includes the app version name, so a rating recorded under one version reads false
        // again once the version name changes; setMarketScored writes the same versioned key.
        return (boolean) cache.get("marketScored" + AppUtils.getVersionName(AppContext.context), false);
    }

    public boolean getMeizuHideAd() {
        return (boolean) cache.get("meizu" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    /**
     * Default is true for two specific channel values read from the channel meta-data and false
     * for every other channel; a value stored by setNeedAdjustHideAdver overrides either default.
     */
    public boolean needAdjustHideAdver() {
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("samsung") || AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei"))
            return (boolean) cache.get("NeedAdjustHideAdver", true);
        return (boolean) cache.get("NeedAdjustHideAdver", false);
    }

    public String getNextMarketScoreDay() {
        // Default is computed on each call, so until a day is stored the next rating day is always
        // the current day.
        return (String) cache.get("NextMarketScoreDay", AppUtils.getCurrentDay());
    }

    public int getNianJiPartIndex() {
        return (int) cache.get("nianjiPartIndex", 0);
    }

    /**
     * Index 0 to 11 covers six grades with two terms each: even indexes are the first term and odd
     * the second, so index 5 gives the third grade's second term. Any index outside 0 to 11 gives
     * an empty string.
     */
    public String getNianJiPartName() {
        int nianJiPartIndex = getNianJiPartIndex();
        String result = "";
        switch (nianJiPartIndex) {
            case 0:
                result = "一年级上册";
                break;
            case 1:
                result = "一年级下册";
                break;
            case 2:
                result = "二年级上册";
                break;
            case 3:
                result = "二年级下册";
                break;
            case 4:
                result = "三年级上册";
                break;
            case 5:
                result = "三年级下册";
                break;
            case 6:
                result = "四年级上册";
                break;
            case 7:
                result = "四年级下册";
                break;
            case 8:
                result = "五年级上册";
                break;
            case 9:
                result = "五年级下册";
                break;
            case 10:
                result = "六年级上册";
                break;
            case 11:
                result = "六年级下册";
                break;
        }
        return result;
    }

    public int getOppoFirstShowAdInMinutes() {
        return (int) cache.get("oppo" + TextResources.AppSettings.FirstShowAdInMinutesKey, 1);
    }

    public boolean getOppoHideAd() {
        return (boolean) cache.get("oppo" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    /**
     * Returns the live in-memory list, not a copy; null until addQueuedName runs.
     */
    public List<String> getQueuedNames() {
        return this.queuedNames;
    }

    /**
     * Persisted list of file names added by addFileAvaliNameByPay, not scoped by day.
     */
    public List<String> getFileAvaliNameByPay() {
        return (List<String>) cache.getObject("FileAvaliNameByPay");
    }

    public boolean isPrivacyProtectEnsured() {
        return (boolean) cache.get("privateProtectEnsure", false);
    }

    public boolean getQh360HideAd() {
        return (boolean) cache.get("qh360" + TextResources.AppSettings.HideAdPrefixKey, false);
    }


    public int getRemainDownloadFileNum() {
        return (int) cache.get("RemainDownloadFileNum", 0);
    }

    public int getRewardGetGoldNum() {
        return (int) cache.get("RewardGetGoldNum", 2);
    }

    public void setJiaoCaiVersionIndex(int value) {
        cache.put("jiaoCaiVersionIndex", value);
    }

    /**
     * Key is suffixed with today's date from getNowDate, so the count starts at zero on each new
     * date; setRewardNumForVip writes the same dated key.
     */
    public int getRewardNumForVip() {
        String nowDate = AppUtils.getNowDate();
        return (int) cache.get("RewardNumForVip" + nowDate, 0);
    }

    public void setNianJiPartIndex(int value) {
        cache.put("nianjiPartIndex", value);
    }

    public List<RiJiBean> getRijiList() {
        return (List<RiJiBean>) cache.getObject("rijiList");
    }

    /**
     * Sorts the caller's list in place before storing it, so the caller also sees the
     * RiJiComparator order afterwards.
     */
    public void sortAndSaveRijiList(List<RiJiBean> rijiBeanList) {
        Collections.sort(rijiBeanList, new RiJiComparator(this));
        cache.putObject("rijiList", rijiBeanList);
    }

    public boolean getSamsungHideAd() {
        return (boolean) cache.get("samsung" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public boolean isActive() {
        return active;
    }

    public int getShareDoneTimes() {
        return (int) cache.get("ShareDoneTimes", 0);
    }

    public void setLianXiangHideAd(boolean lianxiangHideAd) {
        cache.put("lianxiang" + TextResources.AppSettings.HideAdPrefixKey, lianxiangHideAd);
    }

    public int getShareGetGoldNum() {
        return (int) cache.get("ShareGetGoldNum", 2);
    }

    public boolean getAliHideAd() {
        return (boolean) cache.get("ali" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public String getShareRealUrl() {
        String defaultRealUrl = "https://appgallery.huawei.com/#/app/APP_ID";
        return (String) cache.get("ShareRealUrl", defaultRealUrl);
    }

    public void setMeizuHideAd(boolean meizuHideAd) {
        cache.put("meizu" + TextResources.AppSettings.HideAdPrefixKey, meizuHideAd);
    }

    public String getShareUrl() {
        String defaultUrl = "https://appgallery.huawei.com/#/app/APP_ID";
        return (String) cache.get("ShareUrl", defaultUrl);
    }

    public void setNeedAdjustHideAdver(boolean needAdjustHideAdvert) {
        cache.put("NeedAdjustHideAdver", needAdjustHideAdvert);
    }

    public int getSharedDayTimes() {
        return (int) cache.get("SharedDayTimes", 0);
    }

    public void setOppoHideAd(boolean oppoHideAd) {
        cache.put("oppo" + TextResources.AppSettings.HideAdPrefixKey, oppoHideAd);
    }

    /**
     * Defaults to true when no value has been stored.
     */
    public boolean isSplashGdt() {
        return (boolean) cache.get("SplashGdt", true);
    }

    public void setPrivacyProtectEnsured(boolean privacyProtectEnsured) {
        cache.put("privateProtectEnsure", privacyProtectEnsured);
    }

    public boolean getTencentHideAd() {
        return (boolean) cache.get("tencent" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public boolean getBaiduHideAd() {
        return (boolean) cache.get("baidu" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public boolean isTextActionScaleBig() {
        return (boolean) cache.get("TextActionScaleBig", false);
    }

    public void setSamsungHideAd(boolean samsungHideAd) {
        cache.put("samsung" + TextResources.AppSettings.HideAdPrefixKey, samsungHideAd);
    }

    /**
     * Logs the value on every read before returning the in-memory count.
     */
    public int getStudyDuration() {
        AppLog.log(TAG, "当前学习时长=" + this.studyDuration);
        return studyDuration;
    }

    public void setSplashGdt(boolean splashGdt) {
        cache.put("SplashGdt", splashGdt);
    }

    /**
     * Dated key, so the flag reads false again on each new date; setTodayDidAskShareOrScore writes
     * the same dated key.
     */
    public boolean isTodayDidAskShareOrScore() {
        String nowDate = AppUtils.getNowDate();
        return (boolean) cache.get("TodayDidAskShareOrScore" + nowDate, false);
    }

    public void setTencentHideAd(boolean tencentHideAd) {
        cache.put("tencent" + TextResources.AppSettings.HideAdPrefixKey, tencentHideAd);
    }

    /**
     * Key is suffixed with getCurrentDay, so each day has its own list and a new day starts with
     * no stored list.
     */
    public List<String> getFileAvaliNameWithXueBi() {
        return (List<String>) cache.getObject("FileAvaliNameWithXueBi" + AppUtils.getCurrentDay());
    }

    public int getJiaoCaiVersionIndex() {
        return (int) cache.get("jiaoCaiVersionIndex", 0);
    }

    public List<String> getFileNameList() {
        return fileNameList;
    }

    /**
     * Uses the same index as getNianJiPartName but yields a name of the form grade number plus a
     * or b; because of the initial value, any index outside 0 to 11 gives the same name as index
     * 8.
     */
    public String getNianJiName() {
        String nianJiName = "nianji5a";
        int nianJiPartIndex = getNianJiPartIndex();
        switch (nianJiPartIndex) {
            case 0:
                nianJiName = "nianji1a";
                break;
            case 1:
                nianJiName = "nianji1b";
                break;
            case 2:
                nianJiName = "nianji2a";
                break;
            case 3:
                nianJiName = "nianji2b";
                break;
            case 4:
                nianJiName = "nianji3a";
                break;
            case 5:
                nianJiName = "nianji3b";
                break;
            case 6:
                nianJiName = "nianji4a";
                break;
            case 7:
                nianJiName = "nianji4b";
                break;
            case 8:
                nianJiName = "nianji5a";
                break;
            case 9:
                nianJiName = "nianji5b";
                break;
            case 10:
                nianJiName = "nianji6a";
                break;
            case 11:
                nianJiName = "nianji6b";
                break;
        }
        return nianJiName;
    }

    /**
     * Zero when nothing has been stored by setVipTimeStamp.
     */
    public long getVipTimeStamp() {
        return (long) cache.get("VipTimeStamp", 0L);
    }

    public void setVivoHideAd(boolean vivoHideAd) {
        cache.put("vivo" + TextResources.AppSettings.HideAdPrefixKey, vivoHideAd);
    }

    public int getVivoFirstShowAdInMinutes() {
        return (int) cache.get("vivo" + TextResources.AppSettings.FirstShowAdInMinutesKey, 1);
    }

    public void setXiaomiHideAd(boolean xiaomiHideAd) {
        cache.put("xiaomi" + TextResources.AppSettings.HideAdPrefixKey, xiaomiHideAd);
    }

    public boolean getVivoHideAd() {
        return (boolean) cache.get("vivo" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public void setRewardGetGoldNum(int rewardGetGoldNum) {
        cache.put("RewardGetGoldNum", rewardGetGoldNum);
    }

    public long getWakeAppAdverIntervalTime() {
        return (long) cache.get("WakeAppAdverIntervalTime", 0L);
    }

    public void setRewardNumForVip(int rewardNumForVip) {
        String nowDate = AppUtils.getNowDate();
        cache.put("RewardNumForVip" + nowDate, rewardNumForVip);
    }

    public int getXiaomiFirstShowAdInMinutes() {
        return (int) cache.get("xiaomi" + TextResources.AppSettings.FirstShowAdInMinutesKey, 1);
    }

    public boolean isEveningState() {
        return (boolean) cache.get("EveningState", false);
    }

    public boolean getXiaomiHideAd() {
        return (boolean) cache.get("xiaomi" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    public int getGetAdVipCount() {
        return (int) cache.get("GetAdVipCount", -1);
    }

    public int getXueBiNum() {
        // Default comes from getDefaultGoldNum, which itself defaults to 3, so with neither key
        // stored this returns 3; it goes through getInstance, which returns this same object once
        // it exists.
        return (int) cache.get("XueBiNum", AppDataStore.getInstance().getDefaultGoldNum());
    }

    public void setSharedDayTimes(int sharedDayTimes) {
        cache.put("SharedDayTimes", sharedDayTimes);
    }

    public int getXueBiTotal() {
        return (int) cache.get("XuebiTotal", 0);
    }

    public void setVivoFirstShowAdInMinutes(int value) {
        cache.put("vivo" + TextResources.AppSettings.FirstShowAdInMinutesKey, value);
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setXueBiNum(int xueBiNum) {
        cache.put("XueBiNum", xueBiNum);
    }

    public void setXueBiTotal(int value) {
        cache.put("XuebiTotal", value);
    }

    /**
     * Adds to the stored total: with 7 stored, addJiFen(5) writes 12. There is no upper bound, so
     * a sum past Integer.MAX_VALUE wraps like any int addition.
     */
    public void addJiFen(int jifen) {
        jifen += getJiFen();
        cache.put("jifen", jifen);
    }

    /**
     * Clamps at zero: with 3 stored, subtractJiFen(5) computes -2 and stores 0.
     */
    public void subtractJiFen(int jifen) {
        jifen = getJiFen() - jifen;
        if (jifen < 0)
            jifen = 0;
        cache.put("jifen", jifen);
    }

    public void setHuaweiHideAd(boolean huaweiHideAd) {
        cache.put("huawei" + TextResources.AppSettings.HideAdPrefixKey, huaweiHideAd);
    }

    public void setTodayDidAskShareOrScore(boolean todayDidAskShareOrScore) {
        String nowDate = AppUtils.getNowDate();
        cache.put("TodayDidAskShareOrScore" + nowDate, todayDidAskShareOrScore);
    }

    public void setShareDoneTimes(int shareDoneTimes) {
        cache.put("ShareDoneTimes", shareDoneTimes);
    }

    public void setShareGetGoldNum(int shareGetGoldNum) {
        cache.put("ShareGetGoldNum", shareGetGoldNum);
    }

    public List<GuShiDetailBean> getGuShiDaoLiList() {
        return (List<GuShiDetailBean>) cache.getObject("gushidaolis");
    }

    public void setEveningState(boolean eveningState) {
        cache.put("EveningState", eveningState);
    }

    public long getAdVipStartTimeStamp() {
        return (long) cache.get("AdVipStartTimeStamp", -1L);
    }

    public void setNextMarketScoreDay(String nextMarketScoreDay) {
        cache.put("NextMarketScoreDay", nextMarketScoreDay);
    }

    public int getAlreadyVideoNum() {
        return (int) cache.get("AlreadyVideoNum", 0);
    }

    public boolean getAnzhiHideAd() {
        return (boolean) cache.get("anzhi" + TextResources.AppSettings.HideAdPrefixKey, false);
    }

    /**
     * Default is a fixed update note shown until setAppUpdateTip stores other text.
     */
    public String getAppUpdateTip() {
        return (String) cache.get("AppUpdateTip", "更新内容:\n1.修复了重要的性能问题；\n2.全新的免费版本。");
    }

    /**
     * Sorts the loaded list in place with BeiZhuComparator on every read, so the edit methods
     * below always work on the sorted order; returns null when no list has been stored.
     */
    public List<BeiZhuBean> getBeiZhuList() {
        List<BeiZhuBean> list = (List<BeiZhuBean>) cache.getObject("beizhuList");
        if (list == null) return null;
        Collections.sort(list, new BeiZhuComparator(this));
        return list;
    }

    public int getConfigAppUpdateInMinutes() {
        // Default is 3 * 24 * 60 = 4320 minutes, which is three days.
        return (int) cache.get("ConfigAppUpdateInMinutes", 3 * 24 * 60);
    }

    public void setHuaweiFirstShowAdInMinutes(int value) {
        cache.put("huawei" + TextResources.AppSettings.FirstShowAdInMinutesKey, value);
    }

    public void setOppoFirstShowAdInMinutes(int value) {
        cache.put("oppo" + TextResources.AppSettings.FirstShowAdInMinutesKey, value);
    }

    public void setRemainDownloadFileNum(int remainDownloadFileNum) {
        cache.put("RemainDownloadFileNum", remainDownloadFileNum);
    }

    public int getDownloadDocNeedGoldNum() {
        return (int) cache.get("DownloadDocNeedGoldNum", 5);
    }

    public int getGromoreRewardPositionCursor() {
        return (int) cache.get("GromoreRewardPositionCusor", 0);
    }

    public int getGromoreSplashPositionCursor() {
        return (int) cache.get("GromoreSplashPositionCusor", 0);
    }

    /**
     * Only writer of the note list key; used by both note edit methods after they change the list.
     */
    private void saveBeiZhuList(List<BeiZhuBean> list) {
        cache.putObject("beizhuList", list);
    }

    public void setAnzhiHideAd(boolean anzhiHideAd) {
        cache.put("anzhi" + TextResources.AppSettings.HideAdPrefixKey, anzhiHideAd);
    }

    public void setBaiduHideAd(boolean baiduHideAd) {
        cache.put("baidu" + TextResources.AppSettings.HideAdPrefixKey, baiduHideAd);
    }

    public void set6MonthFee(int value) {
        cache.put("6monthfee", value);
    }

    public void setMarketScored(boolean marketScored) {
        // Writes under the same versioned key isMarketScored reads, so the flag applies to the
        // current version name only.
        cache.put("marketScored" + AppUtils.getVersionName(AppContext.context), marketScored);
    }

    public void setShareRealUrl(String shareRealUrl) {
        cache.put("ShareRealUrl", shareRealUrl);
    }

    public void setEnterXueXiPageNeedGoldNum(int enterXueXiPageNeedGoldNum) {
        cache.put("EnterXueXiPageNeedGoldNum", enterXueXiPageNeedGoldNum);
    }

    public void setQh360HideAd(boolean qh360HideAd) {
        cache.put("qh360" + TextResources.AppSettings.HideAdPrefixKey, qh360HideAd);
    }

    public void setTextActionScaleBig(boolean bigScale) {
        cache.put("TextActionScaleBig", bigScale);
    }

    public int getEnterXueXiPageNeedGoldNum() {
        return (int) cache.get("EnterXueXiPageNeedGoldNum", 1);
    }

    /**
     * Reads, appends and writes back; no duplicate check, so adding the same name twice stores it
     * twice.
     */
    public void addFileAvaliNameByPay(String fileName) {
        List<String> fileAvaliNameByPay = getFileAvaliNameByPay();
        if (fileAvaliNameByPay == null) fileAvaliNameByPay = new ArrayList<>();
        fileAvaliNameByPay.add(fileName);
        cache.putObject("FileAvaliNameByPay", fileAvaliNameByPay);
    }

    /**
     * Appends to today's list and stores it under today's key; like the paid list it keeps
     * duplicates.
     */
    public void addFileAvaliNameWithXueBi(String fileName) {
        List<String> list = getFileAvaliNameWithXueBi();
        if (list == null) list = new ArrayList<>();
        list.add(fileName);
        cache.putObject("FileAvaliNameWithXueBi" + AppUtils.getCurrentDay(), list);
    }

    public void setConfigAppUpdateInMinutes(int appUpdateInMinutes) {
        cache.put("ConfigAppUpdateInMinutes", appUpdateInMinutes);
    }

    public String getShareText() {
        String defaultShareText = "每天半小时，快速提升小学数学思维能力！请在华为应用市场搜索《小学数学试题练习》，下载体验吧！";
        return (String) cache.get("ShareText", defaultShareText);
    }

    public void setMarketScoreMinutes(int marketScoreMinutes) {
        cache.put("MarketScoreMinutes", marketScoreMinutes);
    }

    /**
     * Dated key, so the count starts at zero on each new date.
     */
    public int getDLFilesNum() {
        String nowDate = AppUtils.getNowDate();
        return (int) cache.get("DLFilesNum" + nowDate, 0);
    }

    public int getDefaultGoldNum() {
        return (int) cache.get("DefaultGoldNum", 3);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Changes the in-memory count only; nothing is written to the store.
     */
    public void incrementStudyDuration() {
        studyDuration++;
    }

    public void setGuShiLiZhiList(List<GuShiDetailBean> list) {
        cache.putObject("gushilizhis", list);
    }

    public void setGuShiXiaoHuaList(List<GuShiDetailBean> list) {
        cache.putObject("gushixiaohuas", list);
    }

    public void setAppUpdateTip(String text) {
        cache.put("AppUpdateTip", text);
    }

    public void setAlreadyVideoNum(int alreadyVideoNum) {
        cache.put("AlreadyVideoNum", alreadyVideoNum);
    }

    public void setDefaultGoldNum(int defaultGoldNum) {
        cache.put("DefaultGoldNum", defaultGoldNum);
    }

    public void setShareUrl(String shareUrl) {
        cache.put("ShareUrl", shareUrl);
    }

    public void setGetAdVipCount(int value) {
        cache.put("GetAdVipCount", value);
    }

    public void setGromoreRewardPositionCursor(int value) {
        cache.put("GromoreRewardPositionCusor", value);
    }

    public void setGromoreSplashPositionCursor(int value) {
        cache.put("GromoreSplashPositionCusor", value);
    }

    public void setMarketScoreGetGoldNum(int marketScoreGetGoldNum) {
        cache.put("MarketScoreGetGoldNum", marketScoreGetGoldNum);
    }

    /**
     * Synchronized on this instance, so a delete and a save running on separate threads don't
     * interleave their read-modify-write of the stored list. A missing list reports an error;
     * otherwise every entry whose file name equals the bean's is removed, and success is reported
     * even when none matched. Each stored entry needs a non-null file name for the equals call.
     */
    private synchronized void removeBeiZhuFromList(BeiZhuBean bean, ResultCallback callback) {
        List<BeiZhuBean> list = getBeiZhuList();
        if (list == null) {
            if (callback != null)
                callback.onError("listBean == null");
            return;
        }

        for (Iterator<BeiZhuBean> iterator = list.iterator(); iterator.hasNext(); ) {
            BeiZhuBean element = iterator.next();
            if (element.getFileName().equals(bean.getFileName())) iterator.remove();
        }
        saveBeiZhuList(list);
        if (callback != null) callback.onSuccess();
    }

    /**
     * Replaces by file name: it removes every stored entry with the bean's file name and then
     * appends the bean, so one entry per name remains. With nothing stored it saves a new
     * one-element list. The list is re-sorted only on the next getBeiZhuList read.
     */
    private synchronized void addOrUpdateBeiZhu(BeiZhuBean bean, ResultCallback callback) {
        List<BeiZhuBean> list = getBeiZhuList();
        if (list == null) {
            list = new ArrayList<>();
            list.add(bean);
            saveBeiZhuList(list);
            if (callback != null) callback.onSuccess();
            return;
        }

        for (Iterator<BeiZhuBean> iterator = list.iterator(); iterator.hasNext(); ) {
            BeiZhuBean element = iterator.next();
            if (element.getFileName().equals(bean.getFileName()))
                iterator.remove();
        }
        list.add(bean);
        saveBeiZhuList(list);
        if (callback != null) callback.onSuccess();

    }

    public void setGuShiDaoLiList(List<GuShiDetailBean> list) {
        cache.putObject("gushidaolis", list);
    }

    public void setAliHideAd(boolean aliHideAd) {
        cache.put("ali" + TextResources.AppSettings.HideAdPrefixKey, aliHideAd);
    }

    public long getAlreadyUsedTimeLong() {
        return (long) cache.get("AlreadyUsedTimelong", 0L);
    }

    /**
     * Returns without writing for a null bean or a missing or empty list; otherwise it drops
     * entries with the same file name and re-sorts while saving. Unlike the note methods, it takes
     * no lock.
     */
    public void removeRiJi(RiJiBean bean) {
        if (bean == null) return;
        List<RiJiBean> rijiBeanList = getRijiList();
        if (rijiBeanList == null || rijiBeanList.size() == 0) return;
        for (Iterator<RiJiBean> iterator = rijiBeanList.iterator(); iterator.hasNext(); ) {
            RiJiBean riJiBean = iterator.next();
            if (riJiBean.getFileName().equals(bean.getFileName())) {
                iterator.remove();
            }
        }
        sortAndSaveRijiList(rijiBeanList);
    }

    public void setShareText(String shareText) {
        cache.put("ShareText", shareText);
    }

    public void setDownloadDocNeedGoldNum(int downloadDocNeedGoldNum) {
        cache.put("DownloadDocNeedGoldNum", downloadDocNeedGoldNum);
    }

    public void setGuShiGuoXueList(List<GuShiDetailBean> list) {
        cache.putObject("gushiguoxues", list);
    }

    public int get6MonthFee() {
        return (int) cache.get("6monthfee", 5900);
    }

    public void set3MonthFee(int value) {
        cache.put("3monthfee", value);
    }

    /**
     * Creates the list when absent, so the first entry is always saved; the comparison calls
     * getFileName on the new bean, so its file name must be non-null. Any older entry with that
     * name is replaced, then the list is sorted and saved.
     */
    public void addOrUpdateRiJi(RiJiBean bean) {
        if (bean == null) return;
        List<RiJiBean> rijiBeanList = getRijiList();
        if (rijiBeanList == null) rijiBeanList = new ArrayList<>();
        for (Iterator<RiJiBean> iterator = rijiBeanList.iterator(); iterator.hasNext(); ) {
            RiJiBean riJiBean = iterator.next();
            if (bean.getFileName().equals(riJiBean.getFileName()))
                iterator.remove();
        }
        rijiBeanList.add(bean);
        sortAndSaveRijiList(rijiBeanList);
    }

    public void set12MonthFee(int value) {
        cache.put("12monthfee", value);
    }

    public void setWakeAppAdverIntervalTime(long value) {
        cache.put("WakeAppAdverIntervalTime", value);
    }

    /**
     * Rejects a null bean at once through the callback; otherwise it starts a new thread for each
     * call to run BeiZhuSaveTask, so the caller returns before the save is done.
     */
    public void saveBeiZhuAsync(BeiZhuBean bean, ResultCallback callback) {
        if (bean == null) {
            if (callback != null)
                callback.onError("bean == null");
            return;
        }
        new Thread(new BeiZhuSaveTask(this, bean, callback))
                .start();
    }

    public int get12MonthFee() {
        return (int) cache.get("12monthfee", 9900);
    }

    /**
     * Per-file counter; the key is the prefix joined to the file name, with a default of zero.
     */
    public int getShareCountFor(String fileName) {
        return (int) cache.get("share" + fileName, 0);
    }

    public void setReWakeTime(long value) {
        cache.put("ReWake", value);
    }

    public void setAdVipStartTimeStamp(long adVipStartTimeStamp) {
        cache.put("AdVipStartTimeStamp", adVipStartTimeStamp);
    }

    /**
     * Same pattern as saveBeiZhuAsync, but it runs BeiZhuDeleteTask on a new thread.
     */
    public void deleteBeiZhuAsync(BeiZhuBean beiZhuBean, ResultCallback callback) {
        if (beiZhuBean == null) {
            if (callback != null)
                callback.onError("bean == null");
            return;
        }
        new Thread(new BeiZhuDeleteTask(this, beiZhuBean, callback)).start();
    }

    public int get3MonthFee() {
        return (int) cache.get("3monthfee", 3200);
    }

    /**
     * Per-date flag, keyed by the given date string; isQianDaoDone must be passed the same string
     * format to find it.
     */
    public void setQianDaoDone(String riqi, boolean success) {
        cache.put("qiandao" + riqi, success);
    }

    /**
     * Creates the list on first use; entries live only in memory.
     */
    public void addQueuedName(String name) {
        if (queuedNames == null) queuedNames = new ArrayList<>();
        queuedNames.add(name);
    }

    public boolean isQianDaoDone(String riQi) {
        return (boolean) cache.get("qiandao" + riQi, false);
    }

    public void setShareCountFor(String fileName, int count) {
        cache.put("share" + fileName, count);
    }

    public void setAlreadyUsedTimeLong(long value) {
        cache.put("AlreadyUsedTimelong", value);
    }

    public void setVipTimeStamp(long vipTimeStamp) {
        cache.put("VipTimeStamp", vipTimeStamp);
    }

    /**
     * Reads today's counter and writes it back plus one, so with 2 stored for today it writes 3.
     */
    public void addDLFilesNum() {
        int dLFilesNum = getDLFilesNum();
        AppLog.log("dev", "addDLFilesNum todayNum =" + dLFilesNum);
        String nowDate = AppUtils.getNowDate();
        cache.put("DLFilesNum" + nowDate, dLFilesNum + 1);
    }

    /**
     * Lazily creates the in-memory list on first use and appends to it without a duplicate check.
     */
    public void addFileNameToList(String fileName) {
        if (fileNameList == null) fileNameList = new ArrayList<>();
        fileNameList.add(fileName);
    }

}
