package circlet.packages.api.impl

import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

fun ApiService.projectPackages(): ProjectPackages {
    // Each call builds a new proxy over this service, with the API decorators applied.
    return ProjectPackagesProxy(this, ProjectPackagesApiDecorators)
}
