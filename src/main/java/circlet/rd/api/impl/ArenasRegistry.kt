/*
 * Binds seven arena objects to their record classes in a ClientArenaRegistry, then hands the same
 * registry to registerArenaTombstones. All seven record classes also appear among the names that
 * ApiClassesDeserializer registers for JSON.
 */
package circlet.rd.api.impl

import circlet.platform.api.ClientArenaRegistry
import circlet.rd.api.RdHealth
import circlet.rd.api.RdWorkspaceArena
import circlet.rd.api.RdWsHealthArena
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.UserDevEnvPlainParameterRecord
import circlet.rd.api.UserDevEnvPlainParametersArena
import circlet.rd.api.UserDevEnvSecretParameterRecord
import circlet.rd.api.UserDevEnvSecretParametersArena
import circlet.rd.api.impl.tombstones.registerArenaTombstones
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdDevConfigurationArena
import circlet.rd.api.spaceport.RdRepoConnection
import circlet.rd.api.spaceport.RdRepoConnectionArena
import circlet.rd.api.warmup.RdWarmupExecArena
import circlet.rd.api.warmup.Rd_WarmupExec

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Five pairs sit under the warmup comment and two under the workspace comment. Each call pairs one
 * arena object with one record class.
 */
fun registerArenas(registry: ClientArenaRegistry) {
//warmup
    registry.registerArena(UserDevEnvPlainParametersArena, UserDevEnvPlainParameterRecord::class)
    registry.registerArena(UserDevEnvSecretParametersArena, UserDevEnvSecretParameterRecord::class)
    registry.registerArena(RdDevConfigurationArena, RdDevConfiguration::class)
    registry.registerArena(RdRepoConnectionArena, RdRepoConnection::class)
    registry.registerArena(RdWarmupExecArena, Rd_WarmupExec::class)

    // workspace
    registry.registerArena(RdWorkspaceArena, Rd_Workspace::class)
    registry.registerArena(RdWsHealthArena, RdHealth::class)

    // Runs after all seven registerArena calls, with the same registry.
    registerArenaTombstones(registry)
}
