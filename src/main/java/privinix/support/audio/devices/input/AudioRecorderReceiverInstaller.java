/*
 * Installs an AudioRecord-based receiver into the audio channel framework and decides whether
 * recording is possible. onCheckInstallerEnable runs canRecord through BlockAsyncResult, passing
 * 900L and Boolean.FALSE to awaitResult. canRecord tries, in order, a USB audio-class device, the
 * record permission and checkBuiltinRecordEnable. That last step uses config flags, an input
 * device scan and the cached result in AudioRecordStrategy, and only falls back to a real
 * five-read test recording when nothing else gave true. onInstall estimates output latency first.
 * onCreateAudioReceiver then hands that latency, the static audio source and the static preferred
 * device to each new receiver. audioDeviceType records which path succeeded, and isUsbAudioDevice
 * reads it.
 */
package privinix.support.audio.devices.input;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import quavolix.common.app.ActivityStateTracker;
import com.lordaren.ktv.config.KtvSdkManager;
import privinix.support.audio.configs.AudioGlobalConfigs;
import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.devices.output.AudioTrackDevice;
import privinix.support.audio.utils.BlockAsyncResult;
import privinix.support.audio.utils.TagLogger;

@Keep
public class AudioRecorderReceiverInstaller extends AudioReceiverInstaller {

  private static final TagLogger LOG = new TagLogger("AudioRecorderReceiverInstaller", true);
  public static final int TYPE_REMOTE_SUBMIX = 25;
  /**
   * Filled by estimateLatency during onInstall and copied into each receiver; it stays 0 for
   * receivers created before any install.
   */
  private int estimateRecordDataLatencyMS = 0;
  /**
   * Counts reads in checkRecorderEnable. It is set to 5 when the test recording throws.
   */
  private int readTimes;

  /**
   * Static, so it is shared by every installer and every receiver created afterwards. It is also
   * the source for the test recording; 0 is MediaRecorder.AudioSource.DEFAULT.
   */
  private static int sAudioSource = 0;
  private static AudioDeviceInfo sPreferredDevice;

  private final int SOURCE_TYPE_USB = 2;
  private final int SOURCE_TYPE_SYSTEM = 1;
  private final int SOURCE_TYPE_UNKNOWN = 0;
  /**
   * Rewritten on every canRecord call to USB, SYSTEM or UNKNOWN, depending on which check passed.
   */
  private int audioDeviceType = SOURCE_TYPE_UNKNOWN;
  private String audioDeviceName = null;

  @Override
  public boolean onCheckInstallerEnable() {
    // The BlockAsyncResult subclass only forwards compute to canRecord. The value it yields is
    // cast to Boolean.
    return (Boolean) new BlockAsyncResult() {
      public Boolean checkCanRecord() {
        return AudioRecorderReceiverInstaller.this.canRecord();
      }

      @Override
      public Object compute() {
        return checkCanRecord();
      }
    }.awaitResult(900L, Boolean.FALSE);
  }

  @Override
  public AudioReceiver onCreateAudioReceiver(AudioParams audioParams) {
    // The static source and preferred device are read at creation time, so later setAudioSource or
    // setPreferredDevice calls only affect receivers created afterwards.
    AudioRecorderReceiver audioReceiver = new AudioRecorderReceiver(audioParams);
    audioReceiver.setAudioSource(sAudioSource);
    audioReceiver.setPreferredDevice(sPreferredDevice);
    audioReceiver.estimateRecordDataLatencyMS = estimateRecordDataLatencyMS;
    return audioReceiver;
  }

  @Override
  public boolean onInstall() throws Throwable {
    LOG.log("onInstall");
    // The latency must be known before super.onInstall so that any receiver the base class creates
    // gets the estimate.
    estimateLatency();
    return super.onInstall();
  }

  @Override
  public boolean onUninstall() throws Throwable {
    LOG.log("onUninstall");
    return super.onUninstall();
  }

  /**
   * 判断是否可以录音
   *
   * @return true:可以录音 false:不可录音
   */
  private synchronized boolean canRecord() {
    // Cleared first so a check that no longer finds a USB device does not keep returning the old
    // name.
    audioDeviceName = null;
    if (!AudioGlobalConfigs.getInstance().isDefaultEnabled()) {
      LOG.log("checkRecorderEnable supportAudioRecordInstaller is false");
      audioDeviceType = SOURCE_TYPE_UNKNOWN;
      return false;
    }
    // isSupportedDevice always returns true, so the USB scan runs whenever the default config is
    // enabled.
    if (AudioRecordStrategy.isSupportedDevice()) {
      //  有USB音频
      String strRecordName = findUsbAudioInputDevice();
      // A USB audio device is enough on its own: the permission check and the test recording are
      // skipped.
      if (!TextUtils.isEmpty(strRecordName)) {
        LOG.log("check that has usb input device so we think recorder is available");
        audioDeviceType = SOURCE_TYPE_USB;
        audioDeviceName = strRecordName;
        return true;
      }
    }
    if (!AudioDeviceDriverManager.getInstance().hasRecordPermission()) {
      LOG.log("checkRecorderEnable not has record permission so return null");
      audioDeviceType = SOURCE_TYPE_UNKNOWN;
      return false;
    }
    // The previous audioDeviceType is passed in, but checkBuiltinRecordEnable only writes it to
    // the log.
    boolean defaultRecordEnable = checkBuiltinRecordEnable(audioDeviceType);
    if (defaultRecordEnable) {
      LOG.log("checkRecorderEnable defaultRecordEnable=true");
      audioDeviceType = SOURCE_TYPE_SYSTEM;
    } else {
      audioDeviceType = SOURCE_TYPE_UNKNOWN;
    }
    return defaultRecordEnable;
  }

  private boolean checkBuiltinRecordEnable(int currentAudioSourceDevice) {
    boolean haveInputDevice = checkInputDeviceEnable();
    if (haveInputDevice) {
      LOG.log("checkBuiltinRecordEnable checkRecorderDeviceEnable is true");
    }
    // Any one of these conditions stores true in AudioRecordStrategy, so no test recording is made
    // on this or later calls.
    if (haveInputDevice || AudioGlobalConfigs.getInstance().isReady()
        || AudioGlobalConfigs.getInstance().isAvailable()
        || Arrays.asList("PHONE", "TABLET")
        .contains(AudioGlobalConfigs.getInstance().getDeviceType())) {
      LOG.log("checkBuiltinRecordEnable isJichangFlavor \u3001 isXiaoduFlavor \u3001PHONE \u3001TABLET");
      AudioRecordStrategy.setLastCheckResult(true);
    }
    // A true stored by an earlier call also counts here. Only checkRecorderEnable below can store
    // false.
    boolean usage = AudioRecordStrategy.getLastCheckResult();
    LOG.log("checkBuiltinRecordEnable currentAudioSourceDevice: " + currentAudioSourceDevice
        + ", usage=\uff0clastCheckResult=" + usage);
    if (usage) {
      return true;
    }
    // isRecordSupported always returns true, so reaching this point always runs the test recording
    // and caches its result. A cached false therefore causes a new test on every check.
    if (AudioRecordStrategy.isRecordSupported()) {
      //  实际录一次音来判断
      boolean checkResult = checkRecorderEnable();
      AudioRecordStrategy.setLastCheckResult(checkResult);
      return checkResult;
    }
    return false;
  }

  /**
   * 查找采样率支持44100或48000、有通道Mask且类型合适的输入设备
   *
   * @return 是否找到合适的录音设备
   */
  private boolean checkInputDeviceEnable() {
    LOG.log("checkInputDeviceEnable  CheckDevice on Android M+ ");
    boolean findDevice = false;
    try {
      AudioManager audioManager = (AudioManager) ActivityStateTracker.getInstance().getContext()
          .getSystemService(Context.AUDIO_SERVICE);
      AudioDeviceInfo[] inputAudioDeviceInfos =
          audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
      // With no input devices the method returns here, before the isMuted factor is applied.
      if (inputAudioDeviceInfos == null || inputAudioDeviceInfos.length == 0) {
        LOG.log("checkInputDeviceEnable No Input Device ");
        return false;
      }
      for (AudioDeviceInfo inputDevice : inputAudioDeviceInfos) {
        if (inputDevice == null || !inputDevice.isSource()) {
          continue;
        }
        int[] sampleRates = inputDevice.getSampleRates();
        // A device must list 44100 or 48000 among its rates; a null rate array counts as no match.
        if (!findIntValue(sampleRates, 44100) && !findIntValue(sampleRates, 48000)) {
          continue;
        }
        int[] channelMasks = inputDevice.getChannelMasks();
        if (channelMasks == null || channelMasks.length == 0) {
          continue;
        }
        int type = inputDevice.getType();
        // The loop does not stop at a match, so every qualifying device is logged, and findDevice
        // is true if any one qualifies.
        if (type == AudioDeviceInfo.TYPE_BUILTIN_MIC
            || type == AudioDeviceInfo.TYPE_REMOTE_SUBMIX
            || type == AudioDeviceInfo.TYPE_HDMI
            || type == AudioDeviceInfo.TYPE_USB_DEVICE) {
          LOG.log("checkInputDeviceEnable find Device: " + inputDevice.getProductName() + ", "
              + inputDevice.getType());
          findDevice = true;
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    // The result also needs AudioGlobalConfigs.isMuted() to be true. An exception during the scan
    // keeps whatever findDevice had reached.
    boolean inputDeviceCheckEnabled = AudioGlobalConfigs.getInstance().isMuted();
    LOG.log("checkInputDeviceEnable result " + findDevice + ", " + inputDeviceCheckEnabled);
    return findDevice && inputDeviceCheckEnabled;
  }

  private boolean checkRecorderEnable() {
    long startTime = SystemClock.uptimeMillis();
    // The test uses 44100 Hz, stereo, 16-bit. If getMinBufferSize returns a negative error code,
    // the AudioRecord constructor throws, the catch below takes it and support stays false.
    long sampleRate = 44100;
    int channelCount = 2;
    int bitDept = 2;
    LOG.log("checkRecorderEnable sampleRate=" + sampleRate + "  channelCount=" + channelCount
        + "  bitDept=" + bitDept);
    int getMinBufferSize = AudioRecord.getMinBufferSize((int) sampleRate,
        AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    LOG.log("checkRecorderEnable getMinBufferSize=" + getMinBufferSize);
    //  先启动一个录音看能不能录到音
    boolean support = false;
    AudioRecord audioRecord = null;
    try {
      audioRecord = new AudioRecord(sAudioSource, (int) sampleRate,
          AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, getMinBufferSize);
      if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
        LOG.log("checkRecorderEnable AudioRecord is STATE_UNINITIALIZED");
      } else if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
        LOG.log("checkRecorderEnable 111  not support record");
      } else {
        audioRecord.startRecording();
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
          //  读取5次，只要有一次读到数据就认为可以录音
          byte[] buffer = new byte[getMinBufferSize];
          readTimes = 0;
          int nonZeroNum = 0;
          // Five blocking reads. Any read that returns more than 0 bytes counts, whatever the byte
          // values, so silence still passes; for example, 1 positive read out of 5 gives support =
          // true.
          while (readTimes < 5) {
            readTimes++;
            int len = audioRecord.read(buffer, 0, getMinBufferSize);
            if (len > 0) {
              Log.d("checkRecorderEnable",
                  "=========>>> readTimes=" + readTimes + ",nonZeroNum=" + nonZeroNum + ",len="
                      + len);
              nonZeroNum++;
            }
          }
          if (nonZeroNum > 0) {
            support = true;
          }
        }
        LOG.log("checkRecorderEnable 222  supportRecord = " + support);
        audioRecord.stop();
      }
    } catch (Throwable throwable) {
      // The exception path marks the read count as used up.
      readTimes = 5;
      LOG.log("checkRecorderEnable " + throwable.getMessage());
    } finally {
      // Release happens on every path, the exception path included, so the test never leaves a
      // native recorder open.
      if (audioRecord != null) {
        audioRecord.release();
      }
      LOG.log("checkRecorderEnable finally release and support " + support);
      LOG.log("checkRecorderEnable cost time =" + (SystemClock.uptimeMillis() - startTime));
    }
    return support;
  }

  private void estimateLatency() {
    AudioManager audioManager = (AudioManager) KtvSdkManager.getApplication()
        .getSystemService(Context.AUDIO_SERVICE);
    int audioTrackLatency = 0;
    int audioManagerLatency = 0;
    try {
      // getOutputLatency is reached by reflection. If it cannot be found or invoked,
      // audioManagerLatency stays 0.
      Method method = AudioManager.class.getDeclaredMethod("getOutputLatency",
          int.class);
      System.out.println("getMethod(,):" + method);
      method.setAccessible(true);
      try {
        audioManagerLatency = (Integer) method.invoke(audioManager,
            AudioTrackDevice.getStreamType());
      } catch (Throwable ignored) {
      }
      LOG.log("method.invoke(,):" + audioManagerLatency);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    boolean hasProFeature = KtvSdkManager.getApplication().getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO);
    if (hasProFeature) {
      // With the pro audio feature, the estimate is the AudioManager output latency alone.
      estimateRecordDataLatencyMS = audioManagerLatency;
    } else {
      // The buffer size in bytes divided by 4 (two channels of two bytes) gives frames, and
      // dividing by 44100 with integer division gives 0 for any buffer under 176400 bytes. For
      // example, 7056 bytes gives 1764 frames, then 0, so the estimate becomes 2 ×
      // audioManagerLatency.
      audioTrackLatency = AudioTrack
          .getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)
          / 4 / 44100 + audioManagerLatency;
      estimateRecordDataLatencyMS = audioManagerLatency + audioTrackLatency;
    }
    LOG.log("estimateLatency hasProFeature=" + hasProFeature + ", audioManagerLatency="
        + audioManagerLatency + ", audioTrackLatency=" + audioTrackLatency
        + ", estimateRecordDataLatencyMS=" + estimateRecordDataLatencyMS);
  }

  /**
   * Linear search; a null array gives false.
   */
  private boolean findIntValue(int[] intArray, int value) {
    if (intArray == null) {
      return false;
    }
    for (int i = 0; i < intArray.length; i++) {
      if (value == intArray[i]) {
        return true;
      }
    }
    return false;
  }

  public static void setAudioSource(int audioSource) {
    sAudioSource = audioSource;
  }

  public static void setPreferredDevice(AudioDeviceInfo preferredDevice) {
    sPreferredDevice = preferredDevice;
  }

  public String getAudioDeviceName() {
    return audioDeviceName;
  }

  public int getAudioSource() {
    return sAudioSource;
  }

  /**
   * 是否有USB麦克风连上
   *
   * @return true：有USB麦克风连上  false:未连接USB麦克风
   */
  public boolean isUsbAudioDevice() {
    return audioDeviceType == SOURCE_TYPE_USB ? true : false;
  }

  /**
   * Static and independent of instance state. It returns "manufacturer@product" for the first
   * device found in map iteration order whose device class is per-interface and that has an
   * audio-class interface. A null name shows up as the text "null" in the result.
   */
  public static String findUsbAudioInputDevice() {
    UsbManager usbManager =
        (UsbManager) ActivityStateTracker.getAppContext().getSystemService(Context.USB_SERVICE);
    if (usbManager == null) {
      LOG.log("checkHasUsbInputDevice usbManager is null");
      return null;
    }

    Map<String, UsbDevice> deviceMap = usbManager.getDeviceList();
    if (deviceMap == null || deviceMap.isEmpty()) {
      LOG.log("checkHasUsbInputDevice deviceMap is null or empty");
      return null;
    }

    for (UsbDevice usbDevice : deviceMap.values()) {
      int deviceClass = usbDevice.getDeviceClass();
      LOG.log("checkHasUsbInputDevice " + usbDevice);
      // Devices that declare a class at device level are skipped, even an audio class; only
      // per-interface devices are checked interface by interface.
      if (deviceClass != UsbConstants.USB_CLASS_PER_INTERFACE) {
        continue;
      }

      int interfaceCount = usbDevice.getInterfaceCount();
      if (interfaceCount <= 0) {
        continue;
      }
      for (int i = 0; i < interfaceCount; i++) {
        UsbInterface usbInterface = usbDevice.getInterface(i);
        if (usbInterface != null
            && usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
          LOG.log("checkHasUsbInputDevice productName :" + usbDevice.getProductName()
              + ", manufacturerName=" + usbDevice.getManufacturerName() + ",ID="
              + usbDevice.getDeviceId() + ",deviceName=" + usbDevice.getDeviceName());
          return usbDevice.getManufacturerName() + "@" + usbDevice.getProductName();
        }
      }
    }
    return null;
  }
}
