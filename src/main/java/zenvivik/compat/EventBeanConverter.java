/*
 * Converts between EventBean and ReportRecord in both directions through two stateless converters
 * created once per instance. Going out, the bean's event time and app key are copied and the whole
 * bean is encoded by RecordCodec into record.data. Coming back, the data is decoded and the
 * record's cid is set on the resulting bean.
 */
package zenvivik.compat;

import com.tencent.beacon.event.EventBean;

public final class EventBeanConverter extends Converter.Base<EventBean, ReportRecord> {

    public final ToEventBeanConverter toEventBean;
    public final FromEventBeanConverter fromEventBean;

    public Converter<EventBean, ReportRecord> getFromEventBean() {
        return fromEventBean;
    }

    public Converter<ReportRecord, EventBean> getToEventBean() {
        return toEventBean;
    }

    private EventBeanConverter() {
        toEventBean = new ToEventBeanConverter();
        fromEventBean = new FromEventBeanConverter();
    }

    public static EventBeanConverter create() {
        return new EventBeanConverter();
    }

    public static final class FromEventBeanConverter implements Converter<EventBean, ReportRecord> {

        @Override
        public ReportRecord convert(final EventBean bean) {
            final ReportRecord record = new ReportRecord();
            record.eventTime = bean.getEventTime();
            record.appKey = bean.getAppKey();
            final byte[] data = RecordCodec.encode(bean);
            record.data = data;
            // length is set only when encoding gave bytes; otherwise it keeps the value a new
            // ReportRecord starts with.
            if (data != null) {
                record.length = data.length;
            }
            return record;
        }
    }

    public static final class ToEventBeanConverter implements Converter<ReportRecord, EventBean> {

        @Override
        public EventBean convert(final ReportRecord record) {
            final Object o = RecordCodec.decode(record.data);
            // A null decode and an object of any other type both give null, so callers get either
            // a bean or nothing.
            if (o == null) {
                return null;
            }
            if (o instanceof EventBean) {
                final EventBean bean = (EventBean) o;
                // The bean takes the record's cid, whatever the decoded bytes held.
                bean.setCid(record.cid);
                return bean;
            }
            return null;
        }
    }
}
