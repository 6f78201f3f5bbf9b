/*
 * Holds one row of the file manager's listing: a name, a node type and an enabled flag. Entries
 * sort by name, and equality compares all three values.
 */
package app.filemanager;

public final class FileEntry implements Comparable {
    public final String node;
    public final int nodeType;
    /**
     * FileManagerState sets this to false for plain files unless the options' mode is 0;
     * directories and the ".." entry are always true.
     */
    public final boolean enabled;
    /** The node and its type under the names the file manager's click handler reads. */
    public final String name;
    public final int type;

    public FileEntry(String node, int nodeType, boolean enabled) {
        this.node = node;
        this.nodeType = nodeType;
        this.enabled = enabled;
        this.name = node;
        this.type = nodeType;
    }
    @Override
    public int compareTo(Object other) {
        // The order is String.compareTo on names, which compares UTF-16 code units. So "Zeta"
        // sorts before "alpha", and ".." sorts before both. Comparing with anything other than a
        // FileEntry throws ClassCastException.
        return node.compareTo(((FileEntry) other).node);
    }
    @Override
    public String toString() {
        // The label reads FileManagerNode and covers only node, nodeType and enabled, because name
        // and type repeat them.
        return "FileManagerNode{" + "node='" + node + '\'' + ", nodeType=" + nodeType + ", enabled=" + enabled + '}';
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails this instanceof test and returns false.
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        final FileEntry node = (FileEntry) obj;
        // A null node name matches any other name.
        return (this.node == null || this.node.equals(node.node))
                && nodeType == node.nodeType
                && enabled == node.enabled;
    }
}
