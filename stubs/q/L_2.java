package q;

import java.util.concurrent.Executor;

/**
 * Stand-in for a camera library's camera availability fetcher (a shrunk library type): the
 * executor it fetches on (g) and the availability it reports.
 */
public final class L_2 {
    public final Executor g;
    public volatile Object availability;

    public L_2(Executor g) {
        this.g = g;
    }
}
