/*
 * Mutable name and value pair, both starting empty; the setters accept any string, including null,
 * and isEmpty is true only when both fields are null or empty.
 */
package zenvivik.compat;

import android.text.TextUtils;

public class StringPairHolder {
    public String name = "";
    public String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(value);
    }
}
