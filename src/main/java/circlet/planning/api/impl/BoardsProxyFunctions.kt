/*
 * Adds a boards() extension on ApiService that wraps the service in a BoardsProxy using the
 * BoardsApiDecorators collection.
 */
@file:JvmName("BoardsProxyKt")

package circlet.planning.api.impl

import circlet.planning.Boards
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

fun ApiService.boards(): Boards = BoardsProxy(this, BoardsApiDecorators)
