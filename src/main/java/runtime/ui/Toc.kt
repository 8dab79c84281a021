package runtime.ui

/**
 * A tree of table-of-contents nodes: groups (directories) that hold entries (the values).
 */
class TocTreeModel<T>(val roots: List<TocNode<T>>)

/**
 * Sealed, so the when in leafs covers every node kind.
 */
sealed class TocNode<T>

class TocEntry<T>(val value: T) : TocNode<T>()

class TocGroup<T>(val id: TocGroupId, val name: String, val children: List<TocNode<T>>) : TocNode<T>()

/**
 * leafs never looks at ids; they only tell groups apart.
 */
interface TocGroupId

/** The root group of a tree, such as a repository. */
data class RootGroupId(val key: String) : TocGroupId

/** A directory, known by its path. */
data class DirectoryGroupId(val key: String) : TocGroupId

/**
 * The values of all entries, depth first in tree order.
 */
fun <T> TocTreeModel<T>.leafs(): List<T> {
    val result = ArrayList<T>()
    // Recurses once per level, so the stack grows with the depth of the tree.
    fun walk(nodes: List<TocNode<T>>) {
        for (node in nodes) when (node) {
            is TocEntry -> result.add(node.value)
            is TocGroup -> walk(node.children)
        }
    }
    walk(roots)
    return result
}

/**
 * Same JVM signature as the extension, hence the other name.
 */
@JvmName("leafsOf")
fun <T> leafs(model: TocTreeModel<T>): List<T> = model.leafs()
