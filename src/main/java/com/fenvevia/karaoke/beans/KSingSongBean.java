/*
 * Wraps a KgSongInfo as a data-binding list item that carries checked, collected and animation
 * state, and its bindable setters fire notifyPropertyChanged only when a value really changes.
 * Static helpers turn raw song lists into wrappers. One reads each song's collected flag from
 * FloatLyricHelper. The other marks every song collected and posts one addFavorite call per song
 * to the main thread. Further helpers pull out song id lists and compute the difference and
 * intersection of two id lists, which drops duplicates and order.
 */
package com.fenvevia.karaoke.beans;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.CollectionUtils;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.FloatLyricHelper;

public class KSingSongBean extends BaseObservable {

    private boolean checked;
    private boolean collected;
    /**
     * Starts true and changes only through setFirst, which fires no binding notification.
     */
    private boolean isFirst = true;
    private int animationStatus;
    /**
     * Written only when a setCollected call actually flips collected, so it describes the latest
     * real change.
     */
    private boolean isNeedShowAnimation;
    private KgSongInfo songInfoBean;

    public KSingSongBean(KgSongInfo songInfoBean) {
        this.songInfoBean = songInfoBean;
    }

    public KSingSongBean(KgSongInfo songInfoBean, boolean collected) {
        this.songInfoBean = songInfoBean;
        this.collected = collected;
    }

    /**
     * Collected state is read from FloatLyricHelper.isFavoriteSong for each song id at conversion time. A null
     * list throws, and an empty one gives an empty list.
     */
    public static List<KSingSongBean> convertKSingSongBean(List<KgSongInfo> songInfoBeans) {
        List<KSingSongBean> kSingSongBeans = new ArrayList<>();
        for (KgSongInfo songInfoBean : songInfoBeans) {
            KSingSongBean kSingSongBean = new KSingSongBean(songInfoBean, FloatLyricHelper.isFavoriteSong(songInfoBean.getSong_id()));
            kSingSongBeans.add(kSingSongBean);
        }
        return kSingSongBeans;
    }

    /**
     * Marks every song collected without asking FloatLyricHelper, and queues one addFavorite(song,
     * false) per song on the main looper; a null list throws.
     */
    public static List<KSingSongBean> convertCollectedKSingSongBean(List<KgSongInfo> songInfoBeans) {
        List<KSingSongBean> kSingSongBeans = new ArrayList<>();
        for (KgSongInfo songInfoBean : songInfoBeans) {
            KSingSongBean kSingSongBean = new KSingSongBean(songInfoBean, true);
            kSingSongBeans.add(kSingSongBean);
            // The posted calls run later on the main thread, so when this is called from the main
            // thread the list is returned before any addFavorite runs.
            new Handler(Looper.getMainLooper()).post(()-> MvPlayConsole.getInstance().addFavorite(songInfoBean,false));
        }
        return kSingSongBeans;
    }

    /**
     * Null or empty input gives an empty list; duplicate ids and their order are kept.
     */
    public static List<String> convertKgSongInfoToIdList(List<KgSongInfo> songInfoBeans) {
        List<String> songIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(songInfoBeans)) {
            for (KgSongInfo songInfoBean : songInfoBeans) {
                songIds.add(songInfoBean.getSong_id());
            }
        }
        return songIds;
    }

    /**
     * Unlike the KgSongInfo variant this has no null guard: a null list, a null element or a
     * wrapper with a null song info throws.
     */
    public static List<String> convertKSingSongBeanToIdList(List<KSingSongBean> songInfoBeans) {
        List<String> songIds = new ArrayList<>();
        for (KSingSongBean songInfoBean : songInfoBeans) {
            songIds.add(songInfoBean.getSongInfoBean().getSong_id());
        }
        return songIds;
    }

    /**
     * Returns the ids of totalIdList that are missing from oldIdList, deduplicated and in no set
     * order; for old [a, b] and total [b, c, c] the result is [c].
     */
    public static List<String> getCompletedIdList(List<String> oldIdList, List<String> totalIdList) {
        HashSet<String> oldIdListSet = new HashSet<>(oldIdList);
        HashSet<String> totalIdListSet = new HashSet<>(totalIdList);
        Set<String> highQuality = new HashSet<>(totalIdListSet);
        highQuality.removeAll(oldIdListSet);
        return new ArrayList<>(highQuality);
    }

    /**
     * Returns the ids present in both lists, deduplicated and in no set order; for old [a, b, b]
     * and total [b, c] the result is [b].
     */
    public static List<String> getInterIdList(List<String> oldIdList, List<String> totalIdList) {
        HashSet<String> oldIdListSet = new HashSet<>(oldIdList);
        HashSet<String> totalIdListSet = new HashSet<>(totalIdList);
        Set<String> highQuality = new HashSet<>(oldIdListSet);
        highQuality.retainAll(totalIdListSet);
        return new ArrayList<>(highQuality);
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            notifyPropertyChanged(2);
        }
    }

    @Bindable
    public boolean isCollected() {
        return collected;
    }


    /**
     * A call that leaves collected unchanged also leaves isNeedShowAnimation untouched and fires
     * nothing.
     */
    public void setCollected(boolean collected, boolean isNeedShowAnimation) {
        if (this.collected != collected) {
            this.isNeedShowAnimation = isNeedShowAnimation;
            this.collected = collected;
            notifyPropertyChanged(3);
        }
    }

    /**
     * Behaves like the two-argument form with the animation flag forced to true.
     */
    public void setCollected(boolean collected) {
        if (this.collected != collected) {
            isNeedShowAnimation = true;
            this.collected = collected;
            notifyPropertyChanged(3);
        }
    }

    public KgSongInfo getSongInfoBean() {
        return songInfoBean;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Bindable
    public int getAnimationStatus() {
        return animationStatus;
    }

    /**
     * Fires notification id 1 only when the status changes; the starting value is 0.
     */
    public void setAnimationStatus(int animationStatus) {
        if (this.animationStatus != animationStatus) {
            this.animationStatus = animationStatus;
            notifyPropertyChanged(1);
        }
    }

    public boolean isNeedShowAnimation() {
        return isNeedShowAnimation;
    }
}
