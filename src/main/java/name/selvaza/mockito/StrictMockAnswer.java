/*
 * Mockito answer that passes calls to a delegate answer until enabled, then fails any call
 * reaching it with an AssertionError naming the invocation.
 */
package name.selvaza.mockito;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.mockito.Answers;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public final class StrictMockAnswer implements Answer<Object> {

    @NotNull
    private final Answer<?> delegate;

    public StrictMockAnswer(@Nullable final Answer<?> delegate) {
        // A null delegate falls back to smart nulls, so the field is never null.
        this.delegate = (delegate != null ? delegate : Answers.RETURNS_SMART_NULLS);
    }

    public StrictMockAnswer() {
        this(null);
    }


    /**
     * Starts false, so a new instance behaves exactly like its delegate.
     */
    private boolean isEnabled = false;

    @Override
    public Object answer(@NotNull final InvocationOnMock invocation) throws Throwable {
        // Once enabled, the delegate is never consulted.
        if (this.isEnabled) {
            throw new AssertionError("Unexpected invocation: " + invocation);
        }
        return delegate.answer(invocation);
    }

    public void setEnabled(final boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

}
