/*
 * Names the JVM class for this file's top-level members and adds an ApiService extension that
 * returns a ProjectParameters client.
 */
@file:JvmName("ProjectParametersProxyKt")

package circlet.client.api.impl

import circlet.client.api.ProjectParameters
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log : KLogger = KLoggers.logger()

/**
 * Each call builds a new ProjectParametersProxy over this service, decorated by
 * ProjectParametersApiDecorators.
 */
fun ApiService.projectParameters() : ProjectParameters {
    return ProjectParametersProxy(this, ProjectParametersApiDecorators)
}
