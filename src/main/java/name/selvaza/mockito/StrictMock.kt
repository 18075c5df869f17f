package name.selvaza.mockito

import com.nhaarman.mockito_kotlin.KStubbing
import com.nhaarman.mockito_kotlin.withSettings
import org.mockito.Incubating
import org.mockito.Mockito
import org.mockito.listeners.InvocationListener
import org.mockito.mock.SerializableMode
import kotlin.reflect.KClass

/**
 * Builds a Mockito mock of T whose default answer is a StrictMockAnswer, runs the caller's
 * stubbing on it, then sets the answer's isEnabled flag; every other parameter goes unchanged into
 * withSettings.
 */
inline fun <reified T : Any> strictMock(
    extraInterfaces: Array<KClass<out Any>>? = null,
    name: String? = null,
    spiedInstance: Any? = null,
    serializable: Boolean = false,
    serializableMode: SerializableMode? = null,
    verboseLogging: Boolean = false,
    invocationListeners: Array<InvocationListener>? = null,
    stubOnly: Boolean = false,
    @Incubating useConstructor: Boolean = false,
    @Incubating outerInstance: Any? = null,
    noinline stubbing: (KStubbing<T>.(T) -> Unit)
): T {
    // Held in a local so the same instance given to the mock settings can be switched on later.
    val answer = StrictMockAnswer()

    val mock = Mockito.mock(
        T::class.java,
        withSettings(
            extraInterfaces, name, spiedInstance, answer, serializable, serializableMode,
            verboseLogging, invocationListeners, stubOnly, useConstructor, outerInstance
        )
    )!!

    // The stubbing lambda gets both the KStubbing receiver and the mock itself.
    KStubbing<T>(mock).apply { stubbing(mock) }

    // Give toString() a readable "<SimpleName>@<identity hash>" result
    Mockito.`when`(mock.toString()).thenReturn(T::class.java.simpleName + "@" + System.identityHashCode(mock))

    // Set only after all stubbing, toString included, so those setup calls run while isEnabled is
    // still false.
    answer.isEnabled = true

    return mock
}
