/*
 * Drives the voice-settings panel of draft editing: a ruler from 0 to 100 centred on 50, and two
 * slide bars from 0 to 100. Their changes are broadcast on the default EventBus as DelayEvent,
 * IntHolder2 and AccompanyEvent objects rather than written to the view model. The ruler also
 * rebuilds the view model's title text. Integer codes arriving on the view model's actionEvent
 * either select an index, which is rebroadcast as an IntHolder, or step the ruler by one. Loading
 * and no-data views follow the view model's events, and a back press becomes an "editBack" post.
 * initData must run before initListeners, which reads the slider holders that initData creates.
 */
package com.fenvevia.karaoke.fragment.edit;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditVoiceSettingBinding;
import com.fenvevia.karaoke.view.RulerView;
import com.fenvevia.widget.BydHorizontalSlideBar;
import com.lordaren.ktv.player.api.KaraokePlayer;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.AccompanyEvent;
import zenvivik.compat.AccountManager;
import zenvivik.compat.DelayEvent;
import zenvivik.compat.IntHolder;
import zenvivik.compat.IntHolder2;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;

public class MyDraftEditVoiceSettingFragment
  extends BaseFragment<FragmentMyDraftEditVoiceSettingBinding, MyDraftEditSettingViewModel>
{
  /**
   * Initial values the slide bars are seeded from in initListeners: 100 for the first bar and 70
   * for the second.
   */
  public AccompanyEvent accompanySetting;
  public DelayEvent delaySetting;
  public IntHolder2 pitchSetting;
  
  public MyDraftEditVoiceSettingFragment()
  {
    // An empty Bundle is attached at construction, so getArguments returns a bundle even before
    // any caller supplies arguments.
    setArguments(new Bundle());
  }
  
  public final void applyAction(int action)
  {
    // Codes 0, 1 and 12 store that same number as selectedIndex; 101 and 102 move the ruler one
    // step down or up from its current logic value; any other code changes nothing.
    switch (action)
    {
    case 0: 
      ((MyDraftEditSettingViewModel)this.viewModel).selectedIndex.set(0);
      break;
    case 1: 
      ((MyDraftEditSettingViewModel)this.viewModel).selectedIndex.set(1);
      break;
    case 12: 
      ((MyDraftEditSettingViewModel)this.viewModel).selectedIndex.set(12);
      break;
    case 101: 
      ((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.setRulerValue(((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.getLogicValue() - 1);
      break;
    case 102: 
      ((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.setRulerValue(((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.getLogicValue() + 1);
      break;
    default: 
      break;
    }
    // Only the index-selecting codes are rebroadcast: the value read back from selectedIndex is
    // posted in a fresh IntHolder, so for code 12 subscribers receive 12.
    if ((action == 1) || (action == 12) || (action == 0))
    {
      IntHolder indexEvent = new IntHolder();
      indexEvent.setValue(((MyDraftEditSettingViewModel)this.viewModel).selectedIndex.get());
      EventBus.getDefault().post(indexEvent);
    }
  }
  
  private void dispatchError(int errorType)
  {
    setNoDataErrorView(errorType);
  }
  
  private void dispatchLoading(boolean visible)
  {
    setLoadingVisible(visible);
  }
  
  private void dispatchMode(int action)
  {
    applyAction(action);
  }
  
  private void resetVoice()
  {
    // The retry shows loading again and asks the view model to reload tab 0; the loading view
    // stays until the view model's loading event hides it.
    setLoadingVisible(true);
    ((MyDraftEditSettingViewModel)this.viewModel).onTabChanged(0);
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_my_draft_edit_voice_setting;
  }
  
  @Override
  public int getVariableId()
  {
    return 8;
  }
  
  @Override
  public void initData()
  {
    ((MyDraftEditSettingViewModel)this.viewModel).actionEvent.observe(this, new Observer<Integer>()
    {
      public void onChanged(Integer action)
      {
        MyDraftEditVoiceSettingFragment.this.dispatchMode(action);
      }
    });
    this.pitchSetting = new IntHolder2();
    this.pitchSetting.setValue(100);
    this.accompanySetting = new AccompanyEvent();
    this.accompanySetting.setValue(70);
    this.delaySetting = new DelayEvent();
    this.delaySetting.setValue(0);
  }
  
  @Override
  public void initListeners()
  {
    Logger3.debug("MyDraftEditVoiceSettingFragment", "initView");
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.setValidScope(0, 100, 1);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.setRulerValue(50);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).rulerView.setOnRulerValueChangedListener(new RulerView.OnRuleValueChangeListener()
    {
      // The logic value is the ruler position minus the centre of 50, on the 0 to 100 scale with
      // step 1 set just above.
      public void onRulerLogicValueChange(int value)
      {
        // Ruler centre (50) means no delay offset
        int offset = value - 50;
        Logger3.info("MyDraftEditVoiceSettingFragment", "onRulerLogicValueChange: " + offset);
        // The text is pitch_original at the centre; otherwise it is pitch_current, then pitch_up
        // or pitch_down by sign, then the absolute offset times 100, then pitch_cents, so value 53
        // reads up 300 and value 48 reads down 200.
        String text = offset == 0 ? MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_original)
            : MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_current)
              + MyDraftEditVoiceSettingFragment.this.getString(offset > 0 ? R.string.pitch_up : R.string.pitch_down)
              + Math.abs(offset) * 100
              + MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_cents);
        ((MyDraftEditSettingViewModel)MyDraftEditVoiceSettingFragment.this.viewModel).title.set(text);
      }
      
      // Unlike the logic callback, this one first broadcasts the raw ruler position (50 at the
      // centre, not the offset) in a new DelayEvent, then refreshes the same title text.
      public void onRulerViewValueChange(int value)
      {
        Logger3.info("MyDraftEditVoiceSettingFragment", "onRulerViewValueChange: " + value);
        DelayEvent delayEvent = new DelayEvent();
        delayEvent.setValue(value);
        EventBus.getDefault().post(delayEvent);
        int offset = value - 50;
        Logger3.info("MyDraftEditVoiceSettingFragment", "onRulerLogicValueChange: " + offset);
        String text = offset == 0 ? MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_original)
            : MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_current)
              + MyDraftEditVoiceSettingFragment.this.getString(offset > 0 ? R.string.pitch_up : R.string.pitch_down)
              + Math.abs(offset) * 100
              + MyDraftEditVoiceSettingFragment.this.getString(R.string.pitch_cents);
        ((MyDraftEditSettingViewModel)MyDraftEditVoiceSettingFragment.this.viewModel).title.set(text);
      }
    });
    ((MyDraftEditSettingViewModel)this.viewModel).actionEvent.observe(this, new Observer<Integer>()
    {
      public void onChanged(Integer action)
      {
        MyDraftEditVoiceSettingFragment.this.dispatchMode(action);
      }
    });
    ((MyDraftEditSettingViewModel)this.viewModel).getNetLoadingEvent().observe(this, new Observer<Boolean>()
    {
      public void onChanged(Boolean visible)
      {
        MyDraftEditVoiceSettingFragment.this.dispatchLoading(visible);
      }
    });
    // Retry clicks on the no-network view go to resetVoice.
    setNoNetViewClickListener(() -> resetVoice());
    ((MyDraftEditSettingViewModel)this.viewModel).getNoDataErrorType().observe(this, new Observer<Integer>()
    {
      public void onChanged(Integer errorType)
      {
        Logger3.debug("MyDraftEditVoiceSettingFragment", "getNoDataErrorEvent dataErrorType:" + errorType);
        MyDraftEditVoiceSettingFragment.this.dispatchError(errorType);
      }
    });
    // Loading is shown from the start and is hidden only through the view model's loading event
    // observed above.
    setLoadingVisible(true);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).firstSlideBar.setMax(100);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).firstSlideBar.setMin(0);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).firstSlideBar.setProgressValue(Integer.toString(this.pitchSetting.getValue()));
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).firstSlideBar.setProgress(this.pitchSetting.getValue());
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).firstSlideBar.setOnSeekBarChangeListener(new BydHorizontalSlideBar.OnSlideBarChangeListener()
    {
      // fromUser is not checked, so every progress change the bar reports updates its label and
      // posts a new IntHolder2 carrying the raw 0 to 100 value.
      public void onProgressChanged(BydHorizontalSlideBar bar, int progress, boolean fromUser)
      {
        Logger3.info("MyDraftEditVoiceSettingFragment", "seekBar onProgressChanged: " + progress);
        ((FragmentMyDraftEditVoiceSettingBinding)MyDraftEditVoiceSettingFragment.this.binding).firstSlideBar.setProgressValue(Integer.toString(progress));
        IntHolder2 voiceEvent = new IntHolder2();
        voiceEvent.setValue(progress);
        EventBus.getDefault().post(voiceEvent);
      }
      
      public void onStartTrackingTouch(BydHorizontalSlideBar bar) {}
      
      public void onStopTrackingTouch(BydHorizontalSlideBar bar) {}
    });
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).secondSlideBar.setMax(100);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).secondSlideBar.setMin(0);
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).secondSlideBar.setProgressValue(Integer.toString(this.accompanySetting.getValue()));
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).secondSlideBar.setProgress(this.accompanySetting.getValue());
    ((FragmentMyDraftEditVoiceSettingBinding)this.binding).secondSlideBar.setOnSeekBarChangeListener(new BydHorizontalSlideBar.OnSlideBarChangeListener()
    {
      // Same pattern as the first bar but posting an AccompanyEvent; the bar starts at 70.
      public void onProgressChanged(BydHorizontalSlideBar bar, int progress, boolean fromUser)
      {
        Logger3.info("MyDraftEditVoiceSettingFragment", "seekBarAccompany onProgressChanged: " + progress);
        ((FragmentMyDraftEditVoiceSettingBinding)MyDraftEditVoiceSettingFragment.this.binding).secondSlideBar.setProgressValue(Integer.toString(progress));
        AccompanyEvent accompanyEvent = new AccompanyEvent();
        accompanyEvent.setValue(progress);
        EventBus.getDefault().post(accompanyEvent);
      }
      
      public void onStartTrackingTouch(BydHorizontalSlideBar bar) {}
      
      public void onStopTrackingTouch(BydHorizontalSlideBar bar) {}
    });
  }
  
  @Override
  public boolean interceptBack()
  {
    // The plain string "editBack" is posted on the default EventBus, and true is returned in every
    // case.
    EventBus.getDefault().post("editBack");
    return true;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    Logger3.debug("MyDraftEditVoiceSettingFragment", "onResume isLogin:" + AccountManager.getInstance().isLoggedIn());
    // Both the LiveData from MvPlayConsole and its value may be null; when a KaraokePlayer is
    // present, it is paused each time this fragment resumes.
    LiveData playerData = MvPlayConsole.getInstance().getPlayer();
    if ((playerData != null) && (playerData.getValue() != null)) {
      ((KaraokePlayer)playerData.getValue()).pause();
    }
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
  }
  
  @Override
  public boolean hasTransparentBackground()
  {
    return false;
  }
}
