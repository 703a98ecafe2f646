/*
 * Gson-mapped singer record with cover, name, id, a block mask and a block reason, plus an index
 * label derived from the name. Equality covers id, name and cover but not the block fields.
 */
package com.fenvevia.karaoke.beans;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import zenvivik.compat.PinyinIndexer;

public class SingerBean {
    @SerializedName("singer_cover")
    private String singer_cover;//歌手封面
    @SerializedName("singer_name")
    private String singer_name;//歌手称呼
    @SerializedName("singer_id")
    private String singerId;//歌手Id
    @SerializedName("block_mask")
    private int block_mask;//屏蔽类型
    @SerializedName("block_reason")
    private String block_reason;


    public int getBlock_mask() {
        return block_mask;
    }

    public String getBlock_reason() {
        return block_reason;
    }

    @Override
    public boolean equals( @Nullable Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a SingerBean.
        if (o == null || getClass() != o.getClass()) return false;
        SingerBean that = (SingerBean) o;
        // Objects.equals treats two nulls as equal, so two beans with all three fields null
        // compare equal.
        if(Objects.equals(this.singerId, that.getSingerId())&&Objects.equals(this.singer_name, that.getSinger_name())&&Objects.equals(this.singer_cover, that.getSinger_cover())){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes only id and name, a subset of what equals checks, so equal beans always hash
        // alike; beans differing only in cover simply share a bucket.
        return Objects.hash(singerId, singer_name );
    }
    /**
     * 获取Item标签（歌手名字大写）
     */
    public String getItemPinyin() {
        // The label comes from PinyinIndexer.getInitial; a null singer_name is handed to it
        // unchanged.
        return PinyinIndexer.getInitial(getSinger_name());
    }
    public String getSingerId() {
        return singerId;
    }

    public String getSinger_cover() {
        return singer_cover;
    }

    public String getSinger_name() {
        return singer_name;
    }

    public void setBlock_mask(int block_mask) {
        this.block_mask = block_mask;
    }

    public void setBlock_reason(String block_reason) {
        this.block_reason = block_reason;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public void setSinger_cover(String singer_cover) {
        this.singer_cover = singer_cover;
    }

    public void setSinger_name(String singer_name) {
        this.singer_name = singer_name;
    }
}
