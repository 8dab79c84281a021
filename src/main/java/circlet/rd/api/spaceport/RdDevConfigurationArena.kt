/*
 * Arena descriptor for dev configuration records, with a fixed id prefix.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.Arena

object RdDevConfigurationArena : Arena<RdDevConfiguration> {
    override val prefix: String
        get() = "rdDevConfiguration-"
    /**
     * False, matching arena ids that RdDevConfiguration derives from each project id.
     */
    override val single: Boolean
        get() = false
}
