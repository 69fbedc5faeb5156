package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.uhf.UhfBase;

/**
 * Kind 1: a UHF power-off broadcast from another reader object (another apiId) makes the owner
 * release the module; the owner's own broadcast changes nothing.
 */
public final class PowerOffReceiver extends BroadcastReceiver {
    public final int kind;
    public final UhfBase owner;

    public PowerOffReceiver(int kind, UhfBase owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1 && intent.getLongExtra("apiId", owner.createdAt) != owner.createdAt) {
            owner.free();
        }
    }
}
