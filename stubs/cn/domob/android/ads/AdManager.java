package cn.domob.android.ads;

import android.text.TextUtils;

/** Stand-in for the Domob ad SDK's manager, which can't be had here: only its error codes. */
public class AdManager {
    /** Why an ad request failed. */
    public enum ErrorCode {
        NO_PUBLISHER_ID,
        NO_PLACEMENT_ID;

        /** The code for ids of which one is missing or empty, or null when both are set. */
        static ErrorCode check(String publisherId, String placementId) {
            if (TextUtils.isEmpty(publisherId)) {
                return NO_PUBLISHER_ID;
            }
            return TextUtils.isEmpty(placementId) ? NO_PLACEMENT_ID : null;
        }
    }
}
