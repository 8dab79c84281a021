package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

/** One side of a diff: a file at a revision, or no file at that revision. */
@ApiSerializable
sealed class DiffSide {
    abstract val revision: String
    /**
     * Empty keeps this null path; only NonEmpty carries a path.
     */
    open val path: String? get() = null

    @ApiSerializable
    data class Empty(override val revision: String) : DiffSide()

    @ApiSerializable
    data class NonEmpty(override val revision: String, override val path: String) : DiffSide()
}
