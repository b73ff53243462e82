package app.scoring;

import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that choose among Border items by comparing their h() values.
 */
final class ScoreUtils {

    /**
     * Pads the list with {@code best} up to {@code targetSize} and replaces every entry that is null
     * or whose h() is not above that of {@code best}.
     */
    public static List<Border> fillToSizeWithBest(
            List<Border> list,
            Border best,
            int targetSize
    ) {
        List<Border> out = new ArrayList<>();
        if (list != null) out.addAll(list);
        while (out.size() < targetSize) out.add(best);

        // Only the original entries are checked, because padded slots already hold best. For
        // example, a list of 2 with targetSize 4 checks indices 0 and 1.
        int limit = (list == null) ? targetSize : Math.min(list.size(), targetSize);
        for (int i = 0; i < limit; i++) {
            // Ties count as not above, so they are replaced too. When best is null, only null
            // entries are replaced, and h() is never called on best.
            if (out.get(i) == null ||
                    (best != null && out.get(i).getWidth() <= best.getWidth())) {
                out.set(i, best);
            }
        }
        return out;
    }

    /** Looks up the given key, falling back to key 9 and then to the default value of key 9. */
    public static Border getWithFallback(Cell container, int idx) {
        Border item = (Border) container.getProperty(idx);
        // Key 9 is tried only when the item is null and b(idx) is false. When b(idx) is true, the
        // null is returned as it is.
        if (item == null && !container.hasProperty(idx)) {
            item = (Border) container.getProperty(9);
            if (item == null && !container.hasProperty(9)) {
                item = (Border) container.getDefaultProperty(9);
            }
        }
        return item;
    }

    /** Returns the non-null item with the largest h(), or null if there is none. */
    public static Border maxByScore(List<Border> list) {
        // An empty or all-null list gives null, and a null list throws.
        if (list.isEmpty()) return null;
        Border best = null;
        for (Border it : list) {
            if (it == null) continue;
            // Strict comparison keeps the first of several equal scores.
            if (best == null || it.getWidth() > best.getWidth()) {
                best = it;
            }
        }
        return best;
    }
}
