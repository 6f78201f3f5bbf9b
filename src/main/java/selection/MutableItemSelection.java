package selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The keys of a list's selected rows; provisionalKeys are those still being dragged over. */
public class MutableItemSelection<K> implements Iterable<K> {

    public final Set<K> selectedKeys = new LinkedHashSet<>();
    public final Set<K> provisionalKeys = new LinkedHashSet<>();

    @Override
    public Iterator<K> iterator() {
        return selectedKeys.iterator();
    }
}
