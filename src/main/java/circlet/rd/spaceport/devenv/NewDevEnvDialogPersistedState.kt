/*
 * Editable dev configuration and branch saved for the new-environment dialog.
 */
package circlet.rd.spaceport.devenv

class NewDevEnvDialogPersistedState(var devConfig : String, var branch: String) : NewDevPresetState {
    companion object Companion
}
