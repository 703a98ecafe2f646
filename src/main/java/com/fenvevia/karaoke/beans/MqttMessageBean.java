/*
 * Plain holder for one MQTT exchange: who sent it (source, uid), the Option it concerns, when it
 * was requested, the outgoing JSON and the returned response, with getters, setters and a toString
 * that prints every field.
 */
package com.fenvevia.karaoke.beans;

import com.fenvevia.karaoke.interconnection.Option;

public class MqttMessageBean {
    private String source;
    private String uid;
    private Option option;
    /**
     * Boxed Long, so it stays null until set, and toString then prints "null".
     */
    private Long requestTimestamp;
    private String message;//发送消息的json
    private String response;//返回的报文

    public String getMessage() {
        return message;
    }

    public Option getOption() {
        return option;
    }

    public Long getRequestTimestamp() {
        return requestTimestamp;
    }

    public String getResponse() {
        return response;
    }

    public String getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public void setRequestTimestamp(Long requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while option and requestTimestamp are
        // printed bare; option is printed through its own toString.
        return "MqttMessageBean{" +
                "source='" + source + '\'' +
                ", uid='" + uid + '\'' +
                ", option=" + option +
                ", requestTimestamp=" + requestTimestamp +
                ", message='" + message + '\'' +
                ", response='" + response + '\'' +
                '}';
    }

}
