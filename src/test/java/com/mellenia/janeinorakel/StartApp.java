package com.mellenia.janeinorakel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: starts the activity of the manifest's launcher
 * entry as Android does and prints what its screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch();
        System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle());
        ViewGroup screen = Screens.screen(activity);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            System.out.println("  " + (view instanceof TextView ? "button " + ((TextView) view).getText()
                    : "image " + Screens.shown((ImageView) view)));
        }
    }
}
