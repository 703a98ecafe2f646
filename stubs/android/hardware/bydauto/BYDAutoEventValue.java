package android.hardware.bydauto;

/**
 * Stand-in for the car framework's vehicle event value, which android-all lacks. The code reads
 * its int value only.
 */
public class BYDAutoEventValue {
    public int intValue;
}
