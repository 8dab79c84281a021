/*
 * Bundles an IDE type's identifiers, IdeNames and description; defaultWarmupProfile is deprecated
 * and optional.
 */
package circlet.rd.api

data class IdeType(
    val id: String,
    val toolboxId: String,
    val names: IdeNames,
    val description: String,
    @Deprecated("There are no warm-up profiles anymore")
    val defaultWarmupProfile: String = ""
)
