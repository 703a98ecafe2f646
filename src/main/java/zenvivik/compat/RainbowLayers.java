/*
 * Holds an ascending int array of layer sizes as CryptoParameters, with the default {6, 12, 17,
 * 22, 33}. The array constructor checks its input with validate; the no-argument constructor does
 * not.
 */
package zenvivik.compat;

public class RainbowLayers implements CryptoParameters {
    public final int[] DEFAULT_LAYERS = {6, 12, 17, 22, 33};

    public int[] layers = DEFAULT_LAYERS;

    public RainbowLayers() {
        // 使用默认值
    }
    public RainbowLayers(int[] layers) {
        this.layers = layers;
        validate();
    }

    public final void validate() {
        if (layers == null) {
            throw new IllegalArgumentException("no layers defined.");
        }
        // Requires at least two entries, each strictly greater than the one before. {6, 12}
        // passes; {6} and {6, 6} throw IllegalArgumentException.
        if (layers.length <= 1) {
            throw new IllegalArgumentException("Rainbow needs at least 1 layer, such that v1 < v2.");
        }
        for (int i = 0; i < layers.length - 1; i++) {
            if (layers[i] >= layers[i + 1]) {
                throw new IllegalArgumentException("v[i] has to be smaller than v[i+1]");
            }
        }
    }
}
