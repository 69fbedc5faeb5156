package D;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a camera library's camera repository (a shrunk library type): under the lock a,
 * the cameras by id (b), those being released (c), the deinit future (d) and its completer (e).
 */
public final class M_2 {
    public final Object a = new Object();
    public final Map<String, F_2> b = new LinkedHashMap<>();
    public final Set<F_2> c = new HashSet<>();
    public U.l_2 d;
    public U.i_2 e;
}
