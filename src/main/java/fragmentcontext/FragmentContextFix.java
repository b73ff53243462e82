/*
 * Reads an optional boolean flag, bound through a Hilt entry point, that decides whether the
 * fragment context fix is disabled.
 */
package fragmentcontext;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

public final class FragmentContextFix {
    /**
     * Zero bindings give true. Two or more fail the state check, and a single binding's value is
     * returned as it is.
     */
    public static boolean isDisabled(Context context) {
        Set<Boolean> flags = EntryPoints.get(context, FlagProvider.class).getFlags();
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // No bound flag counts as disabled
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next();
    }

    public interface FlagProvider {
        Set<Boolean> getFlags();
    }
}
