/*
 * Mutable holder pairing a StatusProvider header with a CurvePoint2 body; both fields start null
 * and are read and set through plain accessors.
 */
package zenvivik.compat;

public class MessagePair implements DataSource2 {

    public StatusProvider header;
    public CurvePoint2 body;

    public StatusProvider getHeader() {
        return header;
    }

    public CurvePoint2 getBody() {
        return body;
    }

    public void setHeader(StatusProvider header) {
        this.header = header;
    }

    public void setBody(CurvePoint2 body) {
        this.body = body;
    }
}
