// Stand-in for the maker's framework (stark.*), which no registry serves: list shuffling.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** A new list with the same items in random order. */
    public static <T> List<T> randomSortList(List<T> list) {
        List<T> result = new ArrayList<>(list);
        Collections.shuffle(result);
        return result;
    }
}
