/*
 * Provides the shared shell of a score result dialog: subclasses supply a layout id and bind their
 * views, while this class styles the window and wires the two buttons. onCreate runs init, which
 * inflates getContentLayout, sets it as content, registers this as its own cancel listener and
 * then calls initView, so the view fields stay null until the dialog is first created. The
 * builder-style setters only store song name, level and score for a subclass to apply later. The
 * setX text methods write straight into the views and return false while those views are still
 * unbound. Button clicks go to the registered OnClickListener, or dismiss the dialog when none is
 * set.
 */
package com.lordaren.ktv.module.play.scene.score;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;

public abstract class BaseScoreDialog extends Dialog implements DialogInterface.OnCancelListener {

    private static final String TAG = "BaseScoreDialog";

    public TextView tvSongName;

    public TextView tvTotalScore;

    public TextView tvLeftBtn;

    public TextView tvRightBtn;

    public OnClickListener mOnClickListener;

    public Activity context;

    public String mSongName;

    public int mScoreLevel;

    /**
     * Kept in a field so a name set before the views exist can still be applied when initView
     * runs.
     */
    public String leftBtnName;

    public String rightBtnName;


    public int mTotalScore;


    /**
     * Once a listener is set, button clicks no longer dismiss on their own; the callback receives
     * this dialog and decides whether to dismiss it.
     */
    public interface OnClickListener {
        void onClickLeftBtn(DialogInterface dialog);

        void onClickRightBtn(DialogInterface dialog);
    }

    /**
     * Defaults to R.style.Theme_dialog; the Activity is kept for inflating the layout and for
     * subclasses.
     */
    public BaseScoreDialog(Activity context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
    }

    public BaseScoreDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }


    /**
     * Builder setters only store values and return this for chaining; nothing reaches the views
     * until a subclass reads these fields.
     */
    public BaseScoreDialog songName(String name) {
        this.mSongName = name;
        return this;
    }

    public BaseScoreDialog scoreLevel(int scoreLevel) {
        this.mScoreLevel = scoreLevel;
        return this;
    }

    public BaseScoreDialog scoreValue(int score) {
        this.mTotalScore = score;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyCompat();
        super.onCreate(savedInstanceState);
        init();
    }

    private void applyCompat() {
    }

    public void init() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Translucent status must be off and system bar backgrounds drawn for setStatusBarColor to
        // take effect, which leaves a transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Inflated with a null root and set as content; initView receives this same root view to
        // look up its children.
        View view = LayoutInflater.from(context).inflate(getContentLayout(), null);
        setContentView(view);
        // Routes cancellation to this class's onCancel, which subclasses override.
        setOnCancelListener(this);
        initView(view);
    }

    public abstract int getContentLayout();

    public abstract void initView(View view);


    /**
     * mOnClickListener is read at click time, so it may be set after this call; while it is null
     * the button just dismisses the dialog.
     */
    public void setOnLeftBtnClickLis(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickLeftBtn(BaseScoreDialog.this);
                } else {
                    BaseScoreDialog.this.dismiss();
                }
            }
        });
    }

    public void setOnRightBtnClickLis(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickRightBtn(BaseScoreDialog.this);
                } else {
                    BaseScoreDialog.this.dismiss();
                }
            }
        });
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * 设置SongName
     *
     * @param songName
     * @return 是否设置成功，false则说明SongName 还未初始化。
     */
    public boolean setSongName(String songName) {
        // Before onCreate binds tvSongName, the text is dropped rather than stored, unlike
        // setLeftBtnName and setRightBtnName.
        if (tvSongName != null) {
            tvSongName.setText(songName);
            return true;
        }
        return false;
    }

    /**
     * 设置TotalScore
     *
     * @param value
     * @return 是否设置成功，false则说明TotalScore 还未初始化。
     */
    public boolean setTotalScore(String value) {
        if (tvTotalScore != null) {
            tvTotalScore.setText(value);
            return true;
        }
        return false;
    }

    /**
     * 设置LeftBtnName
     *
     * @param name
     * @return 是否设置成功，false则说明LeftBtnName 还未初始化。
     */
    public boolean setLeftBtnName(String name) {
        // Stored before the null check so initView can apply it later, even when this call returns
        // false.
        this.leftBtnName = name;
        if (tvLeftBtn != null) {
            tvLeftBtn.setText(name);
            return true;
        }
        return false;
    }

    /**
     * 设置RightBtnName
     *
     * @param name
     * @return 是否设置成功，false则说明RightBtnName 还未初始化。
     */
    public boolean setRightBtnName(String name) {
        this.rightBtnName = name;
        if (tvRightBtn != null) {
            tvRightBtn.setText(name);
            return true;
        }
        return false;
    }

    /***
     * 获取每个Item View
     */
    public TextView getSongNameView() {
        return tvSongName;
    }

    public TextView getTotalScoreView() {
        return tvTotalScore;
    }


    public TextView getLeftBtnView() {
        return tvLeftBtn;
    }

    public TextView getRightBtnView() {
        return tvRightBtn;
    }

    /**
     * Hover enter and move events request focus for the hovered view, so pointer hover moves focus
     * the same way key navigation does.
     */
    public View.OnHoverListener onHoverListener = new View.OnHoverListener() {
        @Override
        public boolean onHover(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                case MotionEvent.ACTION_HOVER_MOVE:
                    v.requestFocus();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    break;
            }
            //消费该事件，否则会操控下一层级的界面
            return true;
        }
    };

}
