package ui;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Flutter activity (the host). As Flutter's activity does, it gives the app one
 * place to register its channels when it is created, and keeps them by name: the Dart side calls
 * a method channel's handler, and listens to an event stream by handing its sink to it.
 */
public class BaseActivity extends Activity {
    public final Map<String, D2.n> methodChannels = new HashMap<>();
    public final Map<String, Consumer<events.Listener>> eventChannels = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureChannels();
    }

    /** Where the app registers its channels. */
    public void configureChannels() {
    }
}
