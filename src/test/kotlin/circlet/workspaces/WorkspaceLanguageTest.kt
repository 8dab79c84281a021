/*
 * Checks that a workspace's preferredLanguage picks, from the "lang" arena the server sends, the
 * record whose code is "en", and holds that record's id.
 */
package circlet.workspaces

import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.ui
import kotlin.test.assertEquals

class WorkspaceLanguageTest : WorkspaceStandInTest() {
    @Test
    fun `names are shown in English, the language of the server's list with the code en`() = runBlocking(ui) {
        registerApiClasses()
        // German is listed first, so the choice goes by code, not by position.
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l1","code":"de","name":"German","nativeName":"Deutsch","firstNameTitle":"Vorname","lastNameTitle":"Nachname","arenaId":"lang"},
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]""")

        // The value is the record id l2, not its code or name.
        assertEquals("l2", workspace().preferredLanguage.value)
    }
}
