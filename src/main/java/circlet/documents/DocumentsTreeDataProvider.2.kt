package circlet.documents

import libraries.klogging.KLoggers

/**
 * Shared package logger used by the closures in this package.
 */
internal val log = KLoggers.logger { "class DocumentsTreeDataProvider.kt" }
