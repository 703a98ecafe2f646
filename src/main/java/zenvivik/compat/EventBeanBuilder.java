/*
 * Turns an Event into a Beacon EventBean for reporting. It fills in the code, app key, network
 * details, source IP, result, type and a parameter map built by ReportHelper, and returns null
 * when that map cannot be built, so callers must handle getting no bean.
 */
package zenvivik.compat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.beacon.event.EventBean;

import java.util.Map;

public final class EventBeanBuilder {

    @Nullable
    public static EventBean buildEventBean(Event event) {
        Map<String, String> map = ReportHelper.buildEventParams(event.getEventCode(), event.getParams());
        if (map == null) {
            return null;
        }
        EventBean eventBean = new EventBean();
        //设置自定义事件
        String configEventCode = event.getEventCode();
        eventBean.setEventCode(configEventCode);
        eventBean.setAppKey(event.getAppKey());
        eventBean.setApn(ReportHelper.getApn());
        eventBean.setSrcIp(NetworkHelper.getInstance().getSrcIp());
        eventBean.setEventCode(configEventCode);
        eventBean.setValueType(0);
        eventBean.setEventValue(map);

        // Parameter A34 is optional and becomes the event time; when present it must be a String
        // holding a decimal long, or the cast or parseLong throws.
        String eventTime = (String) event.getParams().get("A34");
        if (!TextUtils.isEmpty(eventTime)) {
            eventBean.setEventTime(Long.parseLong(eventTime));
        }

        eventBean.setEventResult(event.getResult());
        // The event type is converted by StringSanitizer.toEventType before it is set.
        eventBean.setEventType(StringSanitizer.toEventType(event.getType()));

        eventBean.setReserved("");
        return eventBean;
    }
}
