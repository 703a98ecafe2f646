/*
 * Receives usage-count changes from a DeviceInstaller; dispatchUsersCountChange swallows any
 * Throwable from the subclass hook so the installer's increment or decrement still completes.
 */
package com.tencent.karaoketv.audiochannel;

/**
 * 安装器观察者
 */
public abstract class AudioInstallerObserver {

    /**
     * 由Installer来通知其他观察者(所有者变化)
     * @param installer 安装器
     * @param usage  使用数
     */
    public final void dispatchUsersCountChange(DeviceInstaller installer, int usage){
        try {
            onUsersCountChange(installer, usage);
        }catch (Throwable e){

        }
    }

    public abstract void onUsersCountChange(DeviceInstaller installer, int usage) throws Throwable;
}
