/*
 * Builds a toggle from three stacked images inflated from music_switch: a background, an off thumb
 * and an on thumb. On construction, each image gets a drawable that ResourceUtil resolves with the
 * "", "lite_" and "denza_" prefix options. setSelected then shows one thumb and passes the
 * selected state to the background. setGreyedOut switches between enabled at full opacity and
 * disabled at reduced opacity.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.musicbaseview.ResourceUtil;

public class MusicSwitch extends FrameLayout {

    public ImageView switchBgImage;
    public ImageView switchOffImage;
    public ImageView switchOnImage;
    public ResourceUtil.NameOptions switchStyle;

    public MusicSwitch(@NonNull Context context) {
        this(context,null);
    }

    public MusicSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so initViews runs once for each instance and fills the
     * image fields.
     */
    public MusicSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.music_switch, this);
        switchBgImage = (ImageView) findViewById(R.id.switchBg);
        switchOffImage = (ImageView) findViewById(R.id.switchOff);
        switchOnImage = (ImageView) findViewById(R.id.switchOn);

        switchStyle = new ResourceUtil.NameOptions().setPrefix("",3).setPrefix("lite_", 13).setPrefix("denza_", 10);

        int resIdSwitchBg = ResourceUtil.getDrawableId(getContext(), "bg_selector_switch",switchStyle);
        int resIdSwitchOff = ResourceUtil.getDrawableId(getContext(), "switch_thumb",switchStyle);
        // The same name and options are used as for the off thumb, so both thumbs receive the same
        // resource id. Which thumb shows is decided only by visibility in setSelected.
        int resIdSwitchOn = ResourceUtil.getDrawableId(getContext(), "switch_thumb",switchStyle);

        switchBgImage.setImageResource(resIdSwitchBg);
        switchOffImage.setImageResource(resIdSwitchOff);
        switchOnImage.setImageResource(resIdSwitchOn);

    }

    /**
     * true leaves the switch enabled at alpha 1.0. false disables it and dims it to alpha 0.45.
     */
    public void setGreyedOut(boolean state) {
        if(state){
            this.setEnabled(true);
            this.setAlpha(1.0f);
        } else {
            this.setEnabled(false);
            this.setAlpha(0.45f);
        }
    }

    @Override
    public void setSelected(boolean state) {
        super.setSelected(state);
        // The background gets the selected state so a selector drawable can switch its look.
        // INVISIBLE keeps the hidden thumb's space in the layout.
        switchBgImage.setSelected(state);
        if(state){
            switchOffImage.setVisibility(INVISIBLE);
            switchOnImage.setVisibility(VISIBLE);
        }else{
            switchOffImage.setVisibility(VISIBLE);
            switchOnImage.setVisibility(INVISIBLE);
        }
    }


}
