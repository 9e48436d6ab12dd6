/*
 * Runs a coin-toss yes/no draw and keeps running yes and no tallies. startAnimation decides the
 * answer first; it sets the result image, the final frame and the resting coin image, then adds
 * one to the matching count. AnimateCoin reposts itself every 60 ms and steps through frames 1 to
 * 18 three times, then runs a fourth pass that stops on frame 18 for yes or frame 9 for no.
 * antwoordShow shows the counts and result, and newAntwoord waits 0.5 s before it resets the
 * animation state and oracleStart.
 */
package com.mellenia.janeinorakel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Muenzwurf extends AppCompatActivity {

    ImageView titelSchild, oracleAnimation;
    ImageButton menuBUT, deleteBUT;
    TextView jaShow, neinShow;

    /**
     * startmuenze is the resting coin image shown after a round and depends on that round's
     * answer.
     */
    String picname, animpicName, antwoordpicname, animationCounterString, startmuenze;
    /**
     * animationCounter is the frame number from 1 to 18, majorAnimCounter counts finished 18-frame
     * turns, and endAnim is the frame the last pass stops on.
     */
    int jacount = 0, neincount = 0, antwortJaNein, animationCounter = 1, majorAnimCounter = 0, endAnim;

    /**
     * Blocks a second toss while one is animating; only newAntwoord clears it.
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
     * The two conditions exclude each other: both counts at zero dims and disables the delete
     * button, and any positive count enables it.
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

    public void deleteResults(View view) {
        jacount = 0;
        neincount = 0;
        deleteCheck();
        countShow();
        int imgPD1 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/muenzschrift", null, null);
        titelSchild.setImageResource(imgPD1);
    }


    /**
     * Returns a random entry of ten random 0/1 values, so the result is always 0 or 1.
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
            // Disabled during the toss; deleteCheck in antwoordShow enables it again once a count
            // is above zero.
            deleteBUT.setEnabled(false);
            int imgPD1 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/muenzschrift", null, null);
            titelSchild.setImageResource(imgPD1);
            picname = "munzwurf";
            antwortJaNein = gezogeneZahl();
            if (antwortJaNein == 1) {
               // Yes ends on frame 18 and no on frame 9; the two endings also get different
               // resting images.
               antwoordpicname = "winja"; startmuenze = "muenzestart"; endAnim = 18; jacount++;
            }
            if (antwortJaNein == 0) {
                antwoordpicname = "winnein"; startmuenze = "muenzestartnein"; endAnim = 9; neincount++;
            }
            AnimateCoin();
        }
    }

    /**
     * Each run shows the current frame and then increments the counter before deciding whether to
     * repost, so frame numbers lag the counter by one. For a no, the toss shows 3 × 18 = 54 frames
     * plus frames 1 to 9, which is 63 steps of about 60 ms each.
     */
    private void AnimateCoin(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationCounterString = Integer.toString(animationCounter);
                animpicName = picname + animationCounterString;
                int imgPD2 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + animpicName, null, null);
                oracleAnimation.setImageResource(imgPD2);
                animationCounter++;
                // three full turns of 18 frames, then stop on the result frame
                if (majorAnimCounter < 3) {
                    // Exactly one of these two branches runs: it either continues the current turn
                    // or, after frame 18, counts the turn and starts again at frame 1.
                    if (animationCounter <= 18) AnimateCoin();
                    if (animationCounter > 18) {
                        majorAnimCounter++;
                        animationCounter = 1;
                        AnimateCoin();
                    }
                } else {
                    // endAnim must be above 1, because the counter is already 2 when this branch
                    // first runs; the chain stops only when the counter equals endAnim.
                    if (animationCounter < endAnim) AnimateCoin();
                    if (animationCounter == endAnim) {
                        // Frame endAnim has not been shown yet, because the counter moved past
                        // endAnim - 1 after that frame was drawn, so it is drawn here as the final
                        // picture.
                        animationCounterString = Integer.toString(animationCounter);
                        animpicName = picname + animationCounterString;
                        int imgPD3 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + animpicName, null, null);
                        oracleAnimation.setImageResource(imgPD3);
                        antwoordShow();
                    }
                }
            }
        }, 60);
    }


    /**
     * Runs once per toss, after the final frame; it updates the tallies on screen, the delete
     * button and the result title.
     */
    public void antwoordShow(){
        countShow();
        deleteCheck();
        int imgPD4 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/"+antwoordpicname, null, null);
        titelSchild.setImageResource(imgPD4);
        newAntwoord();
    }

    /**
     * After 0.5 s it sets the counter back to frame 1 and zero turns, so the next toss starts a
     * fresh three-turn sequence from the answer-specific resting image.
     */
    private void newAntwoord(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 0.5 seconds
                oracleStart = false;
                animationCounter = 1;
                majorAnimCounter = 0;
                int imgPD5 = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/"+startmuenze, null, null);
                oracleAnimation.setImageResource(imgPD5);
                menuBUT.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muenzwurf);

        titelSchild = findViewById(R.id.titelpic);
        menuBUT = findViewById(R.id.menuBut);
        oracleAnimation = findViewById(R.id.oracleAnim);
        jaShow = findViewById(R.id.countJA);
        neinShow = findViewById(R.id.countNEIN);
        deleteBUT = findViewById(R.id.deleteBut);

        menuBUT.setVisibility(View.INVISIBLE);
        // Both counts start at 0, so the delete button begins dimmed and disabled.
        deleteCheck();

        showMenuBut();
        countShow();

    }

}
