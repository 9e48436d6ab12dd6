/*
 * Drives the EngelTeufel activity in virtual time with Screens.advance and checks which views show
 * at each step. A tap on the start image begins a round in which the left balloon, the right
 * balloon and the restart button appear one second apart. A second start tap during a round must
 * leave the left balloon's drawable alone, and a restart tap hides all three and plays a new
 * round. The assertions depend on order, since each advance moves the same main looper clock
 * further.
 */
package com.mellenia.janeinorakel;

import static com.mellenia.janeinorakel.Screens.advance;
import static com.mellenia.janeinorakel.Screens.shown;
import static com.mellenia.janeinorakel.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngelTeufelTest {

    @Test
    public void balloonsComeOneBySecondAndRestartDrawsThemAnew() {
        Activity screen = Robolectric.buildActivity(EngelTeufel.class).setup().get();
        ImageView start = screen.findViewById(R.id.startinfoengteuf);
        ImageView left = screen.findViewById(R.id.sprechblaseL);
        ImageView right = screen.findViewById(R.id.sprechblaseR);
        View restart = screen.findViewById(R.id.nochmalBut);
        View menu = screen.findViewById(R.id.menuBut);

        // The menu button appears only once one second of virtual time has passed after setup.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        advance(1000);
        assertEquals(View.VISIBLE, menu.getVisibility());

        start.performClick();
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertRound(left, right, restart);

        // The start image is already invisible, but performClick still runs its listener; if the
        // left balloon still holds the same Drawable object three seconds later, the second tap
        // started no new round.
        Drawable drawn = left.getDrawable();
        start.performClick();
        advance(3000);
        assertSame(drawn, left.getDrawable());

        // Restart must hide all three views at once, before the new round shows them again one
        // second apart.
        restart.performClick();
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.INVISIBLE, restart.getVisibility());
        assertRound(left, right, restart);

        menu.performClick();
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /** After 1 s the left balloon shows, after 2 s the right one, after 3 s the restart button. */
    private static void assertRound(ImageView left, ImageView right, View restart) {
        advance(1000);
        assertEquals(View.VISIBLE, left.getVisibility());
        // The name may be either answer, since the test does not fix which one the screen picks.
        assertTrue(shown(left).matches("(ja|nein)sprechblase"));
        assertEquals(View.INVISIBLE, right.getVisibility());
        advance(1000);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertTrue(shown(right).matches("(ja|nein)sprechblase"));
        assertEquals(View.INVISIBLE, restart.getVisibility());
        advance(1000);
        assertEquals(View.VISIBLE, restart.getVisibility());
    }
}
