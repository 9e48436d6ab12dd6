/*
 * Acts as the menu screen: it opens the four oracle screens and the list of more oracles, and
 * shows one randomly chosen web banner. onCreate calls bannerShow, which draws websiteNo from 0 to
 * 4 and picks the matching banner drawable. The English and German banner click handlers read the
 * same websiteNo to choose their web address, so the link a click opens always belongs to the
 * banner on screen. Each link is opened through an ACTION_VIEW intent.
 */
package com.mellenia.janeinorakel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    ImageView webBanner;
    int webBanID;
    /**
     * Boxed Integer that bannerShow sets in onCreate; the == comparisons against int literals
     * unbox it, so it has to be set before any banner click.
     */
    Integer websiteNo;
    String zielWebsite;

    /**
     * nextInt(5) yields 0 to 4, and each value has its own branch, so webBanID is always assigned;
     * for example, a draw of 2 selects banner3.
     */
    private void bannerShow(){                                              // Randombanner für Werbemittel setzen
        Random bannerZufallsZahl = new Random();
        websiteNo = bannerZufallsZahl.nextInt(5);
        if (websiteNo == 0)
            webBanID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/banner1", null, null);
        if (websiteNo == 1)
            webBanID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/banner2", null, null);
        if (websiteNo == 2)
            webBanID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/banner3", null, null);
        if (websiteNo == 3)
            webBanID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/banner4", null, null);
        if (websiteNo == 4)
            webBanID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/banner5", null, null);
    }

    public void gotoZauberfeder(View view) {                            // Link Pen
        Intent intent = new Intent(getApplicationContext(), Zauberfeder.class);
        startActivity(intent);
    }

    public void gotoMuenzwurf(View view) {                              // Link Coins
        Intent intent = new Intent(getApplicationContext(), Muenzwurf.class);
        startActivity(intent);
    }

    public void gotoHexenbrett(View view) {                             // Link Planchette
        Intent intent = new Intent(getApplicationContext(), Hexenbrett.class);
        startActivity(intent);
    }

    public void gotoEngelTeufel(View view) {                            // Link Angel & Devil
        Intent intent = new Intent(getApplicationContext(), EngelTeufel.class);
        startActivity(intent);
    }

    public void gotoMehrOrakel(View view) {                             // Link More Oracles
        Intent intent = new Intent(getApplicationContext(), MoreOracles.class);
        startActivity(intent);
    }

    /**
     * Maps the banner index to one of five English-language addresses; for example, websiteNo 1
     * selects the second address, which belongs to the banner2 image.
     */
    public void gotoWebsite(View view) {                                // Webbanner Engl.
        if (websiteNo == 0)
            zielWebsite = "https://www.site-one.example/oracle/yes_no_oracle/cards.html";
        if (websiteNo == 1)
            zielWebsite = "https://www.site-one.example/tarot.html";
        if (websiteNo == 2)
            zielWebsite = "https://www.site-one.example/angelcards.html";
        if (websiteNo == 3)
            zielWebsite = "https://www.site-two.example/";
        if (websiteNo == 4)
            zielWebsite = "https://www.site-three.example/";

        // Hands the address to whatever app handles ACTION_VIEW for that URI.
        Uri website = Uri.parse(zielWebsite);
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    /**
     * Uses the same index as the English handler but maps it to German-language addresses, so
     * either banner variant in the layout stays paired with its image.
     */
    public void gotoWebsiteD(View view) {                               // Webbanner German
        if (websiteNo == 0)
            zielWebsite = "https://www.site-four.example/ja_nein_orakel/karten.html";
        if (websiteNo == 1)
            zielWebsite = "https://www.site-four.example/tarot.html";
        if (websiteNo == 2)
            zielWebsite = "https://www.site-four.example/orakel.html";
        if (websiteNo == 3)
            zielWebsite = "https://www.site-four.example/tarot/ja_nein.html";
        if (websiteNo == 4)
            zielWebsite = "https://www.site-five.example";

        Uri website = Uri.parse(zielWebsite);
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before setImageResource below, because that call reads the webBanID it sets.
        bannerShow();                                                   // Randombanner auswählen
        webBanner = findViewById(R.id.imageWebBanner);
        webBanner.setImageResource(webBanID);

    }

}
