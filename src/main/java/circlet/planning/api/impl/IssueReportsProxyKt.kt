/*
 * Adds an issueReports extension to ApiService, and JvmName names the Java facade class.
 */
@file:JvmName("IssueReportsProxyKt")

package circlet.planning.api.impl

import circlet.planning.IssueReports
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Each call returns a new proxy bound to this service.
 */
fun ApiService.issueReports(): IssueReports =
    IssueReportsProxy(this, IssueReportsApiDecorators)
