/*
 * Pairs a name with an integer code. Instances come only from the static of factory, while both
 * fields stay public and can be changed after creation.
 */
package zenvivik.compat;

/**
 * 名称和代码
 */
public class NameCodePair {
    public String name;
    public int code;

    private NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public static NameCodePair of(String name, int code) {
        return new NameCodePair(name, code);
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
