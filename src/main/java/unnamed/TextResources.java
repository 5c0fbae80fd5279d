/*
 * Constant names for the preferences file and for per-channel ad keys, gathered under the nested
 * AppSettings class.
 */
package unnamed;

public class TextResources {
    public static class AppSettings {
        /**
         * Name of the preferences file behind AppDataStore.
         */
        public static final String SubjectName = "AppSettings";
        /**
         * Channel suffixes: a channel name such as "huawei" is joined in front of each.
         */
        public static final String FirstShowAdInMinutesKey = "FirstShowAdInMinutes";
        public static final String HideAdPrefixKey = "HideAd";
    }
}
