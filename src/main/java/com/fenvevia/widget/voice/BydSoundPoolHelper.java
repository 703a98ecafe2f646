/*
 * Plays short interface sounds through a SoundPool on its own background thread. The constructor
 * sets sonification audio attributes, builds a pool sized to the subclass's sound list, loads
 * every sound and starts a HandlerThread. play then posts the sound index to that thread, where
 * WorkHandler looks up the loaded id and plays it. Resources are freed only when the object is
 * finalized.
 */
package com.fenvevia.widget.voice;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public abstract class BydSoundPoolHelper {
    public static final String TAG = "BydSoundPoolHelper";

    private static final int NORMAL_PRIORITY = 2000; // 这里高优先级, 只要有空闲通道就可以播放声音

    private static final int DEFAULT_LOOP = 0; // 0 : 不循环播放, -1 : 循环播放

    private static final float DEFAULT_VOLUME = 1f;

    private SoundPool mSoundPool; // 声音池对象

    private final int[] mLoadedRes; // 存放加载到声音池中的声音资源

    private final int MESSAGE = 1;

    private final WorkHandler mWorkHandler;
    private final HandlerThread mHandlerThread;

    /**
     * 获取需要播放的声音文件列表
     */
    public abstract int[] getVoicesFile();

    public BydSoundPoolHelper(Context context) {
        // 1. 设置声音池属性, 音频属性和音乐分开
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // FLAG_KEYTONE is hidden, so it is read by reflection; if the field is missing or
        // inaccessible, the attributes are built without it.
        try {
            Field field = AudioAttributes.class.getDeclaredField("FLAG_KEYTONE");
            field.setAccessible(true);
            attributesBuilder.setFlags((int) field.get(null));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.w(TAG, "There are no field named FLAG_KEYTONE in AudioAttributes ", e);
        }

        // 2. 创建声音池
        final int[] voicesFile = getVoicesFile();
        AudioAttributes audioAttributes = attributesBuilder.build();
        // getVoicesFile runs inside the superclass constructor, before subclass fields are set, so
        // it must not depend on instance state. The pool gets one stream per sound, which requires
        // at least one sound.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(voicesFile.length)
                .setAudioAttributes(audioAttributes) // 关联声音文件属性
                .build();

        // 3. 将需要播放的声音文件加载到声音池
        mLoadedRes = new int[voicesFile.length];
        for (int i = 0; i < voicesFile.length; i++) {
            // mLoadedRes keeps the sound ids SoundPool returns in the same order as the resource
            // list, so a play index maps to the resource at that position.
            mLoadedRes[i] = mSoundPool.load(context, voicesFile[i], 2000); // 取得返回值
        }

        // 4. 构建handler，播放使用异步线程
        mHandlerThread = new HandlerThread("soundThread");
        mHandlerThread.start();
        mWorkHandler = new WorkHandler(mHandlerThread.getLooper());
    }

    // 重载, 播放第一个声音
    public void play() {
        play(0);
    }

    // 重载, 播放第几个声音 index从0开始
    public void play(int index) {
        if (index < 0 || index >= mLoadedRes.length) {
            return;
        }
        // Dropping a queued but unhandled play collapses bursts: calling play(0) and then play(1)
        // before the thread runs leaves only index 1 to be heard.
        mWorkHandler.removeMessages(MESSAGE);
        Message message = Message.obtain();
        message.what = MESSAGE;
        message.arg1 = index;
        mWorkHandler.sendMessage(message);
    }

    public class WorkHandler extends Handler {
        public WorkHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE) {
                if (mSoundPool != null) {
                    int soundId = mLoadedRes[msg.arg1];
                    // Uses equal left and right volume, no looping and normal rate; the result is
                    // the stream id, or 0 if the sound could not be played.
                    int result = mSoundPool.play(soundId, DEFAULT_VOLUME, DEFAULT_VOLUME, NORMAL_PRIORITY, DEFAULT_LOOP, 1f);
                    Log.d(TAG, "soundId: " + soundId + " result: " + result);
                }
            }
        }
    }

    private void release() {
        try {
            if (null != mSoundPool) {
                mSoundPool.release();
                mSoundPool = null;
            }
        } catch (Exception e) {
            Log.w(TAG, "release sound failed: " + e);
        }
        // 销毁线程
        if ((mHandlerThread != null) && mHandlerThread.isAlive()) {
            // quitSafely lets messages that are already due finish; they then find mSoundPool null
            // and skip playing.
            mHandlerThread.quitSafely();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        // 对象回收时, 调用SoundPool的release释放资源
        release();
    }

    /**
     * 检查系统声音是否打开
     */
    public static boolean isSoundSwitchOpen(Context context) {
        // A missing setting reads as 0, so the switch counts as open only when the stored value is
        // exactly 1.
        return Settings.System
                .getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0) == 1;
    }
}
