/*
 * Plays one round on each of the Zauberfeder, Muenzwurf and Hexenbrett screens through the shared
 * playRound, which steps virtual time in 10 ms slices and records each drawable the animation view
 * shows. It then checks the frame count, the yes and no counters, the result title, the last
 * frame, and the start image that follows the pause. Finally delete must reset counters and title,
 * and the menu button must start MainActivity. Each test passes only its screen's resource names
 * and its frame count.
 */
package com.mellenia.janeinorakel;

import static com.mellenia.janeinorakel.Screens.advance;
import static com.mellenia.janeinorakel.Screens.shown;
import static com.mellenia.janeinorakel.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OracleScreensTest {

    @Test
    public void zauberfederAsksTheMagicPen() {
        // Yes and no share one start image here, so the start image is the same after either
        // result.
        playRound(Zauberfeder.class, 29, "zauberfederschrift", "zauberfederja28", "zauberfedernein28",
                "zauberfederstart", "zauberfederstart");
    }

    @Test
    public void muenzwurfTossesTheCoin() {
        // Unlike the other two screens, Muenzwurf has its own start image for each result.
        playRound(Muenzwurf.class, 18, "muenzschrift", "munzwurf18", "munzwurf9", "muenzestart", "muenzestartnein");
    }

    @Test
    public void hexenbrettAsksTheWitchBoard() {
        playRound(Hexenbrett.class, 9, "hexenbrettschrift", "hexenbrettja0", "hexenbrettnein0",
                "hexenbrettstart", "hexenbrettstart");
    }

    /**
     * One round with a second tap in its middle, then delete and the menu button. The round draws
     * the given number of frames; its last frame and the start image after it are given for a yes
     * and for a no.
     */
    private static void playRound(Class<? extends Activity> screen, int frames, String title, String lastFrameJa,
            String lastFrameNein, String startJa, String startNein) {
        Activity oracle = Robolectric.buildActivity(screen).setup().get();
        ImageView titel = oracle.findViewById(R.id.titelpic);
        ImageView anim = oracle.findViewById(R.id.oracleAnim);
        TextView ja = oracle.findViewById(R.id.countJA);
        TextView nein = oracle.findViewById(R.id.countNEIN);
        ImageButton delete = oracle.findViewById(R.id.deleteBut);
        ImageButton menu = oracle.findViewById(R.id.menuBut);

        // Before any round, delete is disabled and drawn at half opacity.
        assertDeleteOff(delete);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        advance(1000);
        assertEquals(View.VISIBLE, menu.getVisibility());

        anim.performClick();
        // The menu button hides as soon as the animation starts.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        Set<String> drawn = new HashSet<>();
        // The loop stops when the title's resource name starts with "win", or after 10 000 ms of
        // virtual time, that is 1000 steps of 10 ms.
        for (int ms = 0; ms < 10000 && !shown(titel).startsWith("win"); ms += 10) {
            // A second tap 200 ms into the round; the exact frame count and counters of 1 and 0
            // after it show that this tap neither restarts the round nor counts a second answer.
            if (ms == 200) {
                anim.performClick();
            }
            advance(10);
            drawn.add(shown(anim));
        }
        // Start images are removed so that only animation frames are counted; a set counts a
        // repeated frame once.
        drawn.removeAll(List.of(startJa, startNein));
        assertEquals(frames, drawn.size());
        boolean yes = shown(titel).equals("winja");
        assertTrue(yes || shown(titel).equals("winnein"));
        assertEquals(yes ? "1" : "0", ja.getText().toString());
        assertEquals(yes ? "0" : "1", nein.getText().toString());
        assertEquals(yes ? lastFrameJa : lastFrameNein, shown(anim));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertTrue(delete.isEnabled());
        assertEquals(1f, delete.getAlpha(), 0f);

        // Two more seconds after the result, the start image for that result and the menu button
        // return, and the counter keeps its value.
        advance(2000);
        assertEquals(yes ? startJa : startNein, shown(anim));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(yes ? "1" : "0", ja.getText().toString());

        // Delete resets both counters to "0", sets the title back to the screen's own title image
        // and disables itself again.
        delete.performClick();
        assertEquals("0", ja.getText().toString());
        assertEquals("0", nein.getText().toString());
        assertEquals(title, shown(titel));
        assertDeleteOff(delete);

        menu.performClick();
        assertEquals(MainActivity.class.getName(), started(oracle).getComponent().getClassName());
    }

    private static void assertDeleteOff(ImageButton delete) {
        assertFalse(delete.isEnabled());
        // A delta of 0 demands exactly 0.5 alpha.
        assertEquals(0.5f, delete.getAlpha(), 0f);
    }
}
