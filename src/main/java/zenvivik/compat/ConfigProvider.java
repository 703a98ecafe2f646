/*
 * Interface that supplies a raw option set, a domain policy and an attribute map.
 */
package zenvivik.compat;

import java.util.Map;
import java.util.Set;

public interface ConfigProvider
{
    Set getOptions();

    EcDomainSpec getPolicy();

    Map getAttributes();
}
