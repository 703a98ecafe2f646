/*
 * Represents an MQTT message of type 10, built either from the names to send or by decoding
 * received bytes. Decoding reads the two-byte message id, then UTF-8 names until a read fails,
 * growing the array as needed and tracking the total in count. Sending writes msgId as the
 * variable header and every entry of names as the payload. The flags are 2, plus 8 when duplicate
 * is set.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.MqttException;

public class UnsubscribeMessage extends Data
{
    public int count;
    public String[] names;

    public UnsubscribeMessage(byte info, byte[] abyte0)
            throws IOException
    {
        super((byte)10);
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        this.msgId = datainputstream.readUnsignedShort();
        count = 0;
        // Room for ten names to start; when full the array doubles, so the eleventh name first
        // copies it to 20 slots.
        names = new String[10];
        boolean flag;
        // read names until the stream runs out
        for(flag = false; flag != true;)
            try
            {
                String name = decodeUTF8(datainputstream);
                if(count == names.length)
                    names = Arrays.copyOf(names, count * 2);
                names[count] = name;
                count++;
            }
            catch(Exception exception)
            {
                flag = true;
            }

        datainputstream.close();
    }

    /**
     * The given array is cloned into names and count stays 0, so toString lists no names for a
     * message built here. A null array leaves names null.
     */
    public UnsubscribeMessage(String astring[])
    {
        super((byte)10);
        if(astring != null)
            names = (String[])astring.clone();
    }

    @Override
    public byte getMessageInfo()
    {
        // The result is 2, or 10 once the duplicate bit 8 is added.
        byte byte0 = 2;
        if(duplicate)
            byte0 |= 8;
        return byte0;
    }

    @Override
    public byte[] getPayload()
            throws MqttException
    {
        try
        {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            String[] astring = names;
            // The names are written one after another in array order, with no count or separator
            // between them.
            int i = astring.length;
            int j = 0;
            while(j < i)
            {
                encodeUTF8(dataoutputstream, astring[j]);
                j++;
            }
            dataoutputstream.flush();
            return bytearrayoutputstream.toByteArray();
        }
        catch(IOException ioexception)
        {
            throw new MqttException(ioexception);
        }
    }

    @Override
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(super.toString());
        stringbuffer.append(" names:[");
        for(int i = 0; i < count; i++)
        {
            if(i > 0)
                stringbuffer.append(", ");
            stringbuffer.append("\"" + names[i] + "\"");
        }

        stringbuffer.append("]");
        return stringbuffer.toString();
    }

    @Override
    public byte[] getVariableHeader()
            throws MqttException
    {
        try
        {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            dataoutputstream.writeShort(msgId);
            dataoutputstream.flush();
            return bytearrayoutputstream.toByteArray();
        }
        catch(IOException ioexception)
        {
            throw new MqttException(ioexception);
        }
    }
}
