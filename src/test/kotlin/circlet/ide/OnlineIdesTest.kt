package circlet.ide

import circlet.client.api.ide.ConnectedIde
import circlet.client.api.ide.IdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePartKey
import circlet.client.api.ide.getState
import circlet.platform.client.FluxSourceItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import runtime.reactive.MutableProperty
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class OnlineIdesTest {
    private fun ide(id: String, state: List<Pair<String, IdeStatePart>>? = null) = ConnectedIde(id, "IU", "2023.3", state)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `the first list of connected IDEs makes the property and later updates change it in place`() = runBlocking {
        val deferred = CompletableDeferred<MutableProperty<List<ConnectedIde>>>()
        val onEvent = OnlineIdesVMImplCompanionCreateClosure3(deferred)

        onEvent(FluxSourceItem.Init(listOf(ide("c1"))))
        val property = deferred.getCompleted()
        onEvent(FluxSourceItem.Update(listOf(ide("c1"), ide("c2"))))

        assertSame(property, deferred.getCompleted())
        assertEquals(listOf("c1", "c2"), property.value.map { it.connectionId })
    }

    @Test
    fun `a state part is read by its key, the last one set winning, and is null when never set`() {
        val old = OpenRepositoriesIdeStatePart(emptyList())
        val repos = OpenRepositoriesIdeStatePart(emptyList())

        assertSame(repos, ide("c1", listOf("OpenRepositories" to old, "OpenRepositories" to repos)).getState(OpenRepositoriesIdeStatePartKey))
        assertNull(ide("c2", listOf("Other" to repos)).getState(OpenRepositoriesIdeStatePartKey))
        assertNull(ide("c3").getState(OpenRepositoriesIdeStatePartKey))
    }
}
