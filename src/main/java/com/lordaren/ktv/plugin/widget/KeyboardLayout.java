/*
 * Builds an on-screen keyboard as a vertical stack of rows, one per string in keyRows, with one
 * key per character, each tagged with its character. A click on a key edits the TextView given to
 * setEditToken: "$" deletes the last character, "@" clears the text, and any other key appends its
 * tag. The layout also listens to that TextView and reports every text change to the callback.
 * focusSearch uses the tags worked out in updateSpecialKeys to move focus on when Right is pressed
 * on the last key. It keeps focus from leaving downward from the last row unless
 * setEnableFocusOutEnd(true) is called.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;

public class KeyboardLayout extends LinearLayout implements TextWatcher, View.OnClickListener {

    /**
     * Each string is one row and each character one key. The last two rows set the special tags:
     * "0" ends the second-to-last row and "@" ends the last.
     */
    private static final String[] keyRows = new String[]{
            "ABCDEF",
            "GHIJKL",
            "MNOPQR",
            "STUVWX",
            "YZ1234",
            "567890",
            "$@"
    };

    private LayoutInflater inflater;
    private boolean enableFocusOutEnd = false;
    private TextView editText;
    private TextCallback callback;
    /**
     * Row of the final non-empty string once addAllRows finishes; focusSearch checks it to hold
     * focus inside on Down.
     */
    private KeyboardRow lastRow;
    private String wrapFocusTag;
    private String lastKeyTag;

    public KeyboardLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        // The inflater must exist before addAllRows, because createKeyView reads it through
        // getInflater.
        inflater = LayoutInflater.from(context);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        addAllRows();
        setClipChildren(false);
        updateSpecialKeys();
    }

    private void addRow(String line) {
        KeyboardRow row = new KeyboardRow(getContext());
        for (int i = 0; i < line.length(); i++) {
            String text = line.charAt(i) + "";
            View view = bindKeyView(text, row);
            row.addView(view);
            //记录最后一行，用于限制焦点向下移出键盘
            if (i == line.length() - 1) {
                // This runs once per row, on its last character, so each non-empty row overwrites
                // lastRow and the last one built is kept.
                lastRow = row;
            }
        }
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(row,layoutParams);
    }

    /**
     * True for the same reference, or when a is non-null and equals b; a null a matches only a
     * null b.
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    private View bindKeyView(String keyText, ViewGroup parent) {
        View inflate = createKeyView(keyText, parent);
        // The key text becomes the tag; onClick reads it to pick the edit, and focusSearch matches
        // it against the special tags.
        inflate.setTag(keyText);
        inflate.setOnClickListener(this);
        return inflate;
    }

    private void addAllRows() {
        for (String keyRow : keyRows) {
            addRow(keyRow);
        }
    }

    public View createKeyView(String text, ViewGroup parent) {
        View view;
        if (text.equals("$")) {
            view = getInflater()
                    .inflate(R.layout.ktv_keyboard_item_image, parent, false);
            ImageView imageView = view.findViewById(R.id.ktv_keyboard_item_img);
            int defaultIconRes = R.drawable.ktv_keyboard_item_delete;
            int iconDrawable = defaultIconRes;
            imageView.setImageResource(iconDrawable);
        } else if (text.equals("@")) {
            view = getInflater()
                    .inflate(R.layout.ktv_keyboard_item_image, parent, false);
            ImageView imageView = view.findViewById(R.id.ktv_keyboard_item_img);
            int defaultIconRes = R.drawable.ktv_keyboard_item_clear;
            int iconDrawable = defaultIconRes;
            imageView.setImageResource(iconDrawable);
        } else{
            view = getInflater()
                    .inflate(R.layout.ktv_keyboard_item_char, parent, false);
            TextView tv = view.findViewById(R.id.ktv_keyboard_char_text);
            tv.setText(text);
        }
        return view;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public void updateSpecialKeys() {
        // With the current rows, wrapFocusTag is "0", the end of "567890", and lastKeyTag is "@",
        // the end of "$@". With a single row, both tags are that row's last character.
        if (keyRows.length > 1) {
            //倒数第二行最后一个字母
            String wrapKeyRow = keyRows[keyRows.length - 2];
            wrapFocusTag = wrapKeyRow.substring(wrapKeyRow.length() - 1);
            //最后一行最后一个字母
            String lastKeyRow = keyRows[keyRows.length - 1];
            lastKeyTag = lastKeyRow.substring(lastKeyRow.length() - 1);
        } else if (keyRows.length > 0) {
            //最后一行最后一个字母
            String lastKeyRow = keyRows[keyRows.length - 1];
            lastKeyTag = lastKeyRow.substring(lastKeyRow.length() - 1);
            wrapFocusTag = lastKeyTag;
        }
    }

    /**
     * 在最后一个按键上按向右键时，从倒数第二行的最后一个按键开始查找焦点
     */
    @Override
    public View focusSearch(View focused, int direction) {
        // Right on the key tagged lastKeyTag searches rightward from the key tagged wrapFocusTag
        // instead. If that key is not focusable, the normal search below runs.
        if (direction == View.FOCUS_RIGHT && focused != null) {
            if (safeEquals(focused.getTag(), lastKeyTag)) {
                View target = findViewWithTag(wrapFocusTag);
                if (target.isFocusable()) {
                    return super.focusSearch(target, direction);
                }
            }
        }
        View view = super.focusSearch(focused, direction);

        // hasFocus is true when any key in the last row holds focus. In that case a Down search
        // returns null, so focus stays put unless enableFocusOutEnd is set.
        if (direction == View.FOCUS_DOWN && lastRow.hasFocus()) {
            if (!enableFocusOutEnd) {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        // With no TextView attached, clicks change nothing.
        if (editText == null) {
            return;
        }

        if (tag.equals("$")) {
            CharSequence text = editText.getText();
            // Delete on empty text returns early; for "AB" the text becomes "A".
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (text.length() > 0) {
                text = text.subSequence(0, text.length() - 1);
            } else {
                text = "";
            }
            editText.setText(text);
        } else if (tag.equals("@")){
            editText.setText("");
        } else {
            // Appends the key's tag: "AB" followed by C gives "ABC". setText then fires
            // afterTextChanged, which passes the new text to the callback.
            StringBuilder stringBuilder = new StringBuilder(editText.getText())
                    .append(view.getTag());
            editText.setText(stringBuilder.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reports the whole text after every change to the attached TextView, whether it came from a
     * key or from elsewhere.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (callback != null) {
            callback.onInputChanged(s.toString());
        }
    }

    /**
     * Passing the same TextView again returns early, so the watcher is never added twice. The old
     * view is unhooked before the new one is hooked, and null just detaches.
     */
    public void setEditToken(TextView s) {
        if (editText == s) {
            return;
        }
        if (editText != null) {
            editText.removeTextChangedListener(this);
        }
        editText = s;
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
    }

    public void setEnableFocusOutEnd(boolean enableFocusOutEnd) {
        this.enableFocusOutEnd = enableFocusOutEnd;
    }

    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    /**
     * A horizontal row of keys aligned to the left, with child clipping off so a focused key can
     * draw past its bounds.
     */
    public class KeyboardRow extends LinearLayout {

        public KeyboardRow(Context context) {
            super(context);
            setClipChildren(false);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.LEFT);
        }

        @Override
        public void addView(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A child with no layout params gets wrap_content size and weight 1, so spare width is
            // split evenly. Inflated keys already carry params from their XML.
            if (lp == null){
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 1);
            }
            child.setLayoutParams(lp);
            super.addView(child);
        }
    }
}
