package circlet.pipelines.common.api

@Suppress("unused")
data class WorkerRunBase(
        val workerIdOrClientId: String
)
