// Stand-in for the IDE platform's usage-statistics activity (host class, not served by any registry): only the
// members this plug-in calls. It logs the activity's duration instead of sending it.
package com.intellij.internal.statistic

import com.intellij.openapi.diagnostic.logger

class StructuredIdeActivity(private val name: String) {
    private val startedAt = System.currentTimeMillis()

    fun finished(): StructuredIdeActivity {
        LOG.info("Activity $name finished in ${System.currentTimeMillis() - startedAt} ms")
        return this
    }

    private companion object {
        val LOG = logger<StructuredIdeActivity>()
    }
}
