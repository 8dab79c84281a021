package circlet.code.review.changes

import circlet.client.api.GitMergedFile
import runtime.ui.DirectoryGroupId
import runtime.ui.TocEntry
import runtime.ui.TocGroup
import runtime.ui.TocNode
import runtime.ui.TocTreeModel

/**
 * The items as a tree of their directories ([pathFn] gives each item's path, `/`-separated): in every
 * directory its subdirectories come first, then its files, each sorted by name.
 */
fun <T> buildFilesTreeModel(items: List<T>, pathFn: (T) -> String): TocTreeModel<T> {
    class Dir(val path: String) {
        val dirs = sortedMapOf<String, Dir>()
        val files = mutableListOf<Pair<String, T>>()
    }

    val root = Dir("")
    for (item in items) {
        // Empty segments are dropped, so a leading, trailing or doubled slash is ignored:
        // "/a//b.txt" gives ["a", "b.txt"].
        val segments = pathFn(item).split('/').filter { it.isNotEmpty() }
        var dir = root
        for (segment in segments.dropLast(1)) {
            val parent = dir
            // A group's path is its full path from the root with no leading slash, e.g. "a/b";
            // getOrPut makes items in one directory share a single node.
            dir = parent.dirs.getOrPut(segment) { Dir(if (parent.path.isEmpty()) segment else "${parent.path}/$segment") }
        }
        // An item whose path has no segments sits at the root under the name "".
        dir.files.add((segments.lastOrNull() ?: "") to item)
    }

    // The sorted map orders subdirectories by name; sortedBy is stable, so files with equal names
    // keep their input order.
    fun nodes(dir: Dir): List<TocNode<T>> =
        dir.dirs.map { (name, sub) -> TocGroup(DirectoryGroupId(sub.path), name, nodes(sub)) } +
            dir.files.sortedBy { it.first }.map { TocEntry(it.second) }

    return TocTreeModel(nodes(root))
}

/** The files of a merge preview as a tree of their directories, by their current names. */
fun buildFilesTreeModel(files: List<GitMergedFile>): TocTreeModel<GitMergedFile> = buildFilesTreeModel(files) { it.name }
