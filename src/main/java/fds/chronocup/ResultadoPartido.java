/*
 * Shows the end-of-match screen: onCreate reads scores, fouls and rule flags from the launching
 * intent's extras, picks player 1, the other side or a draw, and colours the views to match. From
 * here the player can replay, possibly behind an interstitial ad, or exit to MainActivity. A
 * Google Play Games client is connected in onStart, and onConnected then unlocks achievements. Win
 * counters live in static FuncionesLogros fields and are mirrored into the "logros" preferences.
 * flag_venceJ1 is set in onCreate, before the connection that reads it, so victory achievements
 * are counted only when player 1 won.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class ResultadoPartido extends Activity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Match data copied from the intent extras in onCreate. A foul count of exactly 2 decides the
     * result before goals are compared, and ladocampo equal to 2 changes colours and score order.
     */
    int faltas1,faltas2,gol1,gol2,ladocampo,dificultad;
    RelativeLayout borde,fondo;
    TextView txtResultado, expulsado, marcador;
    Button btnVolverJugar,btnSalir;
    Typeface russo;
    Resources res;
    boolean contrabot,flag_regate,flag_turnos,flag_falta;
    Bundle bundle;
    InterstitialAd mInterstitialAd;
    SharedPreferences prefLogros;
    SharedPreferences.Editor editor;
    private String android_id;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays false on a draw or a loss; onConnected reads it to decide whether
     * LogrosVictoriaJugador1 runs, and it runs again each time onConnected is called.
     */
    boolean flag_venceJ1 = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.resultado_partido);
        android_id = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(android_id)
                .build();
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Closing the ad requests a fresh one and then opens the same replay screen as the
        // button's no-ad path, so replay happens whether or not an ad was shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Intent i = new Intent(ResultadoPartido.this,Pantalla_enfrentamiento.class);
                Log.e("CONTRABOT RESULTADO =", "" + contrabot);
                i.putExtra("bot", contrabot);
                // Difficulty is forwarded only against the bot; two-player matches send just the
                // "bot" flag.
                if(contrabot == true) {
                    i.putExtra("dificultad", dificultad);
                }
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });

        // The first ad is requested at once so it may be loaded by the time replay is pressed; if
        // it is not, the button skips the ad.
        requestNewInterstitial();
        Typeface typeDigit = Typeface.createFromAsset(getAssets(), "fonts/Sitdown.otf");
        res = getResources();
        russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");
        Log.e("main", "despues typeface");
        borde = (RelativeLayout) findViewById(R.id.resulpartido);
        txtResultado = (TextView) findViewById(R.id.txtResultado);
        expulsado = (TextView) findViewById(R.id.jugadorexpulsado);
        marcador = (TextView) findViewById(R.id.marcadorresultado);
        btnSalir  = (Button) findViewById(R.id.btnSalir);
        fondo = (RelativeLayout) findViewById(R.id.fondoresultado);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();

        prefLogros = getSharedPreferences("logros", MODE_PRIVATE);
        editor = prefLogros.edit();
        btnSalir.setTypeface(russo);
        marcador.setTypeface(russo);
        expulsado.setTypeface(russo);
        txtResultado.setTypeface(russo);
        // These later calls replace russo on the score and result text, so only the expelled label
        // and the buttons keep russo.
        marcador.setTypeface(typeDigit);
        txtResultado.setTypeface(typeDigit);


        // The launching intent must carry extras, as bundle is used with no null check; a missing
        // key reads as 0 or false, which counts as no fouls and a 0-0 score.
        bundle = this.getIntent().getExtras();
        //Obtenemos los parametros del juego
        contrabot = bundle.getBoolean("bot");
        ladocampo = bundle.getInt("ladocampo");
        gol1 = bundle.getInt("gol1");
        gol2 = bundle.getInt("gol2");
        faltas1 = bundle.getInt("faltasj1");
        faltas2 = bundle.getInt("faltasj2");
        flag_regate = bundle.getBoolean("flag_regate");
        flag_turnos = bundle.getBoolean("flag_turnos");
        flag_falta = bundle.getBoolean("flag_falta");

        btnVolverJugar = (Button) findViewById(R.id.btnVolverJugarDesafio);
        btnVolverJugar.setTypeface(russo);
        btnVolverJugar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With a loaded ad, navigation waits for onAdClosed; otherwise the replay intent
                // is built here directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    Intent i = new Intent(ResultadoPartido.this, Pantalla_enfrentamiento.class);
                    Log.e("CONTRABOT RESULTADO =", "" + contrabot);
                    i.putExtra("bot", contrabot);
                    if (contrabot == true) {
                        i.putExtra("dificultad", dificultad);
                    }
                    startActivity(i);
                    finish();
                    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                }
            }
        });

        btnSalir.setTypeface(russo);
        btnSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit starts MainActivity and finishes this screen rather than returning through
                // the back stack.
                Intent i = new Intent(ResultadoPartido.this,MainActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });


        if(contrabot == true) {


            // Read only in bot mode; the replay paths and LogrosVictoriaJugador1 read this field
            // later, after it has been set.
            dificultad = bundle.getInt("dificultad");
            // Marks bot mode as played in the shared static field and persists it at once, so the
            // try-everything check can see it on this run or a later one.
            FuncionesLogros.FLAG_VSIA = true;
            editor.putBoolean("FLAG_VSIA",FuncionesLogros.FLAG_VSIA);
            editor.commit();
            // The client is built in onCreate but connected only in onStart, so isConnected is
            // false here; the unlock, if due, happens in onConnected.
            LogroJugarTodo();

            // Consultamos faltas y goles
            if (faltas1 == 2) {
                // Fouls take precedence over goals. With gol1=3, gol2=0 and faltas1=2 the bot
                // still wins, and if both counts are 2, player 1's expulsion is the one applied.
                venceIA();
                expulsado.setText(R.string.expulsadoj1);
                expulsado.setVisibility(View.VISIBLE);
            } else if (faltas2 == 2) {
                // Marks the win so achievement counting can run once the Games client connects.
                flag_venceJ1 = true;
                venceJugador1();
                Log.e("VENCE JUG1", "Ha vencido J1, 2 faltas");
                expulsado.setText(R.string.expulsadoia);
                expulsado.setVisibility(View.VISIBLE);
            } else if (gol1 > gol2) {
                flag_venceJ1=true;
                venceJugador1();
                Log.e("VENCE JUG1", "Ha vencido J1, gol1>gol2");
            } else if (gol2 > gol1) {
                venceIA();
                Log.e("VENCE IA", "Ha vencido IA, gol2>gol1");
            } else if (gol2 == gol1) {
                // A draw uses grey styling and leaves flag_venceJ1 false, so no victory
                // achievements are counted.
                txtResultado.setTextColor(Color.parseColor("#999a9a"));
                marcador.setTextColor(Color.parseColor("#999a9a"));
                fondo.setBackgroundResource(R.drawable.empate);
                borde.setBackgroundResource(R.drawable.borde_imagen_gris);
                txtResultado.setText("EMPATE!");
            }
            // Score order follows the field side: with ladocampo 2, gol1=1 and gol2=3, the board
            // shows "3 - 1".
            if (ladocampo != 2) {
                marcador.setText(gol1 + " - " + gol2);
            } else {
                marcador.setText(gol2 + " - " + gol1);
            }
        } else {
            // Two-player mode uses the same foul-then-goal order, but the opponent's win goes
            // through venceJugador2 and the score is always shown as gol1 - gol2.
            FuncionesLogros.FLAG_VSJ2 = true;
            editor.putBoolean("FLAG_VSJ2",FuncionesLogros.FLAG_VSJ2);
            editor.commit();
            LogroJugarTodo();

            if (faltas1 == 2) {
                venceJugador2();
                expulsado.setText(R.string.expulsadoj1);
                expulsado.setVisibility(View.VISIBLE);
            } else if (faltas2 == 2) {
                flag_venceJ1 = true;
                venceJugador1();
                expulsado.setText(R.string.expulsadoj2);
                expulsado.setVisibility(View.VISIBLE);
            } else if (gol1 > gol2) {
                flag_venceJ1 = true;
                venceJugador1();
            } else if (gol2 > gol1) {
                venceJugador2();
            } else if (gol2 == gol1) {
                txtResultado.setTextColor(Color.parseColor("#999a9a"));
                marcador.setTextColor(Color.parseColor("#999a9a"));
                fondo.setBackgroundResource(R.drawable.empate);
                borde.setBackgroundResource(R.drawable.borde_imagen_gris);
                txtResultado.setText("EMPATE!");
            }
            marcador.setText(gol1 + " - " + gol2);
        }
    }

    /**
     * Builds a fresh request and starts loading into the single shared interstitial. It is called
     * at start-up and after each close, so a later replay can show an ad.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Blue styling for the second human player, reached only from the two-player branch.
     */
    public void venceJugador2(){
        txtResultado.setTextColor(Color.parseColor("#253a97"));
        marcador.setTextColor(Color.parseColor("#253a97"));
        borde.setBackgroundResource(R.drawable.borde_imagen_azul);
        fondo.setBackgroundResource(R.drawable.ganador);
        txtResultado.setText(R.string.vencej2);
    }


    /**
     * The colour follows the winner's field side: red unless playing the bot from side 2, in which
     * case player 1 gets blue. venceIA mirrors this so the two sides never share a colour.
     */
    public void venceJugador1() {
        if((contrabot && ladocampo !=2)|| !contrabot) {
            borde.setBackgroundResource(R.drawable.borde_imagen_rojo);
            fondo.setBackgroundResource(R.drawable.ganador);
            txtResultado.setTextColor(Color.parseColor("#a21d21"));
            marcador.setTextColor(Color.parseColor("#a21d21"));
        } else {
            borde.setBackgroundResource(R.drawable.borde_imagen_azul);
            fondo.setBackgroundResource(R.drawable.ganador);
            txtResultado.setTextColor(Color.parseColor("#253a97"));
            marcador.setTextColor(Color.parseColor("#253a97"));
        }
        txtResultado.setText(R.string.vencej1);
    }

    /**
     * Runs from onConnected when player 1 won. Each counter is raised by one, stored through the
     * shared editor, and its new value is passed to a threshold method. For example,
     * GANADOS_NORMAL going from 4 to 5 unlocks that mode's five-win achievement. A difficulty
     * other than 0, 1 or 2 changes no counter, though the commit still runs.
     */
    public void LogrosVictoriaJugador1() {
        if(contrabot) {
            switch (dificultad) {
                case 0: {
                    FuncionesLogros.GANADOS_FACIL++;
                    editor.putInt("GANADOS_FACIL", FuncionesLogros.GANADOS_FACIL);
                    GanadosFacil(FuncionesLogros.GANADOS_FACIL);
                    break;
                }
                case 1: {
                    FuncionesLogros.GANADOS_NORMAL++;
                    editor.putInt("GANADOS_NORMAL",FuncionesLogros.GANADOS_NORMAL);
                    GanadosNormal(FuncionesLogros.GANADOS_NORMAL);
                    break;
                }
                case 2: {
                    FuncionesLogros.GANADOS_DIFICIL++;
                    editor.putInt("GANADOS_DIFICIL",FuncionesLogros.GANADOS_DIFICIL);
                    GanadosDificil(FuncionesLogros.GANADOS_DIFICIL);
                    break;
                }
            }
            editor.commit();
        } else {
            FuncionesLogros.GANAR_ENFRENTAMIENTO++;
            editor.putInt("GANAR_ENFRENTAMIENTO",FuncionesLogros.GANAR_ENFRENTAMIENTO);
            GanarPartEnfrentamiento(FuncionesLogros.GANAR_ENFRENTAMIENTO);
            editor.commit();
        }

        // Exactly one foul means player 1 won while carrying a card, so the close-call achievement
        // unlocks; two fouls would already have given the win to the other side.
        if(faltas1 == 1){
            GanarConAmarilla();
        }

        // Each rule flag from the match raises its own counter and commits before its unlock
        // check, so the stored value never trails the one passed on.
        if(flag_regate){
            FuncionesLogros.GANAR_C_REGATE++;
            editor.putInt("GANAR_C_REGATE",FuncionesLogros.GANAR_C_REGATE);
            editor.commit();
            GanarConRRegate(FuncionesLogros.GANAR_C_REGATE);
        }

        if(flag_turnos){
            FuncionesLogros.GANAR_C_TURNOS++;
            editor.putInt("GANAR_C_TURNOS",FuncionesLogros.GANAR_C_TURNOS);
            editor.commit();
            GanarConRTurnos(FuncionesLogros.GANAR_C_TURNOS);
        }

        if(flag_falta){
            FuncionesLogros.GANAR_C_FALTAS++;
            editor.putInt("GANAR_C_FALTAS",FuncionesLogros.GANAR_C_FALTAS);
            editor.commit();
            GanarConRFalta(FuncionesLogros.GANAR_C_FALTAS);
        }

    }

    //*******Desbloquea logro por partidos ganados frente a otro jugador************//
    public void GanarPartEnfrentamiento(int enfrentamientos) {
        // Unlocks happen only at these exact counts; because the counter rises by one per win,
        // each threshold is hit once on the way up, and counts in between do nothing.
        switch (enfrentamientos) {
            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_challenge_you));break;
            case 5:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_rematch));break;
            case 10: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_take_that));break;
            case 50: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_stop_tapping_so_hard));break;
            case 100: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_im_still_the_best));break;
            case 500: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_shall_we_take_a_rest));break;
        }
    }

    //*******Comprueba si se ha jugado en todos los modos************//
    public void LogroJugarTodo(){
        // This runs from onCreate and again from onConnected; only this screen's client, once
        // connected, can unlock.
        if(FuncionesLogros.FLAG_VSIA && FuncionesLogros.FLAG_VSJ2 && FuncionesLogros.FLAG_DESAFIO && mGoogleApiClient.isConnected()){
            // FLAG_DESAFIO is only read in this class; all three mode flags must be true, which
            // can include flags persisted by earlier sessions.
            Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_try_everything));
        }
    }




    //*******Desbloquea logro por partidos ganados con el control de turnos************//
    public void GanarConRTurnos(int ganadosturnos) {
        // Thresholds 1, 10 and 50 for wins with the turns rule; any other count unlocks nothing.
        switch (ganadosturnos) {

            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_my_turn));break;
            case 10:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_who_has_the_ball));break;
            case 50: Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_gotcha));break;

        }
    }

    //*******Desbloquea logro por partidos ganados con el control de regate************//
    public void GanarConRRegate(int ganadosRegate) {
        // Thresholds 1, 10 and 50 for wins with the dribble rule, passed the already-incremented
        // counter.
        switch (ganadosRegate) {

            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_dribble_dribble));break;
            case 10:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_can_you_take_the_ball));break;
            case 50: Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_its_only_mine));break;

        }
    }

    //*******Desbloquea logro por partidos ganados con el control de faltas************//
    public void GanarConRFalta(int ganadosfalta) {
        // Only counts of 1 and 10 unlock anything for wins with the foul rule.
        switch (ganadosfalta) {

            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_dont_waste_time));break;
            case 10:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_fair_play));break;

        }
    }

    //*******Desbloquea logro al ganar con una amarilla************//
    public void GanarConAmarilla() {
            // Has no counter: it is called on every player-1 win with one foul, and repeated
            // unlocks go to the same achievement.
            Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_that_was_a_close_call));
    }


    //*******Desbloquea logro por partidos ganados en modo facil************//
    public void GanadosFacil(int partidos) {
        // Easy-mode thresholds 1, 5, 10, 25, 50 and 100, matched against GANADOS_FACIL after its
        // increment.
        switch (partidos) {
            case 1:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_i_did_it));
                break;
            case 5:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_there_you_go));
                break;
            case 10:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_i_got_this));
                break;
            case 25:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_time_flies));
                break;
            case 50:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_not_tired_of_winning));
                break;
            case 100:
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_its_time_for_a_change));
                break;
        }
    }

    //*******Desbloquea logro por partidos ganados en modo medio************//
    public void GanadosNormal(int partidos) {
        // Normal-mode thresholds mirror the easy ones, using GANADOS_NORMAL.
        switch (partidos) {
            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_can_do_it));break;
            case 5:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_it_wasnt_that_hard));break;
            case 10:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_im_invencible));break;
            case 25: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_its_not_that_hard));break;
            case 50: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_cant_stop));break;
            case 100: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_to_the_next_challenge));break;

        }
    }

    //*******Desbloquea logro por partidos ganados en modo dificil************//
    public void GanadosDificil(int partidos) {
        // Hard-mode thresholds mirror the others, using GANADOS_DIFICIL.
        switch (partidos) {
            case 1:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_without_hesitation));break;
            case 5:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_unbeatable));break;
            case 10:Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_unstoppable));break;
            case 25: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_insatiable));break;
            case 50: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_can_somebody_stop_me));break;
            case 100: Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_anything_else_i_can_win));break;

        }
    }



    /**
     * When ladocampo is 2 the bot takes red, because player 1 is then blue in venceJugador1.
     */
    public void venceIA(){
        if(ladocampo == 2){
            borde.setBackgroundResource(R.drawable.borde_imagen_rojo);
            fondo.setBackgroundResource(R.drawable.ganador);
            txtResultado.setTextColor(Color.parseColor("#a21d21"));
            marcador.setTextColor(Color.parseColor("#a21d21"));
        } else {
            borde.setBackgroundResource(R.drawable.borde_imagen_azul);
            fondo.setBackgroundResource(R.drawable.ganador);
            txtResultado.setTextColor(Color.parseColor("#253a97"));
            marcador.setTextColor(Color.parseColor("#253a97"));
        }

        txtResultado.setText(R.string.venceia);
    }

    // Manejo del boton Back del sistema
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and leads to MainActivity with this screen finished; every other
        // key goes to the default handling.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);
            finish();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting when the screen becomes visible is what later triggers onConnected and the
        // achievement work.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart: the client is disconnected whenever the screen is no longer
        // visible.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Publishes the sign-in state through a static MusicService field, then runs the
        // achievement checks that need a connected client.
        MusicService.conectadoGoogle = true;
        LogroJugarTodo();
        if(flag_venceJ1)
            LogrosVictoriaJugador1();

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects immediately and marks the shared flag as not connected until onConnected sets
        // it again.
        mGoogleApiClient.connect();
        MusicService.conectadoGoogle = false;
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Calls connect again and clears the shared flag; the connectionResult itself is not used.
        mGoogleApiClient.connect();
        MusicService.conectadoGoogle = false;
    }
}
