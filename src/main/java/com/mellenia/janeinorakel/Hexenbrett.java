/*
 * Runs a planchette-style yes/no draw and keeps running yes and no tallies. startAnimation draws
 * the answer first and adds it to the matching count, then a CountDownTimer steps through the
 * frame drawables named after the answer, counting down from 8. When the timer ends, antwoordShow
 * shows the counts and the result image, and newAntwoord waits 1.8 s before it resets the frame
 * counter, the start image and oracleStart so a new round can begin. deleteCheck dims and disables
 * the delete button whenever both counts are zero.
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

public class Hexenbrett extends AppCompatActivity {

    ImageView titelSchild, oracleAnimation;
    ImageButton menuBUT, deleteBUT;
    TextView jaShow, neinShow;

    String picname, animpicName, antwoordpicname, animationCounterString;
    /**
     * animationCounter is the frame number appended to the image name; it runs from 8 down to 0
     * and newAntwoord sets it back to 8.
     */
    int jacount = 0, neincount = 0, antwortJaNein, animationCounter = 8;

    /**
     * Blocks a second round while one is animating; only newAntwoord clears it.
     */
    Boolean oracleStart = false;
    List<Integer> alleZuf = new ArrayList<Integer>();


    public void gotoMenu(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    private void showMenuBut(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 1 seconds
                menuBUT.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * The two conditions exclude each other and cover every pair of non-negative counts: both zero
     * dims and disables the button, and any positive count enables it at full opacity.
     */
    private void deleteCheck() {
        if (jacount == 0 && neincount == 0) {
            deleteBUT.setAlpha(0.5f);
            deleteBUT.setEnabled(false);
        }
        if (jacount > 0 || neincount > 0) {
            deleteBUT.setAlpha(1.0f);
            deleteBUT.setEnabled(true);
        }
    }

    /**
     * Zeroes both tallies, then refreshes the button state and the count texts, and puts the plain
     * board title image back in place of the last result.
     */
    public void deleteResults(View view) {
        jacount = 0;
        neincount = 0;
        deleteCheck();
        countShow();
        int imgPD1 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/hexenbrettschrift", null, null);
        titelSchild.setImageResource(imgPD1);
    }


    /**
     * Ten random values of 0 or 1 go into the list and one is returned from a random index 0..9,
     * so the answer is always 0 or 1.
     */
    private int gezogeneZahl() {//10 zufällige Zahlen ziehen und in Liste setzen
        alleZuf.clear();
        for (int a = 0; a < 10; a++) alleZuf.add((zufall(2)));
        int zahl = zufall(10);
        return (alleZuf.get(zahl));
    }

    private int zufall(int zufall) {
        Random zufallsZahl = new Random();
        return zufallsZahl.nextInt(zufall);
    }

    private void countShow() {
        String jaslot = Integer.toString(jacount);
        String neinslot = Integer.toString(neincount);
        jaShow.setText(jaslot);
        neinShow.setText(neinslot);
    }

    public void startAnimation(View view) {
        if (!oracleStart) {
            menuBUT.setVisibility(View.INVISIBLE);
            oracleStart = true;
            // Disabled while the round runs; antwoordShow calls deleteCheck, which enables it
            // again because one count is now at least 1.
            deleteBUT.setEnabled(false);
            int imgPD1 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/hexenbrettschrift", null, null);
            titelSchild.setImageResource(imgPD1);
            // The answer and its count are settled before the animation starts, but the new count
            // only appears on screen in antwoordShow.
            antwortJaNein = gezogeneZahl();
            if (antwortJaNein == 1) {
                picname = "hexenbrettja"; antwoordpicname = "winja"; jacount++;
            }
            if (antwortJaNein == 0) {
                picname = "hexenbrettnein"; antwoordpicname = "winnein"; neincount++;
            }

            // Ticks every 90 ms over 900 ms and shows frames 8, 7 and so on down to 0; the clamp
            // holds the counter at 0, so any extra tick repeats the last frame instead of building
            // a name ending in -1.
            CountDownTimer countDownTimer = new CountDownTimer(900, 90) {
                @Override
                public void onTick(long l) {
                    animationCounterString = Integer.toString(animationCounter);
                    animpicName = picname + animationCounterString;
                    int imgPD2 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + animpicName, null, null);
                    oracleAnimation.setImageResource(imgPD2);
                    animationCounter--;
                    if (animationCounter < 0 ) animationCounter = 0;
                }
                @Override
                public void onFinish() {
                    antwoordShow();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Called from the timer's onFinish, so counts and the result title appear only after the last
     * frame.
     */
    public void antwoordShow(){
        countShow();
        deleteCheck();
        int imgPD3 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/"+antwoordpicname, null, null);
        titelSchild.setImageResource(imgPD3);
        newAntwoord();
    }

    /**
     * Holds the result for 1.8 s, then resets the frame counter to 8 and the board image and shows
     * the menu button again.
     */
    private void newAntwoord(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 1.8 seconds
                oracleStart = false;
                animationCounter = 8;
                int imgPD4 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/hexenbrettstart", null, null);
                oracleAnimation.setImageResource(imgPD4);
                menuBUT.setVisibility(View.VISIBLE);
            }
        }, 1800);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hexenbrett);

        titelSchild = findViewById(R.id.titelpic);
        menuBUT = findViewById(R.id.menuBut);
        oracleAnimation = findViewById(R.id.oracleAnim);
        jaShow = findViewById(R.id.countJA);
        neinShow = findViewById(R.id.countNEIN);
        deleteBUT = findViewById(R.id.deleteBut);

        menuBUT.setVisibility(View.INVISIBLE);
        // Both counts start at 0 here, so the delete button begins dimmed and disabled.
        deleteCheck();

        showMenuBut();
        countShow();

    }
}
