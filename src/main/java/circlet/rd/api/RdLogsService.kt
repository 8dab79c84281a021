/*
 * Declares a remote API for reading workspace logs, with each member gated by the logs tab flag.
 * Both calls suspend, take a lifetime and a per-batch line limit that defaults to 100, and return
 * an InitializedChannel.
 */
package circlet.rd.api

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(cls = RdWorkspaceService.Flags.LogsTab::class)
interface RdLogsService : Api {

    @ApiFlagAnnotation(cls = RdWorkspaceService.Flags.LogsTab::class)
    suspend fun devEnvLogs(
            lifetime: LifetimeSource,
            computeTaskId: String,
            limitPerBatch: Int = 100
    ): InitializedChannel<RdDevEnvLogs, RdDevEnvLogs>

    /**
     * Its channel pairs per-step logs with the whole RdWarmupLogs, the two types that
     * RdWarmupLogs.append combines.
     */
    @ApiFlagAnnotation(cls = RdWorkspaceService.Flags.LogsTab::class)
    suspend fun warmupLogs(
            lifetime: LifetimeSource,
            warmupExecId: String,
            limitPerBatch: Int = 100
    ): InitializedChannel<RdWarmupStepLogs, RdWarmupLogs>

}
