/*
 * Checks the Kotlin strictMock builder: calls stubbed in its block return their values, and
 * unstubbed calls fail with errors naming the mock "host".
 */
package name.selvaza.mockito

import com.nhaarman.mockito_kotlin.doReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StrictMockTest {

    @Test
    fun answersOnlyWhatTheBlockStubs() {
        val greeter = strictMock<Greeter>(name = "host") {
            on { greet("Ann") } doReturn "Hi Ann"
            on { greet("Bob") } doReturn "Hi Bob"
        }

        assertEquals("Hi Ann", greeter.greet("Ann"))
        assertEquals("Hi Bob", greeter.greet("Bob"))
        // toString is not rejected, and it gives the type name and identity hash rather than
        // "host".
        assertEquals("Greeter@" + System.identityHashCode(greeter), greeter.toString())
        // Each pair is a call and the text its error must contain.
        for ((call, named) in listOf({ greeter.count() } to "host.count()", { greeter.greet("Cy") } to "host.greet(\"Cy\")")) {
            val error = assertThrows(AssertionError::class.java) { call() }
            assertTrue(error.message, error.message!!.startsWith("Unexpected invocation: ") && named in error.message!!)
        }
    }
}
