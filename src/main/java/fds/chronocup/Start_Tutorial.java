/*
 * Asks the player whether to view a tutorial and routes the answer. The integer extra "tutorial"
 * picks the question text and where "No" leads: 1 goes to the countdown, 0 to the main menu, 2 to
 * the splash screen, while "Yes" always opens Tutorial_Game. Declining from 1 or 2 stores a flag
 * in the "mostrar" preferences, and stop and focus events are passed on to MusicService.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class Start_Tutorial extends Activity
{
    TextView no;
    TextView si;
    TextView texto;
    SharedPreferences preferencias;
    SharedPreferences.Editor editor;

    Typeface russo;

    Bundle bundle;
    int tutorial;

    public void onCreate(Bundle c)
    {
        super.onCreate(c);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.starttutorial);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

        preferencias=getSharedPreferences("mostrar",Context.MODE_PRIVATE);
        editor = preferencias.edit();

        russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");

        si= (TextView) findViewById(R.id.situtorial);
        no= (TextView) findViewById(R.id.notutorial);
        texto= (TextView) findViewById(R.id.preguntatutomenu);

        texto.setTypeface(russo);
        si.setTypeface(russo);
        no.setTypeface(russo);

        bundle=getIntent().getExtras();
        // The extras must be present; a missing key reads as 0, which sends "No" back to the main
        // menu.
        tutorial=bundle.getInt("tutorial");

        // Only 1 replaces the layout's default question; 0 and 2 keep it.
        if(tutorial==1)
        {
            texto.setText(R.string.vertutorialjuego);
        }

        Log.e("NUMERO TUTORIAL",""+tutorial);

        si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Start_Tutorial.this,
                        Tutorial_Game.class);

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null for any value other than 0, 1 or 2, so only those three values have a
                // target.
                Intent i = null;

                if(tutorial==1)
                {
                    // Same key the Tutorial_Game checkbox writes, so both screens share one
                    // setting.
                    editor.putBoolean("mostrarjuego",true);
                    editor.commit();
                    i= new Intent(Start_Tutorial.this, Pantalla_CuentaAtras.class);
                }
                else if(tutorial==0)
                {
                    i= new Intent(Start_Tutorial.this, MainActivity.class);
                }
                else if(tutorial==2)
                {
                    // A separate key, so declining the challenge tutorial leaves "mostrarjuego" as
                    // it was.
                    editor.putBoolean("mostrardesafio",true);
                    editor.commit();
                    i= new Intent(Start_Tutorial.this, SplashScreen.class);
                }

                startActivity(i);
                finish();

                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });
    }

    /**
     * Does not call super; back always leads to the main menu whatever the tutorial value.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    public void onStop() {
        super.onStop();
        // Runs on every stop, including the finish that follows either choice.
        MusicService.applicationdidenterbackground();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MusicService.isWindowFocused = hasFocus;
        // A focus loss just after a back press is not passed on: the back flag is cleared and the
        // window still counts as focused, so only other losses leave isWindowFocused false.
        if (MusicService.isBackPressed && !hasFocus) {
            MusicService.isBackPressed = false;
            MusicService.isWindowFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
