/*
 * Shows activity_main, then passes ForceCPA this activity and an intent for MenuActivity, which
 * ForceCPA starts later when its offer flow ends.
 */
package com.quanevel.robloxguiaforpeapptickesmoja;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanevel.robloxguiaforpeapptickesmoja.Singleton.ForceCPA;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new ForceCPA(MainActivity.this).build(new Intent(MainActivity.this, MenuActivity.class));
    }
}
