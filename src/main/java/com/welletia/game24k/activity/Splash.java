/*
 * Shows the splash layout and, each time the screen resumes, starts a three-second countdown that
 * opens Login and closes this screen. Pausing cancels the countdown, so leaving and coming back
 * starts the full three seconds again.
 */
package com.welletia.game24k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.welletia.game24k.R;
import com.welletia.game24k.util.SharedPreferencesHelper;

public class Splash extends AppCompatActivity {

    private  CountDownTimer timer=null;
    SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();
    /**
     * Total countdown in milliseconds. With the 1000 ms tick, onTick fires about three times, but
     * it does nothing.
     */
    private final int DURATION=3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    private void init(){
        timer=new CountDownTimer(DURATION,1000){
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                goToHome();
            }
        };
        timer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling keeps a backgrounded splash from opening Login. Nulling the field lets the
        // next onResume create a fresh timer.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    /**
     * finish() takes the splash off the back stack, so pressing Back from Login does not return
     * here.
     */
    private void goToHome(){
        Intent intent=new Intent(Splash.this, Login.class);
        startActivity(intent);
        finish();
    }
}
