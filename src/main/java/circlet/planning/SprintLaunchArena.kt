/*
 * Extension arena for SprintLaunchRecord entries, with SprintArena as its parent and single set to
 * false.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object SprintLaunchArena: ExtArena<SprintLaunchRecord> {
    override val prefix: String             = "brd-spr-lnch_"
    override val parent: SprintArena        = SprintArena
    override val single: Boolean            = false
}
