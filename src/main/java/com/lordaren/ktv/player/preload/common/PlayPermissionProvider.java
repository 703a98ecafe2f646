/*
 * Defines the hook a page implements to check whether a song may be played, passing it an event
 * name, the play information as JSON, the PendSong and a callback. It also holds named intercept
 * kinds and a static table that maps six of them to numeric codes, with lookups in both
 * directions.
 */
package com.lordaren.ktv.player.preload.common;

import android.app.Activity;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.lordaren.ktv.player.playlist.PendSong;

import java.util.HashMap;
import java.util.Map;

@Keep
public interface PlayPermissionProvider
{
    void attachPage(Activity activity);

    void requestPlayPermission(String event, JsonObject playInfo, PendSong pendSong, PlayPermissionCallback callback);

    @Keep
    class InterceptTypeInfo
    {
        /**
         * Filled once in the static block; the code values are all distinct, so each code maps
         * back to at most one kind.
         */
        private static final Map<String, Integer> sCodesList;

        static
        {
            sCodesList = new HashMap<>();
            sCodesList.put(PlayPermissionProvider.InterceptType.FREE_TRAIL, 50015);
            sCodesList.put(PlayPermissionProvider.InterceptType.VIP, 50016);
            sCodesList.put(PlayPermissionProvider.InterceptType.LOGIN, 40010);
            sCodesList.put(PlayPermissionProvider.InterceptType.AUDIO_HQ_NEED_VIP, 50025);
            sCodesList.put(PlayPermissionProvider.InterceptType.VIDEO_1080P_NEED_VIP, 50026);
            sCodesList.put(PlayPermissionProvider.InterceptType.VIDEO_4K_NEED_VIP, 50027);
        }

        /**
         * Searches the values, not the keys: 40010 gives true, any unlisted code gives false.
         */
        public static boolean containsCodecs(final int intf) {
            return sCodesList.containsValue(intf);
        }

        public static String getCodeString(final int intf) {
            for (Map.Entry<String, Integer> entry : sCodesList.entrySet()) {
                // getValue() is unboxed, so this compares numbers rather than Integer references.
                // 50016 returns "vip_limit", and any code not in the table falls through to
                // "unknown".
                if (entry != null && entry.getValue() == intf) {
                    return entry.getKey();
                }
            }

            return PlayPermissionProvider.InterceptType.UNKNOWN;
        }
    }

    @Keep
    interface InterceptType {
        String UNKNOWN = "unknown";
        String FREE_TRAIL = "free_limit";
        String VIP = "vip_limit";
        String LOGIN = "login_limit";

        String AUDIO_HQ_NEED_VIP = "AUDIO_HQ_NEED_VIP";
        String VIDEO_1080P_NEED_VIP = "VIDEO_1080P_NEED_VIP";
        String VIDEO_4K_NEED_VIP = "VIDEO_4K_NEED_VIP";
    }

}
