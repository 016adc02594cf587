/*
 * Walks the player through a three-step tutorial of the main game and then hands over to the
 * countdown screen. Each touch on the "next" view that matches a step advances contador, hiding
 * one explanation panel, showing the next and setting sample clock digits; the third step starts
 * Pantalla_CuentaAtras. A checkbox writes the "mostrarjuego" preference as it changes. A Play
 * Games client, connected between onStart and onStop, lets the second step unlock an achievement
 * when MusicService.conectadoGoogle is true.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Locale;

public class Tutorial_Game extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    RelativeLayout imagentutorial;
    TextView next;
    LinearLayout gol, penalti;
    LinearLayout j1;
    Animation scale;
    Typeface russo;
    Typeface typeDigit;
    TextView seg, miliseg;
    TextView marcador1, marcador2;
    TextView textopenalti, textoj1, textogol;
    CheckBox mostrar;
    SharedPreferences preferencias;
    SharedPreferences.Editor editor;

    /**
     * Current step: 0 shows the first panel, 1 the goal panel, 2 the penalty panel; 3 or more
     * matches no case, so touches after the hand-off do nothing.
     */
    int contador=0;
    private GoogleApiClient mGoogleApiClient;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.tutorial_game);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();

        imagentutorial= (RelativeLayout)findViewById(R.id.imagentutorialgame);
        scale = AnimationUtils.loadAnimation(this, R.anim.scale);

        // Only the "en" language code switches to the English background; every other locale keeps
        // the layout's image.
        if(Locale.getDefault().getLanguage().equals("en"))
        {
            imagentutorial.setBackgroundResource(R.drawable.tutorialgameingles);
            Log.e("INGLES","ENTRA INGLES");
        }

        russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");

        //mostrar checkbox
        mostrar= (CheckBox) findViewById(R.id.cbgame);
        mostrar.setTypeface(russo);

        preferencias=getSharedPreferences("mostrar",Context.MODE_PRIVATE);
        editor = preferencias.edit();

        typeDigit=Typeface.createFromAsset(getAssets(), "fonts/digit.TTF");

        //juego
        seg= (TextView) findViewById(R.id.txtseg);
        miliseg= (TextView) findViewById(R.id.txtmilseg);

        marcador1= (TextView) findViewById(R.id.tutomarcador1);
        marcador2= (TextView) findViewById(R.id.tutomarcador2);

        textoj1= (TextView) findViewById(R.id.textoparar);
        textogol= (TextView) findViewById(R.id.textogol);
        textopenalti= (TextView) findViewById(R.id.tutorialpenalti);

        textopenalti.setTypeface(russo);
        textogol.setTypeface(russo);
        textoj1.setTypeface(russo);
        miliseg.setTypeface(typeDigit);
        seg.setTypeface(typeDigit);

        // Each change commits at once, so the last state of the box is saved even if the player
        // leaves with back.
        mostrar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("MOSTRARJUEGO PRINCIPAL",""+mostrar.isChecked());
                editor.putBoolean("mostrarjuego",mostrar.isChecked());
                editor.commit();
            }
        });

        j1=(LinearLayout) findViewById(R.id.layoutj1);
        gol = (LinearLayout) findViewById(R.id.gol);
        penalti=(LinearLayout) findViewById(R.id.penalti);

        next = (TextView) findViewById(R.id.botonnextgame);
        next.startAnimation(scale);
        next.setTypeface(russo);
        next.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Called for each motion event the view receives; each call that matches a case
                // advances contador by one.
                switch (contador)
                {
                    case 0: //paso 2: gol
                        j1.setVisibility(View.GONE);
                        next.setText("2/3");
                        seg.setText("01");
                        miliseg.setText("00");
                        // Step 3 only replaces the digits, so this red border stays on screen
                        // through the penalty step.
                        miliseg.setBackgroundResource(R.drawable.borde_rojo_marcador);
                        gol.setVisibility(View.VISIBLE);
                        contador++;
                        // Checks the shared static flag, which any screen's connection callbacks
                        // may set, rather than this client's own state; the unlock is tried once,
                        // on the move to step 2.
                        if(MusicService.conectadoGoogle)
                            MirarTutorialCampo();
                        break;

                    case 1: //paso 3: penalti
                        gol.setVisibility(View.GONE);
                        seg.setText("02");
                        miliseg.setText("01");
                        next.setText("3/3");
                        penalti.setVisibility(View.VISIBLE);
                        contador++;
                        break;

                    case 2: //fin del tutorial, pasar a la cuenta atras
                        Intent i = new Intent(Tutorial_Game.this, Pantalla_CuentaAtras.class);

                        // Raised before leaving so further touches fall outside the switch.
                        contador++;
                        // The static player may be null, e.g. before the music service has created
                        // it, hence the check before pausing.
                        if (MusicService.player != null)
                            MusicService.player.pause();

                        startActivity(i);
                        finish();
                        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Back skips the remaining steps and goes straight to the countdown, the same path step 3
     * takes.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, Pantalla_CuentaAtras.class);

        contador++;
        if (MusicService.player != null)
            MusicService.player.pause();

        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    public void MirarTutorialCampo()
    {
        // Goes through this screen's client, so it only reaches the service while that client is
        // connected.
        Games.Achievements.unlock(mGoogleApiClient,
                getResources().getString(R.string.achievement_i_know_how_to_play));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Only the shared flag changes here; nothing is reported on connect, unlike the challenge
        // result screen.
        MusicService.conectadoGoogle = true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The flag goes false, so step 2 skips its unlock until a later connection sets it again.
        MusicService.conectadoGoogle = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        MusicService.conectadoGoogle = false;
    }
}
