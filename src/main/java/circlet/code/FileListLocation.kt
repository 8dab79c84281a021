package circlet.code

/**
 * A place in a list of changed files to scroll to: a file, a line on the old or new side of its
 * diff, or a discussion in it.
 */
sealed class FileListLocation<out TChange> {
    /**
     * TChange is covariant, so a location of a subtype passes where a supertype is expected.
     */
    abstract val file: TChange

    /**
     * Whether the location names a place inside the file rather than just the file.
     */
    open val hasInsideFileSpec: Boolean get() = true

    data class File<TChange>(override val file: TChange) : FileListLocation<TChange>() {
        /**
         * Only File names the file itself; every other location points inside it.
         */
        override val hasInsideFileSpec: Boolean get() = false
    }

    /**
     * line is on the old side of the diff; NewLine's line is on the new side.
     */
    data class OldLine<TChange>(override val file: TChange, val line: Int) : FileListLocation<TChange>()

    data class NewLine<TChange>(override val file: TChange, val line: Int) : FileListLocation<TChange>()

    data class Discussion<TChange>(override val file: TChange, val discussionId: String) : FileListLocation<TChange>()

    /**
     * The [index]-th place with discussions in the file; [discussionIds] are the discussions there.
     */
    data class NthDiscussion<TChange>(override val file: TChange, val discussionIds: Set<String>, val index: Int) :
        FileListLocation<TChange>()
}
