package D2;

import java.util.Map;

/**
 * Stand-in for Flutter's method call (a shrunk library type): the method's name and its named
 * arguments.
 */
public final class m_2 {
    public final String a;
    public final Map<String, Object> arguments;

    public m_2(String method, Map<String, Object> arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The argument named key, null when absent. */
    public Object a(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
