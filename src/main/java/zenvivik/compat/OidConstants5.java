/*
 * Declares shared ASN.1 object identifier constants, each created once when the interface is
 * initialized. The standalone identifiers and the children of idAd call intern(), while pkix,
 * idCe, pkixId30 to pkixId33 and pkixId1 do not. Fields built with branch need their base arc
 * declared above them, because interface fields initialize in textual order.
 */
package zenvivik.compat;

/**
 * ASN.1 object identifiers for X.500 attribute types, digest and signature algorithms and PKIX arcs.
 */
public interface OidConstants5 {

	Asn1ObjectId commonName = new Asn1ObjectId("2.5.4.3").intern();
	Asn1ObjectId countryName = new Asn1ObjectId("2.5.4.6").intern();
	Asn1ObjectId localityName = new Asn1ObjectId("2.5.4.7").intern();
	Asn1ObjectId stateOrProvinceName = new Asn1ObjectId("2.5.4.8").intern();
	Asn1ObjectId organizationName = new Asn1ObjectId("2.5.4.10").intern();
	Asn1ObjectId organizationalUnitName = new Asn1ObjectId("2.5.4.11").intern();
	Asn1ObjectId telephoneNumber = new Asn1ObjectId("2.5.4.20").intern();
	Asn1ObjectId name = new Asn1ObjectId("2.5.4.41").intern();
	Asn1ObjectId organizationIdentifier = new Asn1ObjectId("2.5.4.97").intern();
	Asn1ObjectId sha1 = new Asn1ObjectId("1.3.14.3.2.26").intern();
	Asn1ObjectId ripemd160 = new Asn1ObjectId("1.3.36.3.2.1").intern();
	Asn1ObjectId ripemd160WithRsa = new Asn1ObjectId("1.3.36.3.3.1.2").intern();
	Asn1ObjectId rsa = new Asn1ObjectId("2.5.8.1.1").intern();

	/**
	 * The PKIX arc (id-pkix).
	 */
	Asn1ObjectId pkix = new Asn1ObjectId("1.3.6.1.5.5.7");
	Asn1ObjectId pkixId30 = pkix.branch("6.30");
	Asn1ObjectId pkixId31 = pkix.branch("6.31");
	Asn1ObjectId pkixId32 = pkix.branch("6.32");
	Asn1ObjectId pkixId33 = pkix.branch("6.33");


	Asn1ObjectId pkixId1 = pkix.branch("1");

	// id-ce: certificate extensions arc
	Asn1ObjectId idCe = new Asn1ObjectId("2.5.29");
	// id-ad: access descriptors arc
	Asn1ObjectId idAd = pkix.branch("48");
	/**
	 * Both access-method identifiers come from idAd through branch, so changing idAd or pkix
	 * changes them too.
	 */
	Asn1ObjectId caIssuers = idAd.branch("2").intern();
	Asn1ObjectId ocsp = idAd.branch("1").intern();


	/**
	 * These are aliases that refer to the same objects as ocsp and caIssuers, not separate
	 * identifiers.
	 */
	Asn1ObjectId ocspMethod = ocsp;
	Asn1ObjectId caIssuersMethod = caIssuers;

}
