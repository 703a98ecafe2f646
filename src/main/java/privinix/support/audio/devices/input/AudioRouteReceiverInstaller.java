/*
 * Always reports itself enabled and creates a new AudioRouteReceiver for each request, ignoring
 * audioParams. Install and uninstall do nothing beyond the base class.
 */
package privinix.support.audio.devices.input;

import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

public class AudioRouteReceiverInstaller extends AudioReceiverInstaller {

  @Override
  public boolean onCheckInstallerEnable() {
    return true;
  }

  @Override
  public AudioReceiver onCreateAudioReceiver(AudioParams audioParams) {
    return new AudioRouteReceiver();
  }

  @Override
  public boolean onInstall() throws Throwable {
    return super.onInstall();
  }

  @Override
  public boolean onUninstall() throws Throwable {
    return super.onUninstall();
  }
}
