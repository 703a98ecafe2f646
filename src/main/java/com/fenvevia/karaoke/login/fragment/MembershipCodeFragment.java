/*
 * Code-entry page that copies each edit of the input field into the view model's inputCdkCode.
 * Whenever the page resumes, it may focus that input and ask the input method to show the
 * keyboard. initListeners sets needShowSoftInput to true, and showSoftInputIfNeeded clears it as
 * soon as the keyboard request is made. The keyboard therefore opens automatically only once,
 * until initListeners runs again.
 */
package com.fenvevia.karaoke.login.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.MembershipCodeFragmentBinding;
import com.tencent.libunifydownload.unifybase.Global;

import zenvivik.compat.Logger3;

public class MembershipCodeFragment extends BaseFragment<MembershipCodeFragmentBinding, MembershipCodeViewModel> {

    /**
     * Set to true by initListeners and cleared only after an InputMethodManager was obtained, so a
     * failed lookup leaves the next resume free to retry.
     */
    public boolean needShowSoftInput;

    @Override
    public int getLayoutId() {
        return R.layout.membership_code_fragment;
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
        needShowSoftInput = true;

        // Returning false leaves the editor action unconsumed, so the platform's default handling
        // still runs.
        binding.codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence leaves the previous stored value in place. The log below reads
                // the stored value back, not s.
                if (s != null) {
                    viewModel.inputCdkCode.set(s.toString());
                }
                String code = viewModel.inputCdkCode.get();
                // Only the length is logged, never the code itself. It logs 0 when the field was
                // never set.
                Logger3.debug(tag, "viewModel.inputCdkCode length:" + (code == null ? 0 : code.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showSoftInputIfNeeded();
    }

    public final void showSoftInputIfNeeded() {
        Logger3.info(tag, "tryShowSoftInput" + " onResume=" + resumed + " isNeedShowSoftInput=" + needShowSoftInput);
        // Both the pending flag and the base class's resumed state are required. Calling this
        // before resume does nothing and leaves the flag set.
        if (needShowSoftInput && resumed) {
            binding.codeInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) Global.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The flag is cleared before the request, so a later resume does not pop the
                // keyboard again. SHOW_IMPLICIT marks the request as not coming directly from the
                // user.
                needShowSoftInput = false;
                imm.showSoftInput(binding.codeInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
