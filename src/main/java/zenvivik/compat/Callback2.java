/*
 * Single-method callback interface that delivers one Data result through onResult.
 */
package zenvivik.compat;

public interface Callback2 {

    void onResult(Data data);
}
