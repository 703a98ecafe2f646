/*
 * Carries a name, a label and a value that is passed through StringSanitizer.sanitize at
 * construction. The shorter constructors fill the missing label, and the missing value, with empty
 * strings.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

/**
 * 封装名称、标签和经过处理的值。
 */
@Deprecated
public class NamedValueHolder {
    /**
     * 名称
     */
    public String name;
    /**
     * 标签
     */
    public String label;
    /**
     * 经过处理的值
     */
    public String normalizedValue;

    public NamedValueHolder(String name) {
        this(name, "", "");
    }

    public NamedValueHolder(String name, String value) {
        this(name, "", value);
    }

    public NamedValueHolder(@NonNull String name, String label, String value) {
        this.name = name;
        this.label = label;
        // Only the value is sanitized; name and label are stored as given.
        this.normalizedValue = StringSanitizer.sanitize(value);
    }
}
