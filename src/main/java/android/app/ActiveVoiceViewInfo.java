/*
 * Declares a Parcelable value type with paired getters and setters for two accessibility ids, a
 * label title, a content description and a label type. Every constructor and method body throws a
 * RuntimeException with the message "Stub!", so no state is held and even construction fails at
 * run time; only the signatures can be used, at compile time.
 */
package android.app;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveVoiceViewInfo implements Parcelable {

    public ActiveVoiceViewInfo() { throw new RuntimeException("Stub!"); }

    public int getAccessibilityViewId() { throw new RuntimeException("Stub!"); }

    public void setAccessibilityViewId(int id) { throw new RuntimeException("Stub!"); }

    public int getParentAccessibilityId() { throw new RuntimeException("Stub!"); }

    public void setParentAccessibilityId(int id) { throw new RuntimeException("Stub!"); }

    public String getLabelTitle() { throw new RuntimeException("Stub!"); }

    public void setLabelTitle(String title) { throw new RuntimeException("Stub!"); }

    public String getContentDescription() { throw new RuntimeException("Stub!"); }

    public void setContentDescription(String contentDescription) { throw new RuntimeException("Stub!"); }

    public int getLabelType() { throw new RuntimeException("Stub!"); }

    public void setLabelType(int type) { throw new RuntimeException("Stub!"); }

    @Override
    public int describeContents() { throw new RuntimeException("Stub!"); }

    @Override
    public void writeToParcel(Parcel dest, int flags) { throw new RuntimeException("Stub!"); }

    /**
     * Parcelable reads instances back from a Parcel through a static CREATOR field; here that
     * field is declared with a null value, and nothing in this class assigns it.
     */
    public static final android.os.Parcelable.Creator<android.app.ActiveVoiceViewInfo> CREATOR = null;
}
