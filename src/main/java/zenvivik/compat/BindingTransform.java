package zenvivik.compat;

/**
 * describe a scalar binding operation on a group element.
 */
public class BindingTransform
    implements Transformer
{
    public final FieldElement binding;

    /**
     * Create a binding operation with the binding value binding
     *
     * @param binding the binding value for the transform.
     */
    public BindingTransform(FieldElement binding)
    {
        this.binding = binding;
    }

    @Override
    public CurvePoint2 transform(CurvePoint2 v)
    {
        // Every point is multiplied by the same fixed scalar.
        return v.multiply(binding);
    }
}
