/*
 * Subclass of DerOctetString whose constructors only pass their arguments on.
 */
package zenvivik.compat;

public class OctetStringValue extends DerOctetString {

	public OctetStringValue(String value){
		super(value);
	}

	public OctetStringValue(byte[] data, boolean dodcopy) {
		super(data, dodcopy);
	}
}
