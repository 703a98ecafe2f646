/*
 * Holds three BigInteger parameters plus an optional ByteArrayKey and compares instances by value.
 * The constructors take p, q, g but store them as first = g, second = p, third = q. equals and
 * hashCode use only the three numbers and ignore params.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class ThreePartParameters
    implements Marker3
{
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;
    
    public ByteArrayKey params;
    
    /**
     * Argument order differs from field order: with p=23, q=11, g=2, getFirst returns 2, getSecond
     * 23 and getThird 11.
     */
    public ThreePartParameters(BigInteger p, BigInteger q, BigInteger g)
    {   
        this.first = g;
        this.second = p;
        this.third = q;
    }
    
    public ThreePartParameters(BigInteger p, BigInteger q, BigInteger g, ByteArrayKey params)
    {
        this.first = g;
        this.second = p;
        this.third = q;
        
        this.params = params;
    }
    
    public BigInteger getFirst()
    {
        return first;
    }
    
    public BigInteger getSecond()
    {
        return second;
    }
    
    public BigInteger getThird()
    {
        return third;
    }
    
    public ByteArrayKey getParams()
    {
        return params;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ThreePartParameters))
        {
            return false;
        }
        
        ThreePartParameters other = (ThreePartParameters)o;
        
        // Two instances that differ only in params compare equal.
        return other.getSecond().equals(this.second)
            && other.getThird().equals(this.third) 
            && other.getFirst().equals(this.first);
    }
    
    @Override
    public int hashCode()
    {
        // XOR does not depend on order, so moving values between fields keeps the hash, while
        // equals still tells such instances apart.
        return this.getSecond().hashCode()
                ^ this.getThird().hashCode()
            ^ this.getFirst().hashCode();
    }
}
