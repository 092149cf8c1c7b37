/*
 * Shows an animated splash screen, then opens either the home page or the login page depending on
 * a stored session. onCreate starts the entrance animations, sets a white status bar and posts two
 * timed tasks on one shared handler. At 1000 ms the screen switches to a gradient background with
 * a red status bar and smoky white tints, and at 3000 ms the next activity starts and the splash
 * finishes itself. onDestroy clears whatever is still queued on that handler.
 */
package com.welvadex.mtmapp;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvadex.mtmapp.utility.UserSession;

public class Splash_screen1 extends AppCompatActivity {
    Animation rightanim,upmoveanim;
    ImageView arrow,smallm,largem,imageViewfix;
    TextView tv_version;
    ConstraintLayout layout1;

    UserSession userSession;
    // Both delays run on this handler, so leaving the splash early cancels them.
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen1);
        tv_version = findViewById(R.id.tv_version);

        arrow = findViewById(R.id.img_arrow);
        smallm = findViewById(R.id.img_small);
        largem = findViewById(R.id.img_large);
        layout1 = findViewById(R.id.layout1);
        imageViewfix =  findViewById(R.id.imageView);
        rightanim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_left);
        arrow.startAnimation(rightanim);
        upmoveanim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.moveup);
        // The same Animation object is started on both images.
        smallm.startAnimation(upmoveanim);
        largem.startAnimation(upmoveanim);
        // Built here because the 3000 ms task reads it to choose the next screen.
        userSession = new UserSession(this);

       // setStatusBarColor exists only from API 21, so older devices keep their default status
       // bar.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           Window window = getWindow();
          // The system-bar-backgrounds flag must be set and the translucent flag cleared, or the
          // colour set on the next line has no effect.
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.setStatusBarColor(getResources().getColor(R.color.white));
       }


       // After one second, switch the splash to the red gradient colour scheme
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                   Window window = getWindow();
                   window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                   window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                   window.setStatusBarColor(getResources().getColor(R.color.red));
               }
               layout1.setBackgroundResource(R.drawable.gradient_color);
              // All four images and the version text get the same smoky white tint over the
              // gradient background.
              imageViewfix.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.smokyWhite)));
              arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.smokyWhite)));
              smallm.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.smokyWhite)));
              largem.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.smokyWhite)));
              tv_version.setTextColor(getResources().getColor(R.color.smokyWhite));

           }
       },1000);
       // After three seconds, open the home page if logged in, otherwise the login page
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
           // Both branches call finish(), so pressing Back on the next screen does not return to
           // the splash.
           if (userSession.isUserLoggedIn())

           {
               Intent intent = new Intent(Splash_screen1.this, Home_Page.class);
               startActivity(intent);
               // Called right after startActivity so the new screen slides in from the right while
               // the splash slides out to the left.
               overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
               finish();
           }
           else
           {
               Intent intent = new Intent(Splash_screen1.this, Login_Page.class);
               startActivity(intent);
               overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
               finish();
           }
           }
       },3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing a null token removes every pending callback and message, covering both posted
        // runnables.
        handler.removeCallbacksAndMessages(null);
    }
}
