/*
 * Exposes the planning modification service on an ApiService by building a proxy around it; the
 * JvmName sets the class name that Java callers see.
 */
@file:JvmName("PlanningModificationServiceProxyKt")

package circlet.planning.api.impl

import circlet.planning.PlanningModificationService
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log = KLoggers.logger()
/**
 * Each call creates a new proxy, so the service version is registered again on every call.
 */
fun ApiService.planningModificationService(): PlanningModificationService =
    PlanningModificationServiceProxy(this, PlanningModificationServiceApiDecorators)
