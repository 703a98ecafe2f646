/*
 * Loads the logged-in user's works page by page from a remote endpoint into workList. It also
 * manages edit-mode selection and deletion, and exposes events the fragment observes. loadUserWork
 * sends the current page, appends or replaces results, advances page while has_more holds, and
 * posts totals, paging and empty or error states. Selection lives in each bean's checked flag,
 * with selectedCount as a cached total. deleteSelectedWorks deletes on a background executor, then
 * applies the results to workList and totalCount through the handler. The fields are created in
 * initCommands, and the command callbacks read them when invoked.
 */
package com.fenvevia.karaoke.fragment.work;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.AppExecutors;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.NetworkRequestManager;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.Task;
import zenvivik.compat.ToastUtils;

public class MyWorkViewModel extends BaseViewModel {
    /**
     * Next page to request, starting at 1. It advances only when a response reports has_more, and
     * a page-1 response clears workList first.
     */
    public int page = 1;

    public SingleLiveEvent stateEvent;

    public CallbackHolder<Integer> actionCommand;
    public SingleLiveEvent<Integer> actionEvent;

    public SingleLiveEvent<Integer> playEvent;

    public SingleLiveEvent<Boolean> deleteDialogEvent;
    public OnItemBind<UserGeneratedContentBean> itemBinding;
    public ObservableBoolean loading;
    public ObservableBoolean needRefresh;

    public ObservableList<UserGeneratedContentBean> cachedList;
    public ObservableList<UserGeneratedContentBean> workList;

    public CallbackHolder draftCommand;
    public SingleLiveEvent draftEvent;

    public CallbackHolder<UserGeneratedContentBean> itemClickCommand;
    public CallbackHolder<UserGeneratedContentBean> longClickCommand;
    public CallbackHolder<UserGeneratedContentBean> checkCommand;

    /**
     * Set from the server's total_num and lowered locally by the number of works removed after a
     * delete.
     */
    public int totalCount;
    /**
     * Cached count of checked works. deleteSelectedWorks does nothing when it is 0.
     */
    public int selectedCount;
    public ObservableBoolean editMode;
    public SingleLiveEvent<Integer> selectedCountEvent;
    public SingleLiveEvent<Integer> totalCountEvent;
    /**
     * Starts at construction time, so a play click within 500 ms of creation is ignored.
     */
    public long lastClickTime = System.currentTimeMillis();

    public MyWorkViewModel() {
        actionCommand = new CallbackHolder<>(new Callback3<Integer>() {
            @Override
            public void call(Integer action) {
                actionEvent.setValue(action);
            }
        });
        // In edit mode a click toggles the work's check. Otherwise it asks the fragment to play
        // the work at its index in workList.
        itemClickCommand = new CallbackHolder<>(new Callback3<UserGeneratedContentBean>() {
            @Override
            public void call(UserGeneratedContentBean userGeneratedContentBean) {
                if (editMode.get()) {
                    checkCommand.invokeWithValue(userGeneratedContentBean);
                } else {
                    // ignore clicks that follow the previous one within 500 ms
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        return;
                    }
                    Logger3.info("MyWorkViewModel", "itemClickCommand play item:" + userGeneratedContentBean.getUgc_id());
                    playEvent.postValue(workList.indexOf(userGeneratedContentBean));
                }
            }
        });
        // Enters edit mode with this work checked and recounts every checked work.
        longClickCommand = new CallbackHolder<>(new Callback3<UserGeneratedContentBean>() {
            @Override
            public void call(UserGeneratedContentBean userGeneratedContentBean) {
                // Sets the flag rather than toggling it, so long-pressing an already checked work
                // keeps it checked.
                userGeneratedContentBean.setChecked(true);
                editMode.set(true);
                selectedCount = 0;
                for (UserGeneratedContentBean contentBean : workList) {
                    selectedCount += contentBean.isChecked() ? 1 : 0;
                }
                selectedCountEvent.setValue(selectedCount);
            }
        });

        // Flips one work and recounts the whole list. For example, with 2 checked, tapping an
        // unchecked work gives 3.
        checkCommand = new CallbackHolder<>(new Callback3<UserGeneratedContentBean>() {
            @Override
            public void call(UserGeneratedContentBean userGeneratedContentBean) {
                userGeneratedContentBean.setChecked(!userGeneratedContentBean.isChecked());
                selectedCount = 0;
                for (UserGeneratedContentBean contentBean : workList) {
                    selectedCount += contentBean.isChecked() ? 1 : 0;
                }
                selectedCountEvent.setValue(selectedCount);
            }
        });

        draftCommand = new CallbackHolder<>(new Task() {
            @Override
            public void call() {
                draftEvent.clearValue();
            }
        });
    }


    /**
     * Returns without any event when no user is logged in. The overlay is requested only for a
     * showLoading call while workList is empty.
     */
    public void loadUserWork(boolean showLoading) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            Logger3.info("MyWorkViewModel", "getUserWork not login");
            return;
        }
        Logger3.info("MyWorkViewModel", "getUserWork page:" + page);
        if (workList.size() == 0 && showLoading) {
            getNetLoadingEvent().postValue(true);
        }
        // The request is authenticated with the current account's access token and open id.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        JsonObject object = new JsonObject();
        object.addProperty("page_num", 15);
        object.addProperty("private_mask", 1);
        // start_page carries the page counter, and the success path advances it.
        object.addProperty("start_page", page);

        Logger3.info("MyWorkViewModel", "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid()
                + " X-Open-App-ID = " + "YOUR_APP_ID");

        MediaType mediaType = RequestSigner.getInstance().getMediaType();
        RequestBody body = RequestBody.create(mediaType, object.toString());

        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/user/v2/get_user_work", body, headers, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                // Ends the footer animation through showToastEvent and shows the error view only
                // if nothing is loaded yet.
                Logger3.debug("MyWorkViewModel", "getData onFail:" + throwable.getMessage());
                ToastUtils.show(Utils.getApp(), getStringById(R.string.network_fail), 1);
                postLoadError(throwable);
                showToastEvent.postValue(true);
            }

            @Override
            public void onSuccess(JsonObject jsonObject2) {
                JsonObject jsonObject = jsonObject2;
                Logger3.info("MyWorkViewModel", "getUserWork onSucceed:" + jsonObject);
                // These are posted for any reply, including one with a non-zero code, so the
                // footer and overlay stop either way.
                showToastEvent.postValue(true);
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                int code = jsonObject.get("code").getAsInt();
                if (code == 0) {
                    JsonObject dataObject = jsonObject.getAsJsonObject("data");
                    if (dataObject != null) {
                        boolean hasLoadMore = dataObject.get("has_more").getAsBoolean();
                        // Delivered immediately here and again below through postValue, after page
                        // has been updated.
                        showLoadingEvent.setValue(hasLoadMore);
                        totalCount = dataObject.get("total_num").getAsInt();
                        List<UserGeneratedContentBean> ugcList = new Gson().fromJson(dataObject.get("ugcs"),
                                new TypeToken<ArrayList<UserGeneratedContentBean>>(){}.getType());
                        // A page-1 response replaces the list, and later pages append. After two
                        // pages, workList holds both responses' ugcs in order.
                        if (page == 1) {
                            workList.clear();
                        }
                        // A missing ugcs array leaves the list unchanged and posts neither the
                        // total nor the cleared error state.
                        if (ugcList != null) {
                            workList.addAll(ugcList);
                            totalCountEvent.postValue(totalCount);
                            getNoDataErrorType().postValue(0);
                            if (needRefresh.get()) {
                                needRefresh.set(false);
                            }
                        }
                        if (hasLoadMore) {
                            // page moves forward only while the server reports more, so a final
                            // page can be requested again without skipping ahead.
                            page++;
                            showLoadingEvent.postValue(true);
                        } else {
                            Logger3.info("MyWorkViewModel", "getUserWork finish has_more:" + hasLoadMore);
                            showLoadingEvent.postValue(false);
                            // With no more pages and a zero total, type 3 makes the fragment show
                            // emptyLayout.
                            if (totalCount == 0) {
                                getNoDataErrorType().postValue(3);
                            }
                        }
                    }else {
                        Logger3.info("MyWorkViewModel", "getUserWork finish data is null");
                        getNoDataErrorType().postValue(3);
                    }
                } else {
                    // A non-zero code only shows a toast. workList, page and totalCount stay as
                    // they were.
                    Logger3.debug("MyWorkViewModel", "getData onFail code:" + code);
                    ToastUtils.show(Utils.getApp(), getStringById(R.string.network_fail), 1);
                }
            }
        });
    }

    /**
     * Runs on the main executor and hides the overlay. The error view replaces content only when
     * nothing was loaded, so a failed load-more keeps the list visible.
     */
    public final void postLoadError(Throwable throwable) {
        AppExecutors.getInstance().getMainExecutor().execute(() -> {
            getNetLoadingEvent().postValue(false);
            if (workList.size() == 0) {
                getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
            }
        });
    }

    /**
     * Creates the events, lists and flags that the constructor's command callbacks and
     * loadUserWork use.
     */
    @Override
    public void initCommands() {
        stateEvent = new SingleLiveEvent<>();
        actionEvent = new SingleLiveEvent<>();
        playEvent = new SingleLiveEvent<>();
        deleteDialogEvent = new SingleLiveEvent<>();
        // Every row uses item_my_work with this view model bound as an extra, so rows can reach
        // the commands and the rank helpers below.
        itemBinding = ((binding, position, item) -> {
            binding.set(BR.item, R.layout.item_my_work)
                    .bindExtra(BR.viewModel, this);
        });
        loading = new ObservableBoolean(false);
        needRefresh = new ObservableBoolean(false);
        cachedList = new ObservableArrayList<>();
        workList = new ObservableArrayList<>();
        draftEvent = new SingleLiveEvent<>();
        editMode = new ObservableBoolean(false);
        selectedCountEvent = new SingleLiveEvent<>();
        totalCountEvent = new SingleLiveEvent<>();
    }

    /**
     * Maps score ranks 1 to 6 onto letter grades, for example 4 gives "S". Any other value gives
     * an empty string.
     */
    public String getScoreRankLabel(UserGeneratedContentBean item) {
        switch (item.getScore_rank()) {
            case 1: return "C";
            case 2: return "B";
            case 3: return "A";
            case 4: return "S";
            case 5: return "SS";
            case 6: return "SSS";
            default: return "";
        }
    }

    public boolean isRanked(UserGeneratedContentBean item) {
        return item.getScore_rank() > 0;
    }

    /**
     * Leaves edit mode and unchecks every work without posting selectedCountEvent.
     */
    public void clearSelection() {
        selectedCount = 0;
        editMode.set(false);
        for (UserGeneratedContentBean contentBean : workList) {
            contentBean.setChecked(false);
        }
    }

    // selects everything unless all works are already selected, in which case it clears the selection
    public void toggleSelectAll() {
        // Becomes true at the first unchecked work. With 3 of 5 checked, all 5 become checked and
        // the count is 5. With 5 of 5, all are cleared and the count is 0. An empty list gives 0.
        boolean isSelectAll = false;
        for (UserGeneratedContentBean uiState : workList) {
            if (!uiState.isChecked()) {
                isSelectAll = true;
                break;
            }
        }
        for (UserGeneratedContentBean uiState : workList) {
            uiState.setChecked(isSelectAll);
        }
        selectedCount = isSelectAll ? workList.size() : 0;
        selectedCountEvent.setValue(selectedCount);
    }


    @Override
    public void onDataCleared() {

    }

    /**
     * Removes only the first work whose ugc id matches. totalCount and selectedCount are left
     * unchanged.
     */
    public void removeWork(String ugcId) {
        Iterator<UserGeneratedContentBean> iterator = workList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUgc_id().equals(ugcId)) {
                iterator.remove();
                break;
            }
        }
    }

    public void deleteSelectedWorks() {
        deleteDialogEvent.postValue(true);
        // Taken on the calling thread, so the executor works on a separate list instead of the
        // live workList.
        List<UserGeneratedContentBean> checkedList = new ArrayList<>();
        for (UserGeneratedContentBean contentBean : workList) {
            if (contentBean.isChecked()) {
                checkedList.add(contentBean);
            }
        }
        ExecutorHolder.getInstance().getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (selectedCount > 0) {
                    int successCount = 0;
                    int failCount = 0;
                    List<UserGeneratedContentBean> deletedList = new ArrayList<>();
                    for (UserGeneratedContentBean contentBean : checkedList) {
                        // The flag is read again at deletion time, so a work unchecked after the
                        // snapshot is skipped.
                        if (contentBean.isChecked()) {
                            // Each work is deleted one by one on the single-thread executor.
                            // Successes are collected and failures are only counted.
                            if (AccountManager.getInstance().deleteUserWork(contentBean.getUgc_id())) {
                                successCount++;
                                deletedList.add(contentBean);
                            } else {
                                failCount++;
                            }
                        }
                    }
                    int finalSuccessCount = successCount;
                    int finalFailCount = failCount;
                    // Results are applied through the handler, so workList changes happen off the
                    // executor thread.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            deleteDialogEvent.postValue(false);
                            AccountManager.getInstance().fetchUserWorks(1, null);
                            // Deleted works are collected first, because removing from workList
                            // while iterating it throws ConcurrentModificationException.
                            List<UserGeneratedContentBean> addList = new ArrayList<>();
                            for (UserGeneratedContentBean contentBean : workList) {
                                // Only works that are still checked and were deleted successfully
                                // leave the list. Failed ones stay and are then unchecked by
                                // clearSelection.
                                if (contentBean.isChecked() && deletedList.contains(contentBean)) {
                                    addList.add(contentBean);
                                }
                            }
                            for (UserGeneratedContentBean contentBean : addList) {
                                workList.remove(contentBean);
                            }
                            // Example: 4 checked, 3 deleted and 1 failed. The list loses the 3,
                            // totalCount drops by 3, and the toast is formatted with 3 and 1.
                            totalCount -= addList.size();
                            totalCountEvent.postValue(totalCount);
                            // Also leaves edit mode after the delete.
                            clearSelection();
                            ToastUtils.show(Utils.getApp(), String.format(getStringById(R.string.delete_completed), finalSuccessCount, finalFailCount), 1);
                        }
                    });
                }

            }
        });
    }
}
