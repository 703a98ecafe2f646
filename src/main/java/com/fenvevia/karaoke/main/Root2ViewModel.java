/*
 * Turns tab taps from the layout into a one-shot event for Root2Fragment and supplies two display
 * strings, the remaining free count and the VIP expiry date, both read from account data.
 */
package com.fenvevia.karaoke.main;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextEllipsisUtils;

public class Root2ViewModel extends BaseViewModel {
    /**
     * Binding calls this holder with a tab id, which is passed straight to tabEvent.
     */
    public CallbackHolder<Integer> tabCallback = new CallbackHolder<>(this::onTabSelected);

    public SingleLiveEvent<Integer> tabEvent;

    private void onTabSelected(Integer tabId) {
        tabEvent.setValue(tabId);
    }

    @Override
    public void initCommands() {
        // tabEvent is null until this runs, so a tap delivered earlier would fail in
        // onTabSelected.
        tabEvent = new SingleLiveEvent<>();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * The text comes from AccountManager's freeCount rather than from the argument: 0 picks the
     * none string, while 3 is formatted into the remaining string.
     */
    public String getRemainingCountText(ObservableInt count) {
        if (AccountManager.getInstance().freeCount.get() == 0) {
            return TextEllipsisUtils.getString(R.string.free_count_none);
        } else {
            return String.format(TextEllipsisUtils.getString(R.string.free_count_remaining),
                    AccountManager.getInstance().freeCount.get());
        }
    }

    public String getVipExpireText(ObservableField<UserBean> user) {
        // A null holder or one holding no user gives an empty string.
        if (user != null && user.get() != null) {
            int expireTime = user.get().getExpire_time();
            // expire_time is in seconds; multiplying by 1000L widens to long first, since a value
            // such as 1,700,000,000 times 1000 would overflow int. The date is then formatted in
            // the device's default time zone.
            long timestampMillis = expireTime * 1000L;
            Date date = new Date(timestampMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return "VIP：" + sdf.format(date) + "到期";
        }
        return "";
    }
}
