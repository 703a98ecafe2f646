/*
 * Holds one voice effect's display name, ids, VIP requirement, background image and selection
 * flag.
 */
package com.lordaren.ktv.module.play.scene.edit;

public class SongReverBean
{
    public String name = "";
    public int customId = -1;
    public int reverId;
    public boolean isNeedVIP = true;

    /**
     * 人声特效背景图
     */
    public int backgroundResourceId = 0;

    public boolean haveFoucs = false;

}
