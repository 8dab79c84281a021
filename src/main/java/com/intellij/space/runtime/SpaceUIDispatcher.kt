package com.intellij.space.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

/**
 * Runs coroutines on the Swing event thread.
 */
val spaceUIDispatcher: CoroutineContext get() = Dispatchers.Swing
