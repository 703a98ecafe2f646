/*
 * A check box that swaps its own button drawable, choosing from fixed drawable families by two
 * numbers: the code from ConstantHolder.getValue() and a per-view style read from XML. applyStyle
 * installs the unchecked drawable for that pair once, at construction. Each setChecked call then
 * installs the checked or unchecked drawable of the same family. The two switch tables cover the
 * same codes and styles and have to be kept in step; otherwise a view could start with one family
 * and flip to another, or start with none and gain one on its first check.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

/**
 * @Description: 复选框
 */
public class MusicCheckboxOld extends AppCompatCheckBox {

    /**
     * Field initialisers run only after the super constructor returns, so logTag is null during
     * any call made from inside that constructor.
     */
    public String logTag = this.getClass().getSimpleName();

    /**
     * Stays 0 until applyStyle reads it. A setChecked call made during super construction
     * therefore sees 0, so only code 9, which ignores style, changes the drawable then.
     */
    public int style;

    /**
     * This constructor skips applyStyle, so style stays 0 and only code 9 ever swaps the drawable
     * in setChecked.
     */
    public MusicCheckboxOld(@NonNull Context context) {
        super(context);
    }

    /**
     * Both XML constructors call applyStyle after super, so the drawable it sets replaces whatever
     * the inherited constructor installed.
     */
    public MusicCheckboxOld(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyStyle(attrs);
    }

    public MusicCheckboxOld(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyStyle(attrs);
    }

    public final void applyStyle(AttributeSet attrs) {
        // The style defaults to 1 when the attribute is absent. Style 1 matches no branch except
        // the style-independent code 9, so on any other code such a view keeps its inherited
        // button drawable.
        style = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicCheckboxStyle", 1);
        // Removes the background so the button drawable is the box's only visual.
        setBackgroundDrawable(null);
        // Each case installs only the unchecked drawable; the checked look appears when
        // setChecked(true) runs. A code not listed here leaves the button unchanged.
        switch (ConstantHolder.getValue()) {
            // Code 7 accepts styles 2 through 7, the widest range of any code; other styles fall
            // to default and change nothing.
            case 7:
                switch (style) {
                    case 2:
                        setButtonDrawable(R.drawable.mv_r123_check_normal_regular_circle);
                        break;
                    case 3:
                        setButtonDrawable(R.drawable.mv_r123_check_normal_regular_rectangle);
                        break;
                    case 4:
                        setButtonDrawable(R.drawable.mv_r123_check_normal_regular_rectangle_multi);
                        break;
                    case 5:
                        setButtonDrawable(R.drawable.mv_r123_check_normal_regular_48);
                        break;
                    case 6:
                        setButtonDrawable(R.drawable.mv_r123_ic_public_normal_48);
                        break;
                    case 7:
                        setButtonDrawable(R.drawable.mv_r123_multi_nromal_regular_48);
                        break;
                    default:
                        break;
                }
                break;
            // Codes 3 and 1 load their drawables through the application context instead of this
            // view's. They accept only styles 2 (circle) and 4 (square), so style 3 leaves the
            // button unchanged.
            case 3:
                if (style == 2) {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_normal_regular_circle_40));
                } else if (style == 4) {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_normal_regular_square_40));
                }
                break;
            // Code 6 accepts styles 2 to 5, with 3 and 5 selecting the 48-size circle and square.
            // Style 3 therefore means a 48 circle here but a square on code 8.
            case 6:
                if (style == 2) {
                    setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_circle);
                } else if (style == 3) {
                    setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_circle_48);
                } else if (style == 4) {
                    setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_rectangle);
                } else if (style == 5) {
                    setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_square_48);
                }
                break;
            // On code 8, style 3 is the square and 4 the multi variant, whereas codes 1, 3, 4 and
            // 10 use 4 for the square.
            case 8:
                if (style == 2) {
                    setButtonDrawable(R.drawable.mv_r4_check_normal_regular_circle_40);
                } else if (style == 3) {
                    setButtonDrawable(R.drawable.mv_r4_check_normal_regular_square_40);
                } else if (style == 4) {
                    setButtonDrawable(R.drawable.mv_r4_check_normal_regular_multi_40);
                }
                break;
            case 9:
                // Code 9 ignores style: every view gets the same circle drawable, style 1 and
                // views built in code included.
                setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.mv_kd_check_normal_regular_circle));
                break;
            case 1:
                if (style == 2) {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_normal_regular_circle_40));
                } else if (style == 4) {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_normal_regular_square_40));
                }
                break;
            // Codes 4 and 10 follow the same pattern as code 1: circle for style 2, square for
            // style 4, each from its own drawable family.
            case 4:
                if (style == 2) {
                    setButtonDrawable(R.drawable.mv_denza_check_normal_regular_circle_40);
                } else if (style == 4) {
                    setButtonDrawable(R.drawable.mv_denza_check_normal_regular_square_40);
                }
                break;
            case 10:
                if (style == 2) {
                    setButtonDrawable(R.drawable.mv_denza_pf_check_normal_regular_circle_40);
                } else if (style == 4) {
                    setButtonDrawable(R.drawable.mv_denza_pf_check_normal_regular_square_40);
                }
                break;
        }
    }

    @Override
    public boolean isChecked() {
        // Adds nothing to the inherited result.
        return super.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first, so the checked state and its listeners update before the drawable
        // swap. If this runs from the inherited constructor, the log line sees a null logTag and a
        // style of 0.
        super.setChecked(checked);

        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag, "setChecked checked = " + checked);

        // Each case mirrors its applyStyle case: checked picks the "pitch" drawable and unchecked
        // the "normal" drawable of the same family. For example, on code 8 with style 3, true
        // shows the 40 square pitch drawable and false the 40 square normal one.
        switch (ConstantHolder.getValue()) {
            // Code 3 handles styles 2 and 4 only and loads through the application context, as in
            // applyStyle.
            case 3:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_pitch_regular_circle_40));
                    } else {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_normal_regular_circle_40));
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_pitch_regular_square_40));
                    } else {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_ocean_check_normal_regular_square_40));
                    }
                }
                break;
            case 7:
                // Code 7 handles styles 2 to 7; any other style reaches default and keeps the
                // current drawable.
                switch (style) {
                    case 2:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_check_pitch_regular_circle);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_check_normal_regular_circle);
                        }

                        break;

                    case 3:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_check_pitch_regular_rectangle);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_check_normal_regular_rectangle);
                        }


                        break;
                    case 4:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_check_pitch_regular_rectangle_multi);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_check_normal_regular_rectangle_multi);
                        }


                        break;
                    case 5:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_check_pitch_regular_48);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_check_normal_regular_48);
                        }


                        break;

                    case 6:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_ic_public_pitch_48);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_ic_public_normal_48);
                        }
                        break;
                    // The unchecked drawable here has to be the same id that applyStyle installs
                    // for code 7 style 7, or unchecking would change the box's look.
                    case 7:
                        if (checked) {
                            setButtonDrawable(R.drawable.mv_r123_multi_pitch_regular_48);
                        } else {
                            setButtonDrawable(R.drawable.mv_r123_multi_nromal_regular_48);
                        }
                        break;

                    default:
                        break;
                }
                break;
            case 8:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_r4_check_pitch_regular_circle_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_r4_check_normal_regular_circle_40);
                    }
                } else if (style == 3) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_r4_check_pitch_regular_square_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_r4_check_normal_regular_square_40);
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_r4_check_pitch_regular_multi_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_r4_check_normal_regular_multi_40);
                    }
                }
                break;
            // Code 9 toggles a single pair whatever the style, so even a view built in code, with
            // style 0, swaps drawables.
            case 9:
                if (checked) {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.mv_kd_check_pitch_regular_circle));
                } else {
                    setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.mv_kd_check_normal_regular_circle));
                }
                break;
            // Code 6 covers styles 2 to 5; styles 3 and 5 use the 48-size pitch and normal pairs.
            case 6:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_fancy_check_pitch_regular_circle);
                    } else {
                        setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_circle);
                    }
                } else if (style == 3) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_fancy_check_pitch_regular_circle_48);
                    } else {
                        setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_circle_48);
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_fancy_check_pitch_regular_rectangle);
                    } else {
                        setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_rectangle);
                    }
                } else if (style == 5) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_fancy_check_pitch_regular_square_48);
                    } else {
                        setButtonDrawable(R.drawable.mv_fancy_check_normal_regular_square_48);
                    }
                }
                break;
            // Code 10 handles only styles 2 and 4, from its own family.
            case 10:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_denza_pf_check_pitch_regular_circle_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_denza_pf_check_normal_regular_circle_40);
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_denza_pf_check_pitch_regular_square_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_denza_pf_check_normal_regular_square_40);
                    }
                }
                break;
            // Code 1 loads through the application context, like code 3, for styles 2 and 4.
            case 1:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_pitch_regular_circle_40));
                    } else {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_normal_regular_circle_40));
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_pitch_regular_square_40));
                    } else {
                        setButtonDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_check_normal_regular_square_40));
                    }
                }
                break;
            // Code 4 handles styles 2 and 4 from its own family, resolved by id through this view.
            case 4:
                if (style == 2) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_denza_check_pitch_regular_circle_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_denza_check_normal_regular_circle_40);
                    }
                } else if (style == 4) {
                    if (checked) {
                        setButtonDrawable(R.drawable.mv_denza_check_pitch_regular_square_40);
                    } else {
                        setButtonDrawable(R.drawable.mv_denza_check_normal_regular_square_40);
                    }
                }
                break;
            // For any other code the button keeps whatever drawable it already has, so checking
            // still toggles the state but not the look.
            default:
                break;
        }
    }

}
