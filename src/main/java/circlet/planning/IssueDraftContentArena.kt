/*
 * Registers the arena that holds IssueDraftContent records under IssueDraftArena, with its own id
 * prefix and single set to false.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueDraftContentArena : ExtArena<IssueDraftContent> {
    override val prefix: String = "iss-draft-c_"
    override val single: Boolean = false
    override val parent: IssueDraftArena = IssueDraftArena
}
