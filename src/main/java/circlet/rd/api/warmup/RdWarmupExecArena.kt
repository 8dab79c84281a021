/*
 * Arena of warmup executions, stored under the "rdWarmupExec_" prefix, not single.
 */
package circlet.rd.api.warmup

import circlet.platform.api.Arena

object RdWarmupExecArena : Arena<Rd_WarmupExec> {
    override val prefix: String
        get() = "rdWarmupExec_"
    override val single: Boolean get() = false

}
