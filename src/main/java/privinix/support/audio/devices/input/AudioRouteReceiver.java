/*
 * Feeds audio from AudioInputRouteThread into the receiver framework. prepare registers this
 * object as a route listener and close removes it. Each routed block becomes an AudioFrame of its
 * effective size and is passed on with -1 and -1.0F. open and setReceiveAudioToOutput do nothing.
 */
package privinix.support.audio.devices.input;

import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioReceiver;

import java.io.IOException;

import privinix.support.audio.AudioInputRouteThread;
import privinix.support.buffer.PooledByteBlock;

public class AudioRouteReceiver extends AudioReceiver
    implements AudioInputRouteThread.RouteListener {

  @Override
  public void onAudioRoute(PooledByteBlock pooledByteBlock) {
    // Only the first getEffectiveSize() bytes of the block's data count as frame content.
    notifyReceiveAudioFrame(new AudioFrame(pooledByteBlock.getData(),
        pooledByteBlock.getEffectiveSize()), -1, -1.0F);
  }

  @Override
  public void close() throws IOException {
    AudioInputRouteThread.getInstance().removeListener(this);
  }

  @Override
  public int getConnectedDeviceTypes() {
    return 4;
  }

  @Override
  public void open(int sampleRate) throws IOException {

  }

  @Override
  public void prepare() {
    AudioInputRouteThread.getInstance().addListener(this);
  }

  @Override
  public void setReceiveAudioToOutput(boolean flag) {

  }
}
