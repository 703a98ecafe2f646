/*
 * Holds the recorded drafts read from DraftStore, their check state for multi-select editing, and
 * the events the draft fragment observes. A tap plays a draft by posting its index, at most once
 * per 500 ms; in edit mode the same tap toggles the draft's check instead. A long press enters
 * edit mode. After each check change, selectedCount is recounted and posted through
 * selectedCountEvent. deleteSelected removes the checked drafts from the store, the list and disk.
 * initCommands creates the events and lists, so it must run before any command or load.
 */
package com.fenvevia.karaoke.fragment.draft;

import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.DraftStore;
import zenvivik.compat.Logger3;
import zenvivik.compat.Task;
import zenvivik.compat.ToastUtils;

public class MyDraftViewModel extends BaseViewModel {

    public SingleLiveEvent refreshEvent;

    public SingleLiveEvent<Integer> bottomActionEvent;
    public CallbackHolder<Integer> bottomActionCommand = new CallbackHolder<>(new Callback3<Integer>() {
        @Override
        public void call(Integer index) {
            bottomActionEvent.setValue(index);
        }
    });

    public ObservableBoolean isSelectable;
    public ObservableBoolean hasSelection;
    public ObservableList<LocalDraft> pendingDrafts;
    public OnItemBind<LocalDraft> draftItemBind;
    public ObservableList<LocalDraft> drafts;
    public SingleLiveEvent<Integer> playIndexEvent;
    /**
     * Starts at construction time, so a play tap within 500 ms of creation is also ignored.
     */
    public long lastClickTime = System.currentTimeMillis();
    public CallbackHolder<LocalDraft> itemClickCommand = new CallbackHolder<>(new Callback3<LocalDraft>() {
        @Override
        public void call(LocalDraft LocalDraft) {
            if (isEditMode.get()) {
                // In edit mode a tap toggles the draft's check instead of playing it, and the
                // debounce does not apply.
                itemCheckCommand.invokeWithValue(LocalDraft);
                return;
            }

            // 忽略500毫秒内的重复点击
            if (System.currentTimeMillis() - lastClickTime <= 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            Logger3.info("MyDraftViewModel", "itemClickCommand play item:" + LocalDraft.getId());
            // This is an index into drafts; indexOf returns -1 if the draft is no longer in the
            // list.
            playIndexEvent.postValue(drafts.indexOf(LocalDraft));
        }
    });
    public CallbackHolder<LocalDraft> itemLongClickCommand = new CallbackHolder<>(new Callback3<LocalDraft>() {
        @Override
        public void call(LocalDraft data) {
            // A long press enters edit mode with this draft checked, then recounts every checked draft.
            data.setChecked(true);
            isEditMode.set(true);
            int count = 0;
            for (LocalDraft d : drafts) {
                count += d.isChecked() ? 1 : 0;
            }
            selectedCount = count;
            selectedCountEvent.setValue(selectedCount);
        }
    });
    public CallbackHolder<LocalDraft> itemCheckCommand = new CallbackHolder<>(new Callback3<LocalDraft>() {
        @Override
        public void call(LocalDraft data) {
            // The count is rebuilt from every draft's checked state rather than adjusted by one,
            // so it matches the list even after select-all or clearSelection.
            data.setChecked(!data.isChecked());
            int count = 0;
            for (LocalDraft d : drafts) {
                count += d.isChecked() ? 1 : 0;
            }
            selectedCount = count;
            selectedCountEvent.setValue(selectedCount);
        }
    });
    public ObservableBoolean isEditMode;
    public SingleLiveEvent<Integer> selectedCountEvent;
    public int selectedCount;
    public SingleLiveEvent<Integer> totalCountEvent;

    public SingleLiveEvent openContainerEvent;
    public CallbackHolder openContainerCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            openContainerEvent.clearValue();
        }
    });


    /**
     * Every position uses the same item layout, and this view model is bound as an extra so each
     * item can reach its commands and score helpers.
     */
    private void bindItem(ItemBinding itemBinding, int position, LocalDraft item) {
        itemBinding.set(5, R.layout.item_my_draft);
        itemBinding.bindExtra(8, this);
    }

    /**
     * If any draft is unchecked, all drafts are checked and the count becomes the list size.
     * Otherwise, including when the list is empty, all are unchecked and the count becomes 0. With
     * 2 of 3 checked, one call checks all 3 and a second call clears them.
     */
    public void toggleSelectAll() {
        boolean allChecked = false;
        for (LocalDraft LocalDraft : drafts) {
            if (!LocalDraft.isChecked()) {
                allChecked = true;
                break;
            }
        }
        for (LocalDraft LocalDraft : drafts) {
            LocalDraft.setChecked(allChecked);
        }
        selectedCount = allChecked ? drafts.size() : 0;
        selectedCountEvent.setValue(selectedCount);
    }

    @Override
    public void initCommands() {
        refreshEvent = new SingleLiveEvent<>();
        bottomActionEvent = new SingleLiveEvent<>();
        isSelectable = new ObservableBoolean(false);
        hasSelection = new ObservableBoolean(false);
        pendingDrafts = new ObservableArrayList<>();
        drafts = new ObservableArrayList<>();
        playIndexEvent = new SingleLiveEvent<>();
        openContainerEvent = new SingleLiveEvent<>();
        isEditMode = new ObservableBoolean(false);
        selectedCountEvent = new SingleLiveEvent<>();
        totalCountEvent = new SingleLiveEvent<>();

        draftItemBind = (itemBinding, position, item) -> bindItem(itemBinding, position, (LocalDraft) item);
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Does nothing while selectedCount is 0. Checked drafts are collected first, so drafts is not
     * modified while it is being iterated. They are removed from the store in one call, then each
     * one leaves the list and its m4a file is deleted. Afterwards edit mode ends, and an empty
     * list posts type 3 so the fragment shows its empty layout.
     */
    public void deleteSelected() {
        if (selectedCount > 0) {
            List<LocalDraft> removeList = new ArrayList<>();
            for (LocalDraft draft : drafts) {
                if (draft.isChecked()) {
                    removeList.add(draft);
                }
            }
            DraftStore.removeAll(removeList);

            for (LocalDraft model : removeList) {
                drafts.remove(model);

                //删除本地资源
                FileUtils.delete(model.getM4aPath());
            }
            totalCountEvent.postValue(drafts.size());
            clearSelection();
            ToastUtils.show(Utils.getApp(), getStringById(R.string.delete_success), Toast.LENGTH_LONG);
            if (drafts.size() == 0) {
                getNoDataErrorType().postValue(3);
            }
        }
    }

    /**
     * Synchronously replaces the list with everything the store returns. It then posts the total,
     * posts type 3 when the list is empty or 0 otherwise, and ends the loading state.
     */
    public void loadData() {
        getNetLoadingEvent().postValue(true);
        drafts.clear();
        List<LocalDraft> mData = DraftStore.loadAll();
        drafts.addAll(mData);
        totalCountEvent.postValue(this.drafts.size());
        Logger3.info("MyDraftViewModel", "getData size:" + this.drafts.size());
        if (this.drafts.size() < 1) {
            getNoDataErrorType().postValue(3);
        } else {
            getNoDataErrorType().postValue(0);
        }
        getNetLoadingEvent().postValue(false);
    }

    public String getScoreLabel(LocalDraft LocalDraft) {
        // The rank is cast to int and mapped from 1 (C) up to 6 (SSS); for example, 4 gives S,
        // while 0 or 7 gives an empty label.
        switch ((int) LocalDraft.getScore_rank()) {
            case 1:
                return "C";
            case 2:
                return "B";
            case 3:
                return "A";
            case 4:
                return "S";
            case 5:
                return "SS";
            case 6:
                return "SSS";
            default:
                return "";
        }
    }

    /**
     * Any positive rank counts, so a rank of 7 has a score even though getScoreLabel returns empty
     * text for it.
     */
    public boolean hasScore(LocalDraft LocalDraft) {
        return LocalDraft.getScore_rank() > 0;
    }

    /**
     * Resets the count to 0, leaves edit mode and unchecks every draft.
     */
    public void clearSelection() {
        selectedCount = 0;
        isEditMode.set(false);
        for (LocalDraft LocalDraft : this.drafts) {
            LocalDraft.setChecked(false);
        }
    }
}
