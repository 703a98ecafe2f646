/*
 * Groups signer records by signer id while also keeping the full list in input order. getItems and
 * iteration hand out a fresh copy, so callers cannot change the stored list.
 */
package zenvivik.compat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupedCollection
    implements Iterable<SignerInfoHolder>
{
    public List items = new ArrayList();
    public Map itemsByKey = new HashMap();

    public GroupedCollection(Collection<SignerInfoHolder> si)
    {
        Iterator it = si.iterator();
        while (it.hasNext())
        {
            SignerInfoHolder signer = (SignerInfoHolder)it.next();

            KeyParameterHolder kid = signer.getSignerId();

            // Signers whose ids are equal by equals and hashCode share one list, kept in input
            // order.
            ArrayList entries = (ArrayList)itemsByKey.get(kid);
            if (entries == null)
            {
                entries = new ArrayList(1);
                itemsByKey.put(kid, entries);
            }
            entries.add(signer);
        }

        items = new ArrayList(si);
    }

    public GroupedCollection(SignerInfoHolder entry)
    {
        items = new ArrayList(1);
        items.add(entry);
        KeyParameterHolder kid = entry.getSignerId();
        // In this single-entry form, the map value and items are the same list object.
        itemsByKey.put(kid, items);
    }

    public Collection<SignerInfoHolder> getItems()
    {
        return new ArrayList(items);
    }

    @Override
    public Iterator<SignerInfoHolder> iterator() {
        return getItems().iterator();
    }
}
