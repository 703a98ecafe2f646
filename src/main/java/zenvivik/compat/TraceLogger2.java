/*
 * Pairs a tagged log sink with an MQTT client's comms object and supplies static helpers for text
 * dumps. The constructor fetches the sink under the Paho logcat resource name, stores the tag and
 * comms, then applies the tag to the sink. dumpProperties frames a Properties set between
 * separator lines, with one key-value line per property and keys aligned by padRight.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.internal.ClientComms;

import java.util.Enumeration;
import java.util.Properties;

public class TraceLogger2 {

    public static final String TRACE_CLASS_NAME = ClientComms.class.getName();
    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

    public LogSink logger;

    public String tag;
    public ClientComms sink;

    public TraceLogger2(String tag, ClientComms sink) {
        logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", TRACE_CLASS_NAME);
        this.tag = tag;
        this.sink = sink;

        logger.setTag(tag);
    }

    public static String dumpProperties(Properties props, String msgContext) {
        StringBuffer sb = new StringBuffer();
        Properties sysproperty = props;
        Enumeration<?> propertyKeys = sysproperty.propertyNames();
        sb = sb.append(LINE_SEPARATOR + "==============" + " " + msgContext + " " + "==============" + LINE_SEPARATOR);
        while (propertyKeys.hasMoreElements()) {
            String key = (String) propertyKeys.nextElement();

            // Keys are padded to 28 characters; a longer key is kept whole and pushes its value to
            // the right.
            sb = sb.append(padRight(key, 28, ' ') + ":  " + sysproperty.get(key) + LINE_SEPARATOR);
        }
        sb = sb.append("==========================================" + LINE_SEPARATOR);
        return sb.toString();
    }

    public static String padRight(String s, int n, char character) {
        if (s.length() >= n) {
            return s;
        }
        StringBuffer sb = new StringBuffer(n);
        sb.append(s);
        // For "ab" and an n of 5 the loop runs three times, giving "ab" plus three pad characters.
        for (int i = n - s.length(); --i >= 0; ) {
            sb.append(character);
        }
        return sb.toString();
    }

}
