package circlet.m2

import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentMember
import circlet.client.api.ProfileAbsencesRecord
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.getIdentifier
import circlet.client.api.impl.workingDays
import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.Ref
import circlet.platform.api.clientTimeZone
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveRefsOrFetch
import runtime.RpcException
import runtime.batch.batchAll

class PostponedScheduleOptionsProvider(
    private val client: KCircletClient,
    internal val profile: Ref<TD_MemberProfile>?
) {
    /**
     * Only a direct-member contact yields a profile; any other contact info leaves it null, so
     * channel options are offered.
     */
    constructor(
        client: KCircletClient,
        contactInfo: M2ChannelContactInfo?
    ) : this(client, (contactInfo as? M2ChannelContentMember)?.member)

    private val scheduleOptionsComposer = PostponedMessageScheduleOptionsComposer()

    suspend fun getScheduleOptions(): List<PostponedScheduleOption> {
        // Without a profile there is no contact to fetch data for, so channel-wide options are
        // returned.
        if (profile == null) return scheduleOptionsComposer.composeChannelOptions()
        // Null contact data means no options at all rather than a fallback list.
        val contactData = getContactData() ?: return emptyList()

        val contactTimeZone = getContactTimeZone(contactData.locations)
        val contactAbsence = getTodayAbsence(contactData.absences)?.toAbsence()

        return scheduleOptionsComposer.composeUserOptions(
            clientTimeZone,
            contactTimeZone,
            contactData.workingDays,
            contactData.firstName,
            contactAbsence
        )
    }

    suspend fun getRemindMeOptions(): List<PostponedScheduleOption> {
        val contactData = getContactData() ?: return emptyList()
        return scheduleOptionsComposer.composeRemindMeOptions(contactData)
    }

    /**
     * A failed working-days request degrades to an empty list instead of failing the whole options
     * lookup.
     */
    private suspend fun getWorkingDaysOrEmptyList(id: ProfileIdentifier.Id): List<TD_WorkingDays> =
        try {
            client.api.workingDays().workingDays(id, batchAll).data
        } catch (e: RpcException) {
            emptyList()
        }

    private suspend fun getContactData(): ContactData? {
        // Returns null only when there is no profile; the remind-me path relies on this.
        if (profile == null) return null
        val identifier = profile.getIdentifier()
        val contactWorkingDays = getWorkingDaysOrEmptyList(identifier)

        // Both extension refs are resolved in one fetch so the later resolve calls read from the
        // arena.
        val contactLocationRecordRef = client.arena.resolveRefsOrFetch {
            val contactLocationRecordRef = extensionRef(profile, ProfileLocationsRecord::class)
            val contactAbsencesRecordRef = extensionRef(profile, ProfileAbsencesRecord::class)
            contactLocationRecordRef to contactAbsencesRecordRef
        }
        val (locationsRef, absenceRef) = contactLocationRecordRef

        val locations = locationsRef.resolve()
        val absences = absenceRef.resolve()
        val firstName = profile.resolve().name.firstName

        return ContactData(
            locations = locations,
            absences = absences,
            workingDays = contactWorkingDays,
            firstName = firstName
        )
    }

    /**
     * Snapshot of the contact used to compose the user and remind-me options.
     */
    data class ContactData(
        val locations: ProfileLocationsRecord,
        val absences: ProfileAbsencesRecord,
        val workingDays: List<TD_WorkingDays>,
        val firstName: String
    )
}
