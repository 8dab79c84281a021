package circlet.code.review.changes

/** The changes tree of a review's files, as the files view models name it. */
typealias ChangesTreeModel<TChange> = ChangesTreeVM<TChange>
