/*
 * Runs a two-answer yes/no screen in which a first tap shows a left balloon after one second, a
 * right balloon one second later and a restart button one second after that. Each step is
 * scheduled by the previous step's Handler callback, so the order is fixed. Each answer comes from
 * gezogeneZahl, whose 0 or 1 selects the "nein" or "ja" speech-balloon drawable by name. Later
 * rounds start through neustart, and the menu button appears one second after onCreate.
 */
package com.mellenia.janeinorakel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EngelTeufel extends AppCompatActivity {

    ImageView titelSchild, startinfo, balloonL, balloonR;
    ImageButton menuBUT, restartBUT;
    String antwortpic1, antwortpic2;
    int antwortEngel, antwortTeufel;

    /**
     * Set on the first tap and never cleared here, so antwortStartET starts the chain only once
     * per activity instance; neustart is the only way to start further rounds.
     */
    Boolean oracleStart = false;
    /**
     * Scratch list that gezogeneZahl refills on every draw, so it holds exactly ten entries after
     * each call.
     */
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
     * Fills the list with ten values of 0 or 1 and returns the one at a random index from 0 to 9,
     * so the result is always 0 or 1; for example, if the list starts [1, 0, ...] and index 1 is
     * drawn, the answer is 0.
     */
    private int gezogeneZahl() {//10 zufällige Zahlen ziehen und in Liste setzen
        alleZuf.clear();
        for (int a = 0; a < 10; a++) alleZuf.add((zufall(2)));
        int zahl = zufall(10);
        return (alleZuf.get(zahl));
    }

    /**
     * Returns a value from 0 to zufall - 1, using a fresh Random for every call.
     */
    private int zufall(int zufall) {
        Random zufallsZahl = new Random();
        return zufallsZahl.nextInt(zufall);
    }

    public void antwortStartET(View view) {
        if (!oracleStart) {
            oracleStart = true;
            startinfo.setVisibility(View.INVISIBLE);
            engelAntwort();
        }
    }

    private void engelAntwort(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 1 seconds
                antwortEngel = gezogeneZahl();
                // Only 0 or 1 can come back, so exactly one of these two lines sets antwortpic1
                // before the lookup below.
                if (antwortEngel == 0 ) antwortpic1 = "neinsprechblase";
                if (antwortEngel == 1 ) antwortpic1 = "jasprechblase";
                // Looks up the drawable id at runtime from its name, so the image names must match
                // the drawable resources; if no resource has that name, getIdentifier returns 0.
                int imgPD = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + antwortpic1, null, null);
                balloonL.setImageResource(imgPD);
                balloonL.setVisibility(View.VISIBLE);
                // Scheduling the right balloon from inside this callback is what places it one
                // second after the left one.
                teufelAntwort();
            }
        }, 1000);
    }

    private void teufelAntwort(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 1 seconds
                antwortTeufel = gezogeneZahl();
                if (antwortTeufel == 0 ) antwortpic2 = "neinsprechblase";
                if (antwortTeufel == 1 ) antwortpic2 = "jasprechblase";
                int imgPD = getResources().getIdentifier("com.mellenia.janeinorakel:drawable/" + antwortpic2, null, null);
                balloonR.setImageResource(imgPD);
                balloonR.setVisibility(View.VISIBLE);
                // The restart button is scheduled only after both balloons are shown.
                neustartShow();
            }
        }, 1000);
    }

    private void neustartShow(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Actions to do after 1 seconds
                restartBUT.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }


    /**
     * Hides both balloons and the restart button, then reruns the same one-second chain from the
     * left balloon, drawing two new answers.
     */
    public void neustart(View view) {
        balloonL.setVisibility(View.INVISIBLE);
        balloonR.setVisibility(View.INVISIBLE);
        restartBUT.setVisibility(View.INVISIBLE);
        engelAntwort();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engel_teufel);

        titelSchild = findViewById(R.id.titelpic);
        menuBUT = findViewById(R.id.menuBut);
        startinfo = findViewById(R.id.startinfoengteuf);
        balloonL = findViewById(R.id.sprechblaseL);
        balloonR = findViewById(R.id.sprechblaseR);
        restartBUT = findViewById(R.id.nochmalBut);

        // All four start hidden; the timed callbacks reveal them.
        menuBUT.setVisibility(View.INVISIBLE);
        balloonL.setVisibility(View.INVISIBLE);
        balloonR.setVisibility(View.INVISIBLE);
        restartBUT.setVisibility(View.INVISIBLE);

        showMenuBut();

    }
}
