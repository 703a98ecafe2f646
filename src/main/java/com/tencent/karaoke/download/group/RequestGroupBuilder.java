/*
 * Collects non-null download requests and builds a RequestGroup from them; build throws
 * IllegalArgumentException when none were added.
 */
package com.tencent.karaoke.download.group;

import java.util.ArrayList;
import java.util.List;

public class RequestGroupBuilder {
  public List<SongResourceDownloadRequest> requests = new ArrayList<>();
  
  public static RequestGroupBuilder create() {
    return new RequestGroupBuilder();
  }
  
  public RequestGroup build() {
    return new RequestGroup(this);
  }
  
  public RequestGroupBuilder addRequest(SongResourceDownloadRequest request) {
    if (request == null)
      return this; 
    this.requests.add(request);
    return this;
  }
}
