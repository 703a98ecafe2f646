/*
 * Holds a GeneralizedTime as its raw ASCII characters and encodes them as given. getInstance and
 * the constructors accept objects, encodings, strings or a Date. toDate parses the characters into
 * an instant by splitting off the zone, then the fraction, then choosing a pattern from what
 * remains. Equality and hashing use the stored bytes, not the instant.
 */
package zenvivik.compat;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.bouncycastle.util.Strings;

/**
 * GeneralizedTime (universal tag 24): "YYYYMMDDHH[MM[SS[.fff]]]" followed by 'Z', a "+hhmm" or
 * "-hhmm" offset, or nothing for local time. contents holds those characters as ASCII.
 */
public class GeneralizedTime extends Asn1Primitive {
    public final byte[] contents;

    /**
     * Factory objects are accepted only when createInstance yields a GeneralizedTime; a byte array
     * is parsed as an encoding and checked again through this same method; anything else throws.
     */
    public static GeneralizedTime getInstance(Object obj) {
        if (obj == null || obj instanceof GeneralizedTime) {
            return (GeneralizedTime) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof GeneralizedTime) {
                return (GeneralizedTime) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                return getInstance(fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * toDate runs only to validate the string; a ParseException becomes an
     * IllegalArgumentException, so a stored string always parses.
     */
    public GeneralizedTime(String time) {
        this.contents = Strings.toByteArray(time);
        try {
            toDate();
        } catch (ParseException e) {
            throw new IllegalArgumentException("invalid date string: " + e.getMessage());
        }
    }

    /**
     * The time in UTC, to the second.
     */
    public GeneralizedTime(Date time) {
        // Always the full form with seconds and a trailing Z; any milliseconds in the Date are
        // dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        this.contents = Strings.toByteArray(format.format(time));
    }

    /**
     * Only the length and the four year digits are checked here; unlike the String constructor,
     * the rest is not parsed until toDate is called.
     */
    public GeneralizedTime(byte[] bytes) {
        if (bytes.length < 4) {
            throw new IllegalArgumentException("GeneralizedTime string too short");
        }
        this.contents = bytes;
        if (!(isDigit(0) && isDigit(1) && isDigit(2) && isDigit(3))) {
            throw new IllegalArgumentException("illegal characters in GeneralizedTime string");
        }
    }

    public String getTimeString() {
        return Strings.fromByteArray(contents);
    }

    /**
     * True only when the '.' sits at index 14, right after a complete seconds field; a dot
     * anywhere else does not count.
     */
    public boolean hasFractionalSeconds() {
        for (int i = 0; i != contents.length; i++) {
            if (contents[i] == '.' && i == 14) {
                return true;
            }
        }
        return false;
    }

    /**
     * The 10-character date and hour part is followed by minutes at indexes 10 and 11 and seconds
     * at indexes 12 and 13.
     */
    public boolean hasSeconds() {
        return isDigit(12) && isDigit(13);
    }

    public boolean hasMinutes() {
        return isDigit(10) && isDigit(11);
    }

    private boolean isDigit(int pos) {
        return contents.length > pos && contents[pos] >= '0' && contents[pos] <= '9';
    }

    /**
     * The instant this value names. Local times (no zone) are read in the default time zone.
     */
    public Date toDate() throws ParseException {
        String time = getTimeString();
        String zone = "";
        TimeZone timeZone = TimeZone.getDefault();
        if (time.endsWith("Z")) {
            time = time.substring(0, time.length() - 1);
            timeZone = new SimpleTimeZone(0, "Z");
        } else {
            // '-' is searched for only from index 10 onward, and max takes whichever sign was
            // found, because the other search returns -1; with no sign, sign stays at -1 and local
            // time is used.
            int sign = Math.max(time.indexOf('+'), time.indexOf('-', 10));
            if (sign > 0) {
                zone = time.substring(sign);
                time = time.substring(0, sign);
                // A short offset such as "+05" becomes "+0500", so substring(3, 5) has minutes to
                // read and the zone becomes "GMT+05:00".
                if (zone.length() == 3) {
                    zone += "00";
                }
                timeZone = TimeZone.getTimeZone("GMT" + zone.substring(0, 3) + ":" + zone.substring(3, 5));
            }
        }
        String fraction = "";
        int dot = time.indexOf('.');
        if (dot > 0) {
            fraction = time.substring(dot + 1);
            time = time.substring(0, dot);
        }
        // The pattern follows the remaining length: 10 characters parse as date and hour, 12 or
        // more add minutes, and 14 or more add seconds.
        String pattern = "yyyyMMddHH" + (time.length() >= 12 ? "mm" : "") + (time.length() >= 14 ? "ss" : "");
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        // With lenient parsing off, out-of-range fields such as month 13 throw ParseException
        // instead of rolling over.
        format.setLenient(false);
        Date date = format.parse(time);
        if (fraction.length() > 0) {
            // The fraction is padded or cut to three digits of milliseconds: ".5" gives 500 ms and
            // ".1234" gives 123 ms, dropping finer digits.
            String millis = (fraction + "00").substring(0, 3);
            date = new Date(date.getTime() + Integer.parseInt(millis));
        }
        return date;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // Written under universal tag 24; withTag decides whether the tag and length come first.
        out.writeTaggedBytes(withTag, 24, contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, contents.length);
    }

    /**
     * The DER and DL forms are both a DERGeneralizedTime over the same contents.
     */
    @Override
    public Asn1Primitive toDERObject() {
        return new DERGeneralizedTime(contents);
    }

    @Override
    public Asn1Primitive toDLObject() {
        return new DERGeneralizedTime(contents);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Byte comparison means the same instant written differently, for example with and without
        // fractional seconds, is not equal; hashCode uses the same bytes, so the two stay
        // consistent.
        return other instanceof GeneralizedTime && Arrays2.areEqual(contents, ((GeneralizedTime) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(contents);
    }

    @Override
    public String toString() {
        return getTimeString();
    }
}
