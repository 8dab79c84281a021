package circlet.client.api

import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.WorkingDaysSpec
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The working days of members, by period.
 */
interface WorkingDays : Api {
    /**
     * The working-days periods of [profile].
     */
    suspend fun workingDays(profile: ProfileIdentifier, batchInfo: BatchInfo): Batch<TD_WorkingDays>

    /**
     * Adds a working-days period to [profile]; a null bound leaves the period open on that side.
     */
    suspend fun createWorkingDays(profile: ProfileIdentifier, dateStart: KotlinXDate?, dateEnd: KotlinXDate?, workingDaysSpec: WorkingDaysSpec)

    /**
     * Changes the period [workingDaysId] of [profile]; a bound given as none stays as it is.
     */
    suspend fun updateWorkingDays(
        profile: ProfileIdentifier,
        workingDaysId: String,
        dateStart: KOption<KotlinXDate?>,
        dateEnd: KOption<KotlinXDate?>,
        workingDaysSpec: WorkingDaysSpec
    )
}
