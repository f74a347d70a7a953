/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package util;

import java.util.HashMap;

public final class Maps {
    public static HashMap<String, Object> singleEntry(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
