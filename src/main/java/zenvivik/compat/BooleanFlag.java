/*
 * Mutable holder for one boolean, read through the public field or isEnabled.
 */
package zenvivik.compat;

public class BooleanFlag implements Marker3
{
    public boolean flag;

    public BooleanFlag(boolean flag)
    {
        this.flag = flag;
    }

    public boolean isEnabled()
    {
        return flag;
    }
}
