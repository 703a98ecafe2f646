/*
 * Immutable option and param pair. Both fields are final and set once in the constructor, with no
 * setters, and toString quotes each value.
 */
package com.fenvevia.karaoke.beans;

public class EventString {
    final private String option;
    final private String param;

    public EventString(String option, String param) {
        this.option = option;
        this.param = param;
    }

    public String getOption() {
        return option;
    }

    public String getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "EventString{" +
                "option='" + option + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
