package circlet.code.review.changes

/** Keys the nodes of a revision set's tree as those of a review's tree are keyed. */
internal val RevisionSetChangesTreeVMImplKeyFnClosure = ReviewChangesTreeVMKeyFnClosure
