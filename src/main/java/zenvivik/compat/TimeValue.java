package zenvivik.compat;

import java.util.Date;

/**
 * Only forwards each constructor to GeneralizedTime and adds no behaviour of its own.
 */
public class TimeValue
    extends GeneralizedTime
{
    public TimeValue(String value)
    {
        super(value);
    }

    public TimeValue(Date date)
    {
        super(date);
    }

    public TimeValue(byte[] bytes)
    {
        super(bytes);
    }
}
