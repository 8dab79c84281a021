package com.intellij.space.gateway.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first value that is not null.
 */
suspend fun <T : Any> Flow<T?>.firstNotNull(): T = filterNotNull().first()
