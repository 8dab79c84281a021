/*
 * Accessors on a warmup execution for its finish time and its devfile source.
 */
package circlet.rd.warmup

import circlet.platform.api.KotlinXDateTime
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.warmup.Rd_WarmupExec

/**
 * Throws IllegalStateException, naming the execution id, while finishedAt is null.
 */
val Rd_WarmupExec.finishedUnsafe: KotlinXDateTime
    get() = checkNotNull(finishedAt) { "Expected that warmup execution ${this.id} was finished" }

/**
 * Null for any other configuration source.
 */
val Rd_WarmupExec.devfile: RdFromDevfile?
    get() = configurationSource as? RdFromDevfile
