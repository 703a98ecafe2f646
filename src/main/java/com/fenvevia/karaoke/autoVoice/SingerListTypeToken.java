/*
 * Gson type token for ArrayList<SingerBean>; the subclass lets getType() carry the generic element
 * type SingerSearchCallback needs to decode singers.
 */
package com.fenvevia.karaoke.autoVoice;

import com.fenvevia.karaoke.beans.SingerBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SingerListTypeToken extends TypeToken<ArrayList<SingerBean>> {
    public final SingerSearchCallback parent;

    public SingerListTypeToken(SingerSearchCallback singerSearchCallback) {
        parent = singerSearchCallback;
    }
}
