/*
 * Carries one play request: the song's SongInfoObject plus a string-keyed map of extra values that
 * travels with the request into listener callbacks.
 */
package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;

import java.util.HashMap;
import java.util.Map;

@Keep
public class KaraokePlayRequest {
  private final Map<String, Object> extras = new HashMap<>();
  private SongInfoObject songInfoObject;

  public Object getExtra(String key) {
    return extras.get(key);
  }

  public Map<String, Object> getExtras() {
    // Returns a new map on each call, so adding or removing entries in it does not affect this
    // request; the values themselves are shared.
    return new HashMap<>(extras);
  }

  /**
   * Returns null while no song has been set.
   */
  public String getMid() {
    SongInfoModel songInfoObject = this.songInfoObject;
    return songInfoObject != null ? songInfoObject.getMid() : null;
  }

  public SongInfoObject getSongInfoObject() {
    return songInfoObject;
  }

  public void putExtra(String key, Object value) {
    // A null key or null value is dropped silently, so the map never holds nulls and a null from
    // getExtra means absent. putExtra(k, null) does not clear an existing entry; use removeExtra
    // for that.
    if (key == null) {
      return;
    }
    if (value == null) {
      return;
    }
    extras.put(key, value);
  }

  public void removeExtra(String key) {
    if (key == null) {
      return;
    }
    extras.remove(key);
  }

  public KaraokePlayRequest setSongInfoObject(SongInfoObject obj) {
    songInfoObject = obj;
    return this;
  }

  @Override
  public String toString() {
    SongInfoModel songInfoObject = this.songInfoObject;
    // Prints only the extras' keys, not their values.
    return "KaraokePlayRequest{" +
        "song=" + (songInfoObject != null ? songInfoObject.getSimpleInfo() : null) +
        ", extras=" + extras.keySet() +
        '}';
  }
}
