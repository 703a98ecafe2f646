/*
 * Purchase page that connects its view model to the screen. initListeners observes the QR bitmap,
 * protocol event, loading flag and error type, and configures the product list. It also makes the
 * no-network retry refetch products and turns the whole protocol text into one link. Both a link
 * tap and a protocol event end in openUserProtocol, which opens the privacy screen.
 */
package com.fenvevia.karaoke.login.fragment;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.MembershipPurchaseFragmentBinding;
import com.fenvevia.karaoke.login.privacy.PrivacyActivity;
import com.fenvevia.karaoke.view.GridItemDecoration;

import zenvivik.compat.Logger3;

public class MembershipPurchaseFragment extends BaseFragment<MembershipPurchaseFragmentBinding, MembershipPurchaseViewModel> {

    public final void openUserProtocol() {
        Logger3.info(tag, "openUserProtocol");
        FragmentActivity activity = getActivity();
        // Without a host activity there is nothing to start the screen from, so the tap is
        // dropped.
        if (activity == null) {
            return;
        }
        PrivacyActivity.start(activity, 3);
    }

    private void showQrCode(Bitmap bitmap) {
        binding.qrImage.setImageBitmap(bitmap);
    }

    private void onProtocolEvent(Object event) {
        openUserProtocol();
    }

    private void onLoadingChanged(Boolean loading) {
        setLoadingVisible(loading);
    }

    private void onErrorCodeChanged(Integer errorType) {
        setNoDataErrorView(errorType);
    }

    private void onNoNetRetry() {
        viewModel.fetchVipProducts();
    }

    public final void setupProtocolSpan() {
        TextView tv = binding.protocolText;
        // The span is built from the text already in the view, so the layout must supply it before
        // setupProtocolSpan runs; initListeners calls it last.
        SpannableString ss = new SpannableString(tv.getText().toString());

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserProtocol();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link style here is no underline plus a color from resources. getResources needs
                // the fragment to be attached.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.membership_link_text, null));
            }
        };

        // The span covers the full text, 0 to length. SPAN_EXCLUSIVE_INCLUSIVE extends it over
        // text later appended at the end.
        ss.setSpan(clickSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        // Removing the item animator is posted to the view's message queue, so it happens after
        // the current pass rather than immediately.
        if (recyclerView != null && recyclerView.getItemAnimator() != null) {
            recyclerView.post(() ->
                disableItemAnimator(recyclerView)
            );
        }
        if (recyclerView != null) {
            // Vertical, non-reversed list using the activity held by the base fragment.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            int cnt = recyclerView.getItemDecorationCount();
            for (int i = 0; i < cnt; i++) {
                recyclerView.removeItemDecorationAt(i);
            }
            recyclerView.addItemDecoration(new GridItemDecoration(0, 6));
        }
    }

    public static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.membership_purchase_fragment;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Each observer uses this fragment as lifecycle owner, so deliveries follow the fragment's
        // lifecycle.
        viewModel.qrCodeBitmap.observe(this, qr ->
                showQrCode(qr));
        viewModel.protocolEvent.observe(this, e ->
                onProtocolEvent(e));
        setupRecyclerView(binding.productList);
        viewModel.getNetLoadingEvent().observe(this, loading ->
                onLoadingChanged(loading));
        viewModel.getNoDataErrorType().observe(this, errorType ->
                onErrorCodeChanged(errorType));
        // The no-network retry simply repeats the product fetch.
        setNoNetViewClickListener(this::onNoNetRetry);
        setupProtocolSpan();
    }

    @Override
    public void onResume() {
        // Only the base behavior runs; unlike the code page, nothing is requested on resume.
        super.onResume();
    }

}
