/*
 * Shows a list of outside oracle websites. Each click handler parses a fixed web address and
 * starts an ACTION_VIEW intent so that another app opens it, and gotoMenu starts MainActivity.
 * Every handler takes a View parameter, which is the signature the layout's click bindings need.
 */
package com.mellenia.janeinorakel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MoreOracles extends AppCompatActivity {

    public void gotoMenu(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Each of the four website handlers builds a new ACTION_VIEW intent for its own address and
     * starts it.
     */
    public void gotoPsychic(View view) {
        Uri website = Uri.parse("https://www.site-one.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    public void gotoCardreading(View view) {
        Uri website = Uri.parse("https://www.site-three.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    public void gotoWahrheitskugel(View view) {
        Uri website = Uri.parse("https://www.site-four.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    public void gotoKartenlegen(View view) {
        Uri website = Uri.parse("https://www.site-five.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, website);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_oracles);
    }
}
