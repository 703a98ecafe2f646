package com.fenvevia.karaoke.beans;

/**
 * One hot search word of the hot-word list ({"query": "..."}).
 */
public class HotWordBean {
    private String query;

    public String getQuery() {
        return query;
    }
}
