package app.scoring;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that choose among y9.a_2 items by comparing their h() values.
 */
final class ScoreUtils {

    /**
     * Pads the list with {@code best} up to {@code targetSize} and replaces every entry that is null
     * or whose h() is not above that of {@code best}.
     */
    public static List<y9.a_2> fillToSizeWithBest(
            List<y9.a_2> list,
            y9.a_2 best,
            int targetSize
    ) {
        List<y9.a_2> out = new ArrayList<>();
        if (list != null) out.addAll(list);
        while (out.size() < targetSize) out.add(best);

        // Only the original entries are checked, because padded slots already hold best. For
        // example, a list of 2 with targetSize 4 checks indices 0 and 1.
        int limit = (list == null) ? targetSize : Math.min(list.size(), targetSize);
        for (int i = 0; i < limit; i++) {
            // Ties count as not above, so they are replaced too. When best is null, only null
            // entries are replaced, and h() is never called on best.
            if (out.get(i) == null ||
                    (best != null && out.get(i).h() <= best.h())) {
                out.set(i, best);
            }
        }
        return out;
    }

    /** Looks up the given key, falling back to key 9 and then to the default value of key 9. */
    public static y9.a_2 getWithFallback(z9.d_2 container, int idx) {
        y9.a_2 item = (y9.a_2) container.O(idx);
        // Key 9 is tried only when the item is null and b(idx) is false. When b(idx) is true, the
        // null is returned as it is.
        if (item == null && !container.b(idx)) {
            item = (y9.a_2) container.O(9);
            if (item == null && !container.b(9)) {
                item = (y9.a_2) container.f(9);
            }
        }
        return item;
    }

    /** Returns the non-null item with the largest h(), or null if there is none. */
    public static y9.a_2 maxByScore(List<y9.a_2> list) {
        // An empty or all-null list gives null, and a null list throws.
        if (list.isEmpty()) return null;
        y9.a_2 best = null;
        for (y9.a_2 it : list) {
            if (it == null) continue;
            // Strict comparison keeps the first of several equal scores.
            if (best == null || it.h() > best.h()) {
                best = it;
            }
        }
        return best;
    }
}
