/*
 * Collects attribute entries, each an Oid paired with one or more values, in the Vector entries
 * and turns them into an ExtensionSequence on build. String values are first converted through the
 * AlgorithmResolver held in factory, which is also handed to the built sequence. The array methods
 * pair types with values by index and all end in addAttributeSet, while single values go straight
 * into one EncodableSequence. Entries keep the order in which they were added.
 */
package zenvivik.compat;

import java.util.Vector;

public class AttributeTableBuilder
{
    public AlgorithmResolver         factory;
    public Vector                      entries = new Vector();

    /**
     * 使用Default 算法创建工厂
     */
    public AttributeTableBuilder()
    {
        this(BcDefaults.RESOLVER);
    }

    /**
     * 使用指定的算法工厂
     *
     * @param factory 算法工厂
     */
    public AttributeTableBuilder(AlgorithmResolver factory)
    {
        this.factory = factory;
    }

    /**
     * 将给定的算法依照给定的值添加
     *
     * @param attrTypes  算法
     * @param attrValues 值
     * @return 构造器本身
     * @see #addAttributeValues(Oid[], Factory[])
     */
    public AttributeTableBuilder addAttributeStrings(Oid[] attrTypes, String[] attrValues)
    {
        int i = 0;
        Factory[] attrVals = new Factory[attrValues.length];
        // Types and values are paired by index. This loop runs over attrValues and
        // addAttributeValues then runs over attrTypes, so both arrays must have the same length or
        // an index throws.
        while (i != attrVals.length)
        {
            attrVals[i] = factory.createAlgorithmInstance(attrTypes[i], attrValues[i]);
            i++;
        }

        return addAttributeValues(attrTypes, attrVals);
    }

    /**
     * 将给定的算法依照给定的值添加
     *
     * @param attrTypes  算法
     * @param attrValues 值
     * @return 构造器本身
     */
    public AttributeTableBuilder addAttributeValues(Oid[] attrTypes, Factory[] attrValues)
    {
        Element2[] tmp = new Element2[attrTypes.length];
        for (int i = 0; i != tmp.length; i++)
        {
            tmp[i] = new Element2(attrTypes[i], attrValues[i]);
        }

        return addAttributeSet(tmp);
    }

    public AttributeTableBuilder addAttributeSet(Element2[] attrSet)
    {
        entries.addElement(new EncodableSequence(attrSet));
        return this;
    }

    public AttributeTableBuilder addAttribute(Oid attrType, String encodedAttrValue)
    {
        return addAttributeValue(attrType, factory.createAlgorithmInstance(attrType, encodedAttrValue));
    }

    public AttributeTableBuilder addAttributeValue(Oid attrType, Factory attrValue)
    {
        entries.addElement(new EncodableSequence(attrType, attrValue));

        return this;
    }

    public ExtensionSequence build()
    {
        EncodableSequence[] result = new EncodableSequence[entries.size()];
        // The Vector is untyped, so each element is cast back; both add paths store
        // EncodableSequence objects.
        for (int i = 0; i != result.length; i++)
        {
            result[i] = (EncodableSequence)entries.elementAt(i);
        }

        return new ExtensionSequence(factory, result);
    }
}
