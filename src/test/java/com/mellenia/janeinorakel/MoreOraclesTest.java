/*
 * Checks that the MoreOracles screen's Buttons, tapped in layout order, each start a VIEW intent
 * for a fixed address, and that its menu button starts MainActivity.
 */
package com.mellenia.janeinorakel;

import static com.mellenia.janeinorakel.Screens.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreOraclesTest {

    @Test
    public void eachLinkOpensItsAddressAndTheMenuButtonReturns() {
        Activity screen = Robolectric.buildActivity(MoreOracles.class).setup().get();
        List<String> opened = new ArrayList<>();
        for (Intent intent : Screens.tapButtons(screen)) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        // tapButtons collects taps only on direct Button children of the root layout, so this list
        // holds exactly these four addresses in layout order and the menu button is checked on its
        // own.
        assertEquals(List.of("https://www.site-one.example/", "https://www.site-three.example/",
                "https://www.site-four.example", "https://www.site-five.example"), opened);

        screen.findViewById(R.id.menuBut).performClick();
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
