package zenvivik.compat;

public abstract class IdentifiedMessage extends Data
{
    public IdentifiedMessage(byte msgId)
    {
        super(msgId);
    }

    @Override
    public byte getMessageInfo()
    {
        // Every subclass reports flags 0 unless it overrides this again.
        return 0;
    }

    @Override
    public String toString()
    {
        return super.toString() + " msgId " + msgId;
    }
}
