package app.bridge;

import android.view.Surface;

import x.F_2;
import x.o0_2;

/**
 * The listener of a provided surface. Kind 3 releases its surface (target) once the request
 * reports its result.
 */
public final class ResultCallback implements F_2 {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(o0_2 result) {
        ((Surface) this.target).release();
    }
}
