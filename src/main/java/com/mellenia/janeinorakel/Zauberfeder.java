/*
 * An Android activity that draws a random yes or no answer, plays a frame animation for it, then
 * shows the answer and keeps running yes and no tallies. A click on startAnimation draws the
 * answer and counts it at once, but the tallies are only shown after the CountDownTimer finishes
 * and calls antwoordShow. antwoordShow refreshes the counters, the delete button and the title
 * image, then newAntwoord waits half a second before clearing oracleStart so another draw can
 * begin. The tallies exist only as fields, so they start at zero whenever the activity is created.
 */
package com.mellenia.janeinorakel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Zauberfeder extends AppCompatActivity {

    ImageView oracleAnimation, titelSchild;
    TextView jaShow, neinShow;
    ImageButton menuBUT, deleteBUT;

    /**
     * Tallies since creation; only deleteResults sets them back to zero.
     */
    int jacount = 0;
    int neincount = 0;
    /**
     * True from the start of a draw until the delayed reset in newAntwoord; while true, further
     * clicks on startAnimation do nothing.
     */
    Boolean oracleStart = false;
    /**
     * Frame number appended to the image name during the animation; newAntwoord sets it back to 0.
     */
    int animationCounter = 0;
    String picname,antwoordpicname,animationCounterString,animpicName;

    int antwortJaNein;
    /**
     * Rebuilt with ten fresh 0/1 values on every call of gezogeneZahl.
     */
    List<Integer> alleZuf = new ArrayList<Integer>();

    public void gotoMenu(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    private void showMenuBut() {
        // Verzögert anzeigen des Menu Buttons
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                menuBUT.setVisibility(View.VISIBLE);
            }
        };
        // The menu button appears 1000 ms after this is posted.
        handler.postDelayed(runnable, 1000);
    }

    private void deleteCheck() {
        // kontrolliert ob im Zähler ein Wert über null steht
        // wenn ja Lösch-Button freischalten, wenn nein sperren

        if (jacount == 0 && neincount == 0) {
            // With non-negative counts, exactly one of the two branches applies.
            deleteBUT.setAlpha(0.5f);
            deleteBUT.setEnabled(false);
        }

        if (jacount > 0 || neincount > 0) {
            deleteBUT.setAlpha(1.0f);
            deleteBUT.setEnabled(true);
        }
    }

    public void deleteResults(View view) {
        // Lösch-Button für die Zählerstände setzt alle Zähler zurück auf null

        jacount = 0;
        neincount = 0;
        deleteCheck();
        countShow();

        // getIdentifier looks the drawable up by name at runtime and returns 0 if no such resource
        // exists.
        int resID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/zauberfederschrift", null, null);
        titelSchild.setImageResource(resID);
    }

    private int gezogeneZahl() {
        // Zufalls-Liste erstellen und zufälligen Eintrag als eindeutige Zahl zurück-geben
        // wird nur abgefragt wenn der Button geklickt wird, sonst bleibt der letzte Wert erhalten

        alleZuf.clear();
        for (int i = 0; i < 10; i++) {
            alleZuf.add(zufall(2));
        }
        // Index 0 to 9 picks one of the ten entries, e.g. list [1,0,0,1,…] with index 3 gives 1, a
        // yes.
        int zufall = zufall(10);
        return alleZuf.get(zufall);
    }

    private int zufall(int bound) {
        // Ich lasse 10 Zahlen ziehen und die gezogene Zahl stellt die Antwort:
        // Ja/Nein dar. Dazu:
        // Liste: 10x Zahlen 0-1 ziehen
        // dann einen aus einem Index von 0-9 "ziehen"
        // die gezogene Zahl ist: 0=Nein / 1=Ja

        return new Random().nextInt(bound);
    }

    private void countShow() {
        // übernimmt die Zählerstände als Integer
        // und wandelt sie in Strings um
        // die Strings enthalten die Zähler-Zahlen als Zeichenkette

        String jaCount = Integer.toString(jacount);
        String neinCount = Integer.toString(neincount);

        // und setzt diese an die richtige Stelle
        jaShow.setText(jaCount);
        neinShow.setText(neinCount);
    }

    public void startAnimation(View view) {

        if (!oracleStart) {

            menuBUT.setVisibility(View.INVISIBLE);
            oracleStart = true;
            // Stays disabled through the animation; deleteCheck in antwoordShow enables it again,
            // since a count is above zero by then.
            deleteBUT.setEnabled(false);

            int resID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/zauberfederschrift", null, null);
            titelSchild.setImageResource(resID);

            antwortJaNein = gezogeneZahl();

            // gezogeneZahl returns only 0 or 1, so exactly one branch sets the frame prefix, the
            // answer image and a counter.
            if (antwortJaNein == 1) {
                picname = "zauberfederja";
                antwoordpicname = "winja";
                jacount++;
            }
            if (antwortJaNein == 0) {
                picname = "zauberfedernein";
                antwoordpicname = "winnein";
                neincount++;
            }

            // 2400 ms with 80 ms ticks gives roughly 30 ticks; frames are named prefix0 up to
            // prefix28, and the clamp makes any later ticks repeat frame 28.
            new CountDownTimer(2400, 80) {
                public void onTick(long millisUntilFinished) {

                    animationCounterString = Integer.toString(animationCounter);
                    animpicName = picname + animationCounterString;

                    int resId = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + animpicName, null, null);
                    oracleAnimation.setImageResource(resId);
                    animationCounter++;
                    if (animationCounter > 28) {
                        animationCounter = 28;
                    }
                }

                // Runs once after the last tick, so the answer and new tallies appear only when
                // the animation has ended.
                public void onFinish() {
                    antwoordShow();

                }
            }.start();

        }
    }

    public void antwoordShow() {

        countShow();
        deleteCheck();

        int resID = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + antwoordpicname, null, null);
        titelSchild.setImageResource(resID);

        newAntwoord();
    }

    /**
     * After 500 ms restores the start image, shows the menu button and allows the next draw.
     */
    private void newAntwoord() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                oracleStart = false;
                animationCounter = 0;

                int resId = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/zauberfederstart", null, null);
                oracleAnimation.setImageResource(resId);

                menuBUT.setVisibility(View.VISIBLE);

            }
        };
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views below can only be found after the layout has been set.
        setContentView(R.layout.activity_zauberfeder);

        titelSchild = findViewById(R.id.titelpic);
        menuBUT = findViewById(R.id.menuBut);
        oracleAnimation = findViewById(R.id.oracleAnim);
        jaShow = findViewById(R.id.countJA);
        neinShow = findViewById(R.id.countNEIN);
        deleteBUT = findViewById(R.id.deleteBut);


        // Hidden at first and revealed after one second by showMenuBut.
        menuBUT.setVisibility(View.INVISIBLE);

        // Both counts are zero here, so the delete button starts disabled and dimmed.
        deleteCheck();
        showMenuBut();
        countShow();
    }

}
