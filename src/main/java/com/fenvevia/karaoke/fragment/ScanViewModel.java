/*
 * Fetches the ordering QR code string and reports results to ScanActivity through events.
 * requestQrCode first lets IdAuthenticationManager refresh an expired token, then calls
 * fetchQrCode. Success publishes the string and switches the message to the order tip, and failure
 * signals qrErrorEvent. Events and observables are created in initCommands, while the commands are
 * built at construction and touch the events only when invoked, so initCommands must run before
 * any command fires.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.AsyncCallback;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.IdAuthenticationManager;
import zenvivik.compat.InterconnectionUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.Task;

public class ScanViewModel extends BaseViewModel {

    public ObservableField<Integer> messageResId;

    public ObservableBoolean loading;

    public SingleLiveEvent closeEvent;

    public SingleLiveEvent<String> qrCodeEvent;

    public SingleLiveEvent qrErrorEvent;

    public SingleLiveEvent refreshEvent;

    public CallbackHolder<String> textClickCommand = new CallbackHolder<>(ScanViewModel::handleTextClick);

    /**
     * Signals closeEvent, which the activity answers by finishing.
     */
    public CallbackHolder closeCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            closeEvent.clearValue();
        }
    });

    public CallbackHolder refreshCommand;

    public ScanViewModel() {
        // Routes refresh taps through refreshEvent, the same path the activity uses after a scan.
        refreshCommand = new CallbackHolder<>(this::fireRefreshEvent);
    }

    @Override
    public void initCommands() {
        closeEvent = new SingleLiveEvent<>();

        qrErrorEvent = new SingleLiveEvent();
        qrCodeEvent = new SingleLiveEvent<>();
        messageResId = new ObservableField<>(R.string.scan_to_order);
        loading = new ObservableBoolean(false);

        refreshEvent = new SingleLiveEvent();
    }

    public static void handleTextClick(String data) {
    }

    @Override
    public void onDataCleared() {
    }

    private void fireRefreshEvent() {
        refreshEvent.clearValue();
    }

    public void requestQrCode() {
        // fetchQrCode is passed as the callback, so the request is sent only after the token check
        // completes.
        IdAuthenticationManager.refreshTokenIfExpired(this::fetchQrCode);
    }

    public final void fetchQrCode() {
        InterconnectionUtils.requestQrcode(new AsyncCallback<String>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info(failureLogTag(ScanViewModel.this), "getQrCode onFail:" + throwable.getMessage());
                qrErrorEvent.clearValue();
            }

            @Override
            public void onSuccess(String data) {
                Logger3.info(successLogTag(ScanViewModel.this), "getQrcode onSuccess:" + data);
                qrCodeEvent.setValue(data);
                messageResId.set(R.string.scan_order_tip);
            }
        });
    }

    /**
     * Both helpers return the view model's tag for the logs of the anonymous callbacks in
     * fetchQrCode.
     */
    public static String failureLogTag(ScanViewModel viewModel) {
        return viewModel.tag;
    }

    public static String successLogTag(ScanViewModel viewModel) {
        return viewModel.tag;
    }
}
