/*
 * Builds AudioOutput objects: the subclass creates the output, and createAudioOutput then binds it
 * to this installer, raising the usage count by one.
 */
package com.tencent.karaoketv.audiochannel;

/**
 * 音频输出帮助类
 */
public abstract class AudioOutputInstaller extends DeviceInstaller{

    /**
     * 获取版本号
     */
    public abstract String getVersion();


    public abstract AudioOutput onCreateAudioOutput(AudioParams params);

    public final AudioOutput createAudioOutput(AudioParams params){
        AudioOutput output = onCreateAudioOutput(params);
        // onCreateAudioOutput must not return null, or this call throws NullPointerException.
        output.setHoldInstaller(this);
        return output;
    }

    /**
     * 是否支持手机直接接入的通道
     */
    public  boolean isSupportPhoneMic(){
        return false;
    }

    public PhoneMicChannel createPhoneMicChannel(){
        return null;
    }

}
