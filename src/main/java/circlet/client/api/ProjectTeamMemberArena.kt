/*
 * Binds ProjectTeamMemberRecord to the "mbr-prj-tm" prefix as a standalone Arena with no parent.
 */
package circlet.client.api

import circlet.platform.api.Arena

object ProjectTeamMemberArena : Arena<ProjectTeamMemberRecord> {
    override val prefix = "mbr-prj-tm"
    override val single: Boolean = true
}
