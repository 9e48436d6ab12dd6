/*
 * Checks the menu activity that the manifest's launcher entry starts. The banner shows one of five
 * drawables, each Button of the layout starts a given activity, and a banner tap opens a web page
 * that depends on the banner shown and on the device language. The test cannot choose which banner
 * appears, so assertBannersOpen launches the menu again until it has seen all five.
 */
package com.mellenia.janeinorakel;

import static com.mellenia.janeinorakel.Screens.launch;
import static com.mellenia.janeinorakel.Screens.shown;
import static com.mellenia.janeinorakel.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheMenuWithOneOfFiveBanners() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof MainActivity);
        // The banner's resource name must be one of banner1 to banner5.
        assertTrue(shown(menu.findViewById(R.id.imageWebBanner)).matches("banner[1-5]"));
    }

    @Test
    public void eachMenuEntryStartsItsScreen() throws Exception {
        Activity menu = launch();
        List<String> screens = new ArrayList<>();
        for (Intent intent : Screens.tapButtons(menu)) {
            // A non-null resolveActivity means the manifest declares the started activity, so the
            // intent would also resolve on a device.
            assertNotNull(menu.getPackageManager().resolveActivity(intent, 0));
            screens.add(intent.getComponent().getClassName());
        }
        // The order is the child order of the root layout, since tapButtons walks its children by
        // index.
        assertEquals(List.of(Zauberfeder.class.getName(), Muenzwurf.class.getName(), Hexenbrett.class.getName(),
                EngelTeufel.class.getName(), MoreOracles.class.getName()), screens);
    }

    @Test
    public void bannerTapOpensThePagePairedWithTheBanner() throws Exception {
        // The page at index i belongs to banner i+1.
        assertBannersOpen("https://www.site-one.example/oracle/yes_no_oracle/cards.html",
                "https://www.site-one.example/tarot.html", "https://www.site-one.example/angelcards.html",
                "https://www.site-two.example/", "https://www.site-three.example/");
    }

    @Test
    @Config(qualifiers = "de")
    public void onAGermanDeviceTheBannerOpensTheGermanPage() throws Exception {
        assertBannersOpen("https://www.site-four.example/ja_nein_orakel/karten.html",
                "https://www.site-four.example/tarot.html", "https://www.site-four.example/orakel.html",
                "https://www.site-four.example/tarot/ja_nein.html", "https://www.site-five.example");
    }

    /** Starts the menu until each of the five banners was shown, and taps the banner each time. */
    private static void assertBannersOpen(String... pages) throws Exception {
        Set<String> seen = new HashSet<>();
        // The cap of 200 launches stops the loop if a banner never shows; the size check after the
        // loop then fails instead of the test hanging.
        for (int run = 0; run < 200 && seen.size() < 5; run++) {
            Activity menu = launch();
            ImageView banner = menu.findViewById(R.id.imageWebBanner);
            String name = shown(banner);
            seen.add(name);
            banner.performClick();
            Intent intent = started(menu);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The page index comes from the banner's name: "banner3" gives "3", parsed to 3, minus
            // 1 selects pages[2]; the name is the failure message, so it tells which banner opened
            // the wrong page.
            assertEquals(name, pages[Integer.parseInt(name.substring("banner".length())) - 1], intent.getDataString());
        }
        assertEquals(5, seen.size());
    }
}
