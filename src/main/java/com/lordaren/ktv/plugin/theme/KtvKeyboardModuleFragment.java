/*
 * Sets up a search screen with an on-screen keyboard that writes into a search text view, a QR
 * code view, and a status layout that serves as the content view. onActionBarReady inflates the
 * layout, links the keyboard to the text view, and registers this fragment as the keyboard's
 * TextCallback. It must run before getContentView, setStatus3 or inflateContent2, which use the
 * views it finds. onInputChanged does nothing here.
 */
package com.lordaren.ktv.plugin.theme;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.plugin.module.KtvActionBar;
import com.lordaren.ktv.plugin.module.KtvBaseModuleFragment;
import com.lordaren.ktv.plugin.widget.KeyboardLayout;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;
import com.lordaren.ktv.plugin.widget.TextCallback;
import com.lordaren.ktv.qrcode.QRCodeView;

public class KtvKeyboardModuleFragment extends KtvBaseModuleFragment implements TextCallback {

    private TextView searchEdit;
    private  KeyboardLayout keyboardLayout;
    private  StatusFrameLayout statusLayout2;
    private QRCodeView qrCodeView;

    @Override
    public void onActionBarReady(Activity activity, KtvActionBar actionBar) {
        inflateContent(R.layout.ktv_keyboard_module);
        setStatus(StatusFrameLayout.Status.NORMAL);

        searchEdit = (TextView) findView(R.id.ktv_keyboard_search_edittext);
        qrCodeView = (QRCodeView) findView(R.id.ktv_keyboard_module_qrcode_view);
        keyboardLayout = (KeyboardLayout) findView(R.id.ktv_keyboard_layout);
        statusLayout2 = (StatusFrameLayout) findView(R.id.ktv_keyboard_content);
        // The keyboard gets the search text view to edit and this fragment as its callback.
        keyboardLayout.setEditToken(searchEdit);
        keyboardLayout.setCallback(this);

        // The QR code view is made visible only on dev or demo hosts; otherwise it keeps the
        // visibility set in the layout.
        HostEnvironment env = HostEnvironment.INSTANCE;
        if ( env.isDev() || env.isDemo()) {
            qrCodeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getContentView() {
        return statusLayout2;
    }

    public final void setStatus3(StatusFrameLayout.Status status) {
        statusLayout2.setStatus(status);
    }

    public final void inflateContent2(int res) {
        // Clearing the content container first means the inflated layout replaces the old one
        // instead of being added beside it.
        statusLayout2.getContent().removeAllViewsInLayout();

        View.inflate(getActivity(), res, statusLayout2.getContent());
    }

    @Override
    public void onInputChanged(String query) {
    }
}
