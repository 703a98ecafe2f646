/*
 * Builds a fixed tree of ASN.1 object identifiers as interface constants. Every node except
 * baseOid is made by calling branch on an already declared parent, so all of them derive from
 * baseOid. Interface fields are implicitly public static final and are set in declaration order,
 * and a field's initializer may not use a later field by simple name. A parent must therefore stay
 * above its children when lines are moved.
 */
package zenvivik.compat;

public interface OidConstants3 {
    /**
     *  根 OID，其余 OID 均由此派生。
     */
    Asn1ObjectId baseOid = new Asn1ObjectId("1.3.6.1.4.1.22554");

    /**
     * The indentation down to the alias block mirrors the parent chain; each branch argument is
     * the suffix added under the receiver.
     */
    Asn1ObjectId oidBranchOne = baseOid.branch("1");
        Asn1ObjectId oidBranchOneSub = oidBranchOne.branch("1");
            Asn1ObjectId oidLeafOneFirst = oidBranchOneSub.branch("1");
            Asn1ObjectId  oidLeafOneSecond = oidBranchOneSub.branch("2");
                /**
                 * Some suffixes such as "1.2", "1.22" and "1.42" hold two arcs in one call, so
                 * these nodes sit two levels under their parent.
                 */
                Asn1ObjectId oidSetOne = oidLeafOneSecond.branch("1.2");
                Asn1ObjectId oidSetTwentyTwo = oidLeafOneSecond.branch("1.22");
                Asn1ObjectId oidSetFortyTwo = oidLeafOneSecond.branch("1.42");
        /**
         * oidBranchTwoOne through oidBranchTwoFour hang directly off oidBranchOne through two-arc
         * suffixes, beside oidBranchOneSub rather than under it.
         */
        Asn1ObjectId oidBranchTwoOne = oidBranchOne.branch("2.1");
            Asn1ObjectId oidLeafTwoFirst = oidBranchTwoOne.branch("1");
            Asn1ObjectId oidLeafTwoSecond = oidBranchTwoOne.branch("2");
                Asn1ObjectId oidAltOne = oidLeafTwoSecond.branch("1.2");
                Asn1ObjectId oidAltTwentyTwo = oidLeafTwoSecond.branch("1.22");
                Asn1ObjectId oidAltFortyTwo = oidLeafTwoSecond.branch("1.42");
        Asn1ObjectId oidBranchTwoTwo = oidBranchOne.branch("2.2");
        Asn1ObjectId oidBranchTwoThree = oidBranchOne.branch("2.3");
        Asn1ObjectId oidBranchTwoFour = oidBranchOne.branch("2.4");
    /**
     * The second top-level subtree has registries under it, each built from single-arc branch
     * calls.
     */
    Asn1ObjectId oidBaseSecond = baseOid.branch("2");
        Asn1ObjectId oidRegistryOne = oidBaseSecond.branch("1");
            Asn1ObjectId oidRegistryOneFirst = oidRegistryOne.branch("1");
            Asn1ObjectId oidRegistryOneSecond = oidRegistryOne.branch("2");
            Asn1ObjectId oidRegistryOneThird = oidRegistryOne.branch("3");
        Asn1ObjectId oidRegistryTwo = oidBaseSecond.branch("2");
            Asn1ObjectId oidGroupOne = oidRegistryTwo.branch("1");
            Asn1ObjectId oidGroupTwo = oidRegistryTwo.branch("2");
            Asn1ObjectId oidGroupThree = oidRegistryTwo.branch("3");
            Asn1ObjectId oidGroupFour = oidRegistryTwo.branch("4");
            Asn1ObjectId oidGroupFive = oidRegistryTwo.branch("5");
            Asn1ObjectId oidGroupSix = oidRegistryTwo.branch("6");
            Asn1ObjectId oidGroupSeven = oidRegistryTwo.branch("7");
            Asn1ObjectId oidGroupEight = oidRegistryTwo.branch("8");
        Asn1ObjectId oidRegistryThree = oidBaseSecond.branch("3");
            Asn1ObjectId oidExtensionOne = oidRegistryThree.branch("1");
            Asn1ObjectId oidExtensionTwo = oidRegistryThree.branch("2");
            Asn1ObjectId oidExtensionThree = oidRegistryThree.branch("3");
            Asn1ObjectId oidExtensionFour = oidRegistryThree.branch("4");
            Asn1ObjectId oidExtensionFive = oidRegistryThree.branch("5");
            Asn1ObjectId oidExtensionSix = oidRegistryThree.branch("6");
            Asn1ObjectId oidExtensionSeven = oidRegistryThree.branch("7");
            Asn1ObjectId oidExtensionEight = oidRegistryThree.branch("8");

        //定义别名
        Asn1ObjectId oidAliasGroupOne = oidGroupOne;
        /**
         * Each alias is plain reference assignment, so it is the same object as its target and
         * adds no new node; only some groups and extensions get an alias.
         */
        Asn1ObjectId oidAliasGroupTwo = oidGroupTwo;
        Asn1ObjectId oidAliasGroupThree = oidGroupThree;
        Asn1ObjectId oidAliasGroupFour = oidGroupFour;

        Asn1ObjectId oidAliasExtensionOne = oidExtensionOne;
        Asn1ObjectId oidAliasExtensionTwo = oidExtensionTwo;
        Asn1ObjectId oidAliasExtensionSeven = oidExtensionSeven;
        Asn1ObjectId oidAliasExtensionEight = oidExtensionEight;

        /**
         * From here on the indentation no longer shows parentage, so read the receiver of branch
         * instead: these nodes hang off oidBaseSecond and oidRegistryFour.
         */
        Asn1ObjectId oidRegistryFour = oidBaseSecond.branch("4");
        Asn1ObjectId oidFourOne = oidRegistryFour.branch("1");
        Asn1ObjectId oidFourTwo = oidRegistryFour.branch("2");
        Asn1ObjectId oidFourThree = oidRegistryFour.branch("3");
        Asn1ObjectId oidFourFour = oidRegistryFour.branch("4");
        Asn1ObjectId oidFourFive = oidRegistryFour.branch("5");
        Asn1ObjectId oidFourEleven = oidRegistryFour.branch("11");
        Asn1ObjectId oidFourTwelve = oidRegistryFour.branch("12");

        /**
         * oidRootThree and oidRootFour are children of baseOid itself, alongside oidBranchOne and
         * oidBaseSecond.
         */
        Asn1ObjectId oidRootThree = baseOid.branch("3");
        Asn1ObjectId oidRootThreeOne = oidRootThree.branch("1");

        /**
         * oidRootFourOne is this subtree's only child.
         */
        Asn1ObjectId oidRootFour = baseOid.branch("4");
        Asn1ObjectId oidRootFourOne = oidRootFour.branch("1");
}
