/*
 * Base for an audio device plug-in. It tracks install, play-mode and create state in flags, counts
 * how many outputs or receivers hold it, and routes mic events and app events onto a handler
 * thread, the main looper by default. The install, unInstall and dispatch methods wrap subclass
 * hooks and flip their flag only after the hook succeeds, so a failed hook leaves the state
 * unchanged and the call may be retried. Usage changes go to a single AudioInstallerObserver, and
 * logging goes through a lazily created DebugPrinter.
 */
package com.tencent.karaoketv.audiochannel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音频安装器
 * 可通过该安装器快速安装某种音频类型，并获得对应的音频输出类、音频接收器类
 */
public abstract class DeviceInstaller {
    /**
     * 安装器安装、卸载的回调
     */
    public interface InstallerListener {
        /**
         * 安装回调
         */
        void onInstalled(DeviceInstaller deviceinstaller, int code);
        /**
         * 卸载回调
         */
        void onUninstalled(DeviceInstaller deviceinstaller, int code);
    }

    /**
     * Called only through notifyOnInstall and notifyOnUnInstall; install() and unInstall() never
     * call it themselves.
     */
    private InstallerListener mInstallerListener;

    private DeviceInfoProvider mDeviceInfoProvider;

    private boolean mIsInstalled = false;
    /**
     * Makes enter and exit alternate: enter runs only when this is false and exit only when it is
     * true, so repeated calls are no-ops.
     */
    private boolean mIsEnterPlayed = false;
    private boolean mIsCreated = false;
    /**
     * Only one observer is held; setting a new one replaces the previous.
     */
    private AudioInstallerObserver observer = null;

    /**
     * 检测是否启用
     * @return true启用
     */
    public abstract boolean onCheckInstallerEnable();

    /**
     * 请求权限,当返回null或者长度等于0不必进行权限申请
     * @return 返回需要申请的权限String数组
     */
    public String[] onRequestPermissions(){
        return null;
    }

    /**
     * 安装
     * @return true 安装成功
     */
    public boolean onInstall() throws  Throwable{
        return true;
    }

    /**
     * 卸载
     * @return true 卸载成功
     */
    public boolean onUninstall() throws  Throwable {
        return true;
    }
    public  void onEnterPlay() throws Throwable{
    }

    public  void onExitPlay() throws Throwable{
    }
    public void onCreate(){

    }

    /**
     * 创建调试信息打印器 <br/>
     * 用{@link #printlnToLog(String)} 和 {@link #printlnToLog(Throwable)}打印信息 <br/>
     */
    public  DebugPrinter onCreateDebugPrinter(){
        return new LogDebugPrinter(getClass().getSimpleName());
    }


    /**
     * An exception is printed and false is returned. The flag is set only on a true result, so if
     * the installer is already installed and onInstall returns false, isInstalled stays true.
     */
    public final boolean install(){
        boolean ret = false;
        try {
            ret =  onInstall();
            if(ret){
                mIsInstalled = true;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Mirrors install(): the flag is cleared only when onUninstall returns true.
     */
    public final boolean unInstall(){
        boolean ret = false;
        try {
            ret = onUninstall();
            if(ret) {
                mIsInstalled = false;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return ret;
    }

    public DeviceInfoProvider getDeviceInfoProvider(){
        return mDeviceInfoProvider;
    };

    public final void dispatchEnterPlay(){
        if(mIsEnterPlayed == false) {
            try {
                printlnToLog("dispatchEnterPlay "+ this);
                // The flag flips after the hook returns, so an exception leaves it false and a
                // later call runs onEnterPlay again.
                onEnterPlay();
                mIsEnterPlayed = true;
            }catch (Throwable e){
                printlnToLog(e);
            }
        }
    }

    public final void dispatchExitPlay(){
        if(mIsEnterPlayed == true) {
            try {
                printlnToLog("dispatchExitPlay "+ this);
                onExitPlay();
                mIsEnterPlayed = false;
            } catch (Throwable e){
                printlnToLog(e);
            }
        }
    }

    /**
     * There is no try here, so an exception from onCreate reaches the caller and mIsCreated stays
     * false.
     */
    public final void dispatchCreate(){
        if(mIsCreated == false){
            printlnToLog("dispatchCreate "+ this);
            onCreate();
            mIsCreated = true;
        }
    }

    private DebugPrinter printer ;

    /**
     * 获取调试器 <br/>
     */
    public final DebugPrinter getDebugPrinter(){
        // Created on first use; if onCreateDebugPrinter returns null, the factory runs again on
        // every later log call.
        if(printer == null){
            printer = onCreateDebugPrinter();
        }
        return printer;
    }

    /**
     * 事件分发所在线程的Handler及事件处理器列表<br/>
     */
    private Handler mEventProcessorHandler = new Handler(Looper.getMainLooper());
    /**
     * Iteration order is registration order, which is also the order in which processors get to
     * consume an event.
     */
    final public CopyOnWriteArrayList<AudioEventProcessor> mEventProcessors = new CopyOnWriteArrayList<AudioEventProcessor>();
    public void addEventProcessor(AudioEventProcessor processor){
        if(processor == null) return;

        // The contains check keeps each processor in the list at most once.
        if (!mEventProcessors.contains(processor)) {
            mEventProcessors.add(processor);
            printlnToLog("addEventProcessor "+ processor);
        }
    }

    public void removeEventProcessor(AudioEventProcessor processor){
        printlnToLog("removeEventProcessor "+ processor);
        mEventProcessors.remove(processor);
    }

    public void setAudioEventHandler(Handler handler){
        // Null falls back to the main looper, which keeps the handler non-null after construction.
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        mEventProcessorHandler = handler;
    }

    /**
     * 设置观察者<br/>
     */
    public final void setAudioInstallerObserver(AudioInstallerObserver observer) {
        this.observer = observer;
    }

    public boolean isInstalled(){
        return mIsInstalled;
    }

    /**
     * The lock keeps each counter change and its observer report together, so the observer sees
     * counts in order.
     */
    public synchronized void incrementUsage(){
        int usage = usageCounter.incrementAndGet();
        if(observer != null) {
            observer.dispatchUsersCountChange(this, usage);
        }
    }

    public synchronized  void decrementUsage(){
        // The count is clamped at zero: a decrement from 0 reaches -1, is reset to 0, and the
        // observer is told 0.
        if(usageCounter.decrementAndGet() < 0){
            usageCounter.set(0);
        }
        if(observer != null) {
            observer.dispatchUsersCountChange(this, usageCounter.get());
        }
    }

    /**
     * 当前使用的数是多少
     */
    public int getUsage()  {
        return usageCounter.get();
    }


    public Object invokeMethod(String cmd, MethodCallback callback){
        return  null;
    }

    public void notifyMicEvent(AudioChannelEvent event){
        printlnToLog("notifyMicEvent "+ event);
        // On the handler's own thread the event runs synchronously. Processors are tried in order,
        // the first one that returns true consumes the event, and an exception moves on to the
        // next processor.
        if(mEventProcessorHandler != null && mEventProcessorHandler.getLooper().getThread() == Thread.currentThread()) {
            for (AudioEventProcessor processor : mEventProcessors) {
                try {
                    if(processor.onAudioEvent(event)){
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            // Runs later on the handler thread; the loop uses the processor list as it stands when
            // run() starts.
            mEventProcessorHandler.post(new Runnable() {
                @Override
                public void run() {
                    for(AudioEventProcessor processor : mEventProcessors){
                        try{
                            if(processor.onAudioEvent(event)){
                                break;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public void onAppEvent(AudioAppEvent event){

    }

    public void sendAppEvent(final AudioAppEvent event){
        printlnToLog("sendAppEvent "+ event);
        // Same thread rule as notifyMicEvent: direct call on the handler thread, otherwise posted.
        if(mEventProcessorHandler != null && mEventProcessorHandler.getLooper().getThread() == Thread.currentThread()) {
            onAppEvent(event);
        }else{
            mEventProcessorHandler.post(new Runnable() {
                @Override
                public void run() {
                    onAppEvent(event);
                }
            });
        }
    }

    /**
     * 提供方法使用<br/>
     * @param message
     */
    public final void printlnToLog(String message){
        // Logging failures are swallowed so that callers of logging never see an exception.
        try {
            DebugPrinter printer = getDebugPrinter();
            if(printer != null) printer.println(message);
        }catch (Throwable e){
        }
    }

    public final void printlnToLog(Throwable e){
        try {
            DebugPrinter printer = getDebugPrinter();
            if(printer != null) printer.printThrowable(e);
        }catch (Throwable throwable){

        }
    }

    /**
     * Default printer, tagged with the installer subclass's simple name, that writes at debug
     * level through LogPrinter.
     */
    public static class LogDebugPrinter implements DebugPrinter{
        private String TAG;
        public LogPrinter logPrinter = new LogPrinter();

        public LogDebugPrinter(String tag) {
            TAG = tag;
        }

        @Override
        public void println(String message) {
            logPrinter.d(TAG,message);
        }

        @Override
        public void printThrowable(Throwable e) {
            if(e == null) return;
            // Null throwables are ignored; the string concatenation turns a null message into
            // "null".
            logPrinter.d(TAG,""+e.getLocalizedMessage(),e);
        }
    }

    /**
     * 同时使用次数计数工具
     */
    private AtomicInteger usageCounter = new AtomicInteger(0);

    public void setDeviceInfoProvider(DeviceInfoProvider mDeviceInfoProvider) {
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }
    public void setInstallerListener(InstallerListener listener){
        mInstallerListener = listener;
    }

    /**
     * Not called by install(); the subclass or its owner reports the state code explicitly.
     */
    public final void notifyOnInstall(int state){
        if(mInstallerListener != null){
            mInstallerListener.onInstalled(this, state);
        }
    }

    public final void notifyOnUnInstall(int state){
        if(mInstallerListener != null){
            mInstallerListener.onUninstalled(this, state);
        }
    }

    /**
     * 安装器开启检测
     */
    final public boolean checkInstallerEnable (){
            return onCheckInstallerEnable();
    }

    /**
     * 请求权限
     */
    final public String[] getRequestPermissions(){
            // Returns the hook's array unchanged, which may be null or empty when no permission is
            // needed.
            return onRequestPermissions();
    }


}
