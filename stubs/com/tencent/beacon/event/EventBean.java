/*
 * Holds one event's fields with no checks; apn, srcIp, valueType, eventResult and reserved can be
 * set but not read back. toString shows only the code, app key, type, result, time and value.
 */
package com.tencent.beacon.event;

import com.tencent.beacon.event.open.EventType;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's event record (the stand-in only logs events): what happened,
 * when, for which app key, with which parameters.
 */
public class EventBean {
    private long cid;
    private String eventCode;
    private String appKey;
    private String apn;
    private String srcIp;
    private int valueType;
    private Map<String, String> eventValue;
    private long eventTime = System.currentTimeMillis();
    private boolean eventResult;
    private EventType eventType = EventType.NORMAL;
    private String reserved;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public Map<String, String> getEventValue() {
        return eventValue;
    }

    public void setEventValue(Map<String, String> eventValue) {
        this.eventValue = eventValue;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventResult(boolean eventResult) {
        this.eventResult = eventResult;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public String toString() {
        return "EventBean{" + eventCode + ", appKey=" + appKey + ", type=" + eventType + ", result="
                + eventResult + ", time=" + eventTime + ", value=" + eventValue + "}";
    }
}
