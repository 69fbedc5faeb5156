package builders;

import backend.BackendBuilder;

public final class BackendBuilders {
    public static BackendBuilder create() {
        return new BackendBuilder();
    }
}
