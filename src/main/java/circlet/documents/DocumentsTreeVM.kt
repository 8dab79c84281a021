package circlet.documents

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Shared by this package's tree helpers, so they log under one name.
 */
internal val log: KLogger = KLoggers.logger("DocumentsTreeVM.kt")
