/*
 * Graph execution identified only by its id, marked with IgnoreTrackingInApiFlagTest.
 */
package circlet.pipelines.common.api

import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
data class GraphExecution(
    override val graphExecutionId: Long
) : GraphExecutionBase()
