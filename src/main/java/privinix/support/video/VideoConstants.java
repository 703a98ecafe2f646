/*
 * Holds a shared Boolean constant whose value is Boolean.FALSE.
 */
package privinix.support.video;

public final class VideoConstants {

  public static final Boolean defaultFlag = Boolean.FALSE;
}
