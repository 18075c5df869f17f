/*
 * Checks StrictMockAnswer as a Mockito default answer: while disabled it hands calls to its
 * delegate, and once enabled, unstubbed calls fail with an AssertionError.
 */
package name.selvaza.mockito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.Test;

public class StrictMockAnswerTest {

    @Test
    public void delegatesWhileDisabledThenThrowsOnUnstubbedCalls() {
        final StrictMockAnswer answer = new StrictMockAnswer(invocation -> "Hi " + invocation.getArgument(0));
        final Greeter greeter = mock(Greeter.class, answer);
        assertEquals("Hi Ann", greeter.greet("Ann"));
        // Stubbing has to come before enabling, because when() itself calls greet("Bob"), and
        // while disabled the delegate answers that call instead of failing.
        when(greeter.greet("Bob")).thenReturn("Hello Bob");

        answer.setEnabled(true);

        assertEquals("Hello Bob", greeter.greet("Bob"));
        final AssertionError error = assertThrows(AssertionError.class, () -> greeter.greet("Cy"));
        // Mockito names a mock after its type with a lowercase first letter, so the message shows
        // greeter.greet("Cy").
        assertTrue(error.getMessage(), error.getMessage().startsWith("Unexpected invocation: ")
                && error.getMessage().contains("greeter.greet(\"Cy\")"));
    }

    @Test
    public void nullDelegateFallsBackToSmartNulls() {
        // RETURNS_SMART_NULLS gives "" where Mockito's plain default gives null
        assertEquals("", mock(Greeter.class, new StrictMockAnswer(null)).greet("Ann"));
    }
}
