/*
 * Applies a batch of arena updates to an observable settings map as one bulk change, in comparator
 * order when a comparator is given.
 */
package circlet.settings

import circlet.client.api.ProfileSetting
import circlet.platform.api.isTemporary
import circlet.platform.client.BatchArenaUpdate
import runtime.reactive.ObservableMutableMap

class ProfileSettingsVMImplInitializeArenaInlinedBatchRecordsViewDefaultClosure(
    private val map: ObservableMutableMap<String, ProfileSetting>,
    private val comparator: Comparator<ProfileSetting>?
) : (BatchArenaUpdate) -> Unit {

    override fun invoke(update: BatchArenaUpdate) {
        map.bulk {
            // Records that are not ProfileSetting are skipped, and with no comparator the batch
            // order is kept.
            val arenaRecords = update.records.filterIsInstance<ProfileSetting>().let {
                if (comparator != null)
                    it.sortedWith(comparator)
                else
                    it
            }
            for (newSetting in arenaRecords) {
                // A permanent record that still carries a temporaryId replaces the placeholder:
                // the entry under that id is removed, and the record is then stored under its real
                // id.
                if (!newSetting.isTemporary() && newSetting.temporaryId != null) {
                    remove(newSetting.temporaryId!!)
                }
                put(newSetting.id, newSetting)
            }
        }
    }
}
