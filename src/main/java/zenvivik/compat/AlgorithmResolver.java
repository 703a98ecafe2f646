/*
 * Declares the mapping between algorithm names, Oid identifiers and ExtensionSequence
 * descriptions, plus factory creation, a parameter lookup and a sameness check, leaving every
 * mapping rule to implementations.
 */
package zenvivik.compat;

public interface AlgorithmResolver {
    Factory createAlgorithmInstance(Oid oid, String name);

    int getAlgorithmKind(ExtensionSequence extensionSequence);

    Oid getAlgorithmId(String name);

    EncodableSequence[] getAlgorithmParams(String name);

    String getAlgorithmName(ExtensionSequence extensionSequence);

    boolean isSameAlgorithm(ExtensionSequence extensionSequence, ExtensionSequence extensionSequence2);
}
