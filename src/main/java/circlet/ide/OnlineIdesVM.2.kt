package circlet.ide

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger("OnlineIdesVM.kt")

/**
 * True only when jbProtocolHost is set; a null host means the IDE type does not support the
 * protocol.
 */
val JetBrainsIdeType.supportsJetBrainsProtocol get() = jbProtocolHost != null
