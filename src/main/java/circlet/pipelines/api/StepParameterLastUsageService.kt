package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * Where parameters and secrets were used last.
 */
interface StepParameterLastUsageService : Api {
    /**
     * Parameters and secrets share one usage record type; each returns a list, which may be empty.
     */
    suspend fun getParameterLastUsage(parameterId: String): kotlin.collections.List<ParameterLastUsageDTO>

    suspend fun getSecretLastUsage(secretId: String): kotlin.collections.List<ParameterLastUsageDTO>
}
