// Stand-in for the IDE platform's lifetime coroutine helpers (host function, not served by any registry): only the
// members this plug-in calls.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.framework.util.launch
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Runs the block on a background thread until it ends or the lifetime ends. */
fun Lifetime.launchBackground(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Default, action = block)
