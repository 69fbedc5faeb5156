package app.rfid2;

/**
 * Stand-in for a futures library's callback-to-future adapter (a shrunk library type): a new
 * future whose completer the resolver gets.
 */
public final class k1_2 {
    public static U.l_2 a(U.j_2 resolver) {
        U.l_2 future = new U.l_2();
        resolver.w(new U.i_2(future));
        return future;
    }
}
