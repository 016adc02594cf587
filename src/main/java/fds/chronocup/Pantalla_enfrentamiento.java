/*
 * Runs one match of a stopwatch shooting game, either two players or one player against a bot, in
 * a landscape Activity. onCreate binds the views (mirrored when playing the bot with modozurdo set
 * to 2), loads sounds, rule flags and card or result drawables, then opens EnfrentamientoStart.
 * Each button press queues MSG_START_TIMER or MSG_STOP_TIMER on mHandler, which polls timer every
 * millisecond through comprobarTiempo, checks fouls, and on a stop feeds the reading to
 * crono.comprobarGolpe and shows the outcome with mostrarGolpe. The fields posesion, puls, penalti
 * and comFalta carry turn state between the buttons, the handler and the bot thread, which calls
 * startCronometro after a 1500 ms pause. finPartida ends the match when the shown seconds reach 45
 * or a second foul gives a red card, passing scores and rule flags to ResultadoPartido.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Random;

/**
 * Implements the GoogleApiClient callbacks only to keep MusicService.conectadoGoogle in step with
 * the connection, which gates every achievement call below.
 */
public class Pantalla_enfrentamiento extends Activity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{
    Cronometro crono;
    Button btnJugUno,btnJugDos;
    TextView txtmarcador1,txtmarcador2,txtJug1,txtJug2;
    TextView txtEstadoTiro1,txtEstadoTiro2;
    public SoundPool sp;
    RelativeLayout fondo;
    LinearLayout bordeEstadoTiro;
    LinearLayout imagenes;
    ImageView imgState;
    /**
     * Tolerance for the bot's stop: with parartiempo 80 the bot stops on any reading from 78 to
     * 82.
     */
    static int RANGO = 2;
    /**
     * Inclusive target ranges for the bot's stop reading per difficulty: 60–100 for 0, 70–100 for
     * 1 and 95–100 for 2; a narrower range sits closer to 100.
     */
    static int RANGO_MIN_FACIL=60,RANGO_MAX_FACIL=100,RANGO_MIN_MEDIO=70,RANGO_MAX_MEDIO=100,RANGO_MIN_DIFICIL=95,RANGO_MAX_DIFICIL=100;
    /**
     * Penalty targets are drawn from the whole 0–100 range, whatever the difficulty.
     */
    static int RANGO_PENALTI_MIN=0,RANGO_PENALTI_MAX=100;
    TextView txtNivelBot,indTarjLocal,indTarjLocal2,indTarjVisitante,indTarjVisitante2,txtseg;
    Typeface russo;
    Random r;
    Resources res;
    TextView txtmilseg;
    Bundle bundle;
    SharedPreferences.Editor editor;
    PowerManager pm;
    PowerManager.WakeLock wl;
    SharedPreferences prefs,prefDatos,prefLogros;
    /**
     * Counts update ticks while vuelta is set, so the bot's stop test can be held back for the
     * first 10 ticks.
     */
    int contadorsegs=0;
    int numtarjetas=0;
    /**
     * The reading the bot aims to stop at, chosen in startCronometro.
     */
    int parartiempo=0;
    long milseg;
    int seg;
    int golpe=0;
    int gol1=0,gol2=0;
    /**
     * Drawable resource ids resolved by name in onCreate, indexed by cargarImagen; sizes match
     * rndmFallaste, rndmPenalti and rndmGol.
     */
    int fallaste[] = new int[3];
    int penaltis[] = new int[2];
    int gol[] = new int[2];
    int sonido,empezar,sonidoInicio,sonidoChutar,sonidoGol,sonidoPitido;
    /**
     * Message codes for mHandler; START and STOP come from button presses, the bot and fouls,
     * UPDATE is the self-rescheduling poll.
     */
    final int MSG_START_TIMER = 0;
    final int MSG_STOP_TIMER = 1;
    final int MSG_UPDATE_TIMER = 2;
    long tiempofalta=0;
    /**
     * posesion true means the side bound to jug1 and btnJugUno holds the ball; puls is true while
     * a press has started the timer and the next press will stop it.
     */
    boolean puls=false,continueMusic=true,botonatras=false,vuelta=false,posesion=true,penalti=false,flag_regate=false,flag_falta=false,flag_turnos=false,finPartido=false,comFalta=false,bot=false,contrabot=false;
    String rndmFallaste[] = new String[]{ "fallaste", "fallaste2", "fallaste3"};
    String rndmGol[] = new String[]{ "gol", "gol2"};
    String rndmPenalti[] = new String[]{ "penalti", "penalti2"};
    /**
     * Read from the "modozurdo" preference; only the value 2 changes anything, and only in bot
     * mode.
     */
    int ladocampo = 0;
    int dificultad,tarjetaroja,tarjetamarilla,imgTarRoja=0,imgTarAmarilla=0,imgFallaste=0,imgGol=0,imgPenalti=0,imgTranscurso=0;
    Jugador jug1 = new Jugador();
    Jugador jug2 = new Jugador();
    Stopwatch timer = new Stopwatch(0);
    /**
     * Delay in milliseconds between MSG_UPDATE_TIMER polls.
     */
    final int REFRESH_RATE = 1;
    /**
     * Background thread that waits 1500 ms and then starts the bot's timer; kept so onBackPressed
     * can interrupt and join it.
     */
    Thread clickButton;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Static handle to the running instance, set in onCreate.
     */
    public static Pantalla_enfrentamiento pantalla = null;
    private String android_id;

    /**
     * Turns the code from crono.comprobarGolpe into screen state: 0 loses the ball, 1 awards a
     * penalty, 2 scores, 3 shows a dribble, 4 shows a turn message; any other code leaves the
     * screen unchanged. Messages go on the holder's status line, chosen by posesion.
     */
    public void mostrarGolpe(long num){
        switch((int) num){
            case 0:
                if(posesion) {
                    txtEstadoTiro1.setText(R.string.fallaste);
                    txtEstadoTiro2.setText(R.string.posesion);
                    txtEstadoTiro2.setVisibility(View.VISIBLE);
                }
                else {
                    txtEstadoTiro2.setText(R.string.fallaste);
                    txtEstadoTiro1.setText(R.string.posesion);
                    txtEstadoTiro1.setVisibility(View.VISIBLE);
                }
                // The flip must come before ocultarBotones so the new holder's button is the one
                // enabled.
                posesion=!posesion;
                imagenes.setVisibility(View.VISIBLE);
                cargarImagen(2, 0, 1);
                ocultarBotones();

                // A miss ends any pending penalty, so the next bot target uses the difficulty
                // range again.
                if (penalti) penalti = false;
                break;
            case 1:
                if(posesion) {
                    txtEstadoTiro1.setText(R.string.penalti1);
                    LogrosPenalti();
                }
                else {
                    txtEstadoTiro2.setText(R.string.penalti1);
                }
                // posesion is not flipped on a penalty, so the same side shoots again; for the bot
                // this also means the stop handler restarts it.
                penalti=true;
                // Border colour follows the holder's text colour, which is red for the jug1 side
                // unless the views are swapped, where the mapping inverts.
                if (contrabot)
                {
                    if (ladocampo == 2){
                        if(posesion) imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                        else imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                    }
                    else {
                        if(posesion) imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                        else imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                    }
                }
                else {
                    if(posesion) imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                    else imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                }
                imagenes.setVisibility(View.VISIBLE);
                // Picks penaltis[0] or penaltis[1] at random.
                cargarImagen(1, 0, 3);
                break;
            case 2:
                if(posesion){
                    LogrosGoles();
                    txtEstadoTiro1.setText(R.string.gol);
                    txtEstadoTiro2.setText(R.string.posesion);
                    txtEstadoTiro2.setVisibility(View.VISIBLE);
                }
                else{
                    txtEstadoTiro2.setText(R.string.gol);
                    txtEstadoTiro1.setText(R.string.posesion);
                    txtEstadoTiro1.setVisibility(View.VISIBLE);
                }
                //GOOOOOOOL!!!!!!!!!
                if (sonido != 0)
                    sp.play(sonidoGol, 1.0f, 1.0f, 0, 0, 1.0f);
                // A goal scored from a penalty clears it, so only one shot uses penalty rules.
                if(penalti) penalti=false;
                imagenes.setVisibility(View.VISIBLE);
                cargarImagen(1,0,2);

                // Only the holder scores; the tally is also stored on the matching Jugador and the
                // ball then passes to the other side.
                if(posesion) {
                    gol1++;


                    //GOLES MISMO PARTIDO
                    if (gol1==10 && MusicService.conectadoGoogle)DiezGolesMismoPartido();


                    // Pads to two digits: 7 goals shows "07", 12 shows "12".
                    if(gol1<10) {
                        txtmarcador1.setText("0"+gol1);
                        txtEstadoTiro2.setText(R.string.posesion);
                    }
                    else {
                        txtmarcador1.setText(""+gol1);
                        txtEstadoTiro2.setText(R.string.posesion);
                    }
                    posesion=!posesion;
                    Log.e("GOL 1 POSESION", ""+posesion);
                    jug1.setGoles(gol1);
                }
                else {
                    gol2++;
                    if(gol2<10) txtmarcador2.setText("0"+gol2);
                    else txtmarcador2.setText(""+gol2);
                    posesion=!posesion;
                    Log.e("GOL 2 POSESION", ""+posesion);
                    jug2.setGoles(gol2);
                }
                ocultarBotones();
                break;
            case 3:
                // min and max are both 1, but tipo 4 ignores the index and always shows the
                // dribble image.
                imagenes.setVisibility(View.VISIBLE);
                cargarImagen(1,1,4);
                if(posesion) {
                    txtEstadoTiro1.setText(R.string.enf_regate);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                }
                else {
                    txtEstadoTiro2.setText(R.string.enf_regate);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                }
                break;
            case 4:
                if(posesion) txtEstadoTiro1.setText(R.string.tuturno);
                else txtEstadoTiro2.setText(R.string.tuturno);
                break;
        }
    }


    /**
     * Called only when the jug1 side wins a penalty; the running total is persisted before the
     * achievement check so the count survives even without a connection.
     */
    public void LogrosPenalti(){
        FuncionesLogros.TOTAL_PENALTIS++;
        editor.putInt("TOTAL_PENALTIS",FuncionesLogros.TOTAL_PENALTIS);
        editor.commit();
        if (MusicService.conectadoGoogle)Penaltis(FuncionesLogros.TOTAL_PENALTIS);
    }

    public void DiezGolesMismoPartido(){
        Games.Achievements.unlock(mGoogleApiClient,
                getResources().getString(R.string.achievement_beat_that_if_you_can));
    }

    /**
     * Called for each goal by the jug1 side; the first achievement is requested on every such goal
     * while connected, and the running total drives the milestone ones.
     */
    public void LogrosGoles(){
        FuncionesLogros.TOTAL_GOLES++;
        editor.putInt("TOTAL_GOLES",FuncionesLogros.TOTAL_GOLES);
        editor.commit();
        if (MusicService.conectadoGoogle){
            Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_goal));
            GolesTotales(FuncionesLogros.TOTAL_GOLES);
        }
    }

    /**
     * Matches by equality on a total that grows by one per call, so each listed count is seen on
     * exactly one call.
     */
    public void Penaltis(int penaltis) {
        switch(penaltis) {
            case 1:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_now_its_just_you_and_me));
                break;
            case 5:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_we_meet_again));
                break;
            case 10:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_dear_enemy));
                break;
            case 25:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_i_love_falling_in_the_area));
                break;
            case 50:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_my_leg_starts_to_hurt));
                break;
            case 100:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_eh_eh_eh_respect));
                break;
        }
    }

    /**
     * Same equality scheme as Penaltis, keyed on the persisted lifetime goal total.
     */
    public void GolesTotales(int golesGenerales) {
        switch(golesGenerales) {
            case 3:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_hattrick));
                break;
            case 5:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_41));
                break;
            case 10:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_im_on_a_roll));
                break;
            case 50:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_maradona));
                break;
            case 100:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_pel));
                break;
            case 500:
                Games.Achievements.unlock(mGoogleApiClient,
                        getResources().getString(R.string.achievement_a_star_has_born));
                break;
        }
    }

    /**
     * Builds the whole match screen, then hands off to EnfrentamientoStart; the buttons stay
     * disabled until comenzarJuego runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forzar orientacion horizontal
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.pantalla_enfrentamiento);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        // The device id is only used to register this device as a test device on the ad request.
        android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Loguear en Play Services
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // Registro publicidad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(android_id).build();
        final AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // Preferencias logros
        prefLogros = getSharedPreferences("logros", Context.MODE_PRIVATE);
        // Shared editor for the persisted achievement counters written by LogrosPenalti and
        // LogrosGoles.
        editor = prefLogros.edit();

        // Si suena musica, detenerla para poner sonido del cronometro
        if (sonido != 0)
            if (MusicService.player != null)
                MusicService.player.pause();

        // Obtener info de MainActivity
        bundle = this.getIntent().getExtras();
        // The caller must supply extras; "bot" selects the single-player mode used throughout.
        contrabot = bundle.getBoolean("bot");

        // Configurar zurdo/diestro
        prefDatos = getSharedPreferences("datos", Context.MODE_PRIVATE);
        ladocampo = prefDatos.getInt("modozurdo", 0);
        Log.e("LADOCAMPOOOO", ladocampo + "");

        russo = Typeface.createFromAsset(this.getAssets(),"fonts/RUSSOONE.TTF");
        pantalla = this;
        Typeface typeDigit = Typeface.createFromAsset(this.getAssets(),"fonts/digit.TTF");
        crono = new Cronometro(0,99,1);
        res = this.getResources();
        fondo = (RelativeLayout)findViewById(R.id.fondojuego);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Colores de las tarjetas
        tarjetaroja=res.getIdentifier("tarjeta_roja", "drawable",this.getPackageName());
        tarjetamarilla=res.getIdentifier("tarjeta_amarilla", "drawable",this.getPackageName());

        // Obtener y guardar imagenes para los distintos estados del juego
        fallaste[0] = res.getIdentifier(rndmFallaste[0], "drawable",this.getPackageName());
        fallaste[1] = res.getIdentifier(rndmFallaste[1], "drawable",this.getPackageName());
        fallaste[2] = res.getIdentifier(rndmFallaste[2], "drawable",this.getPackageName());
        gol[0] = res.getIdentifier(rndmGol[0], "drawable",this.getPackageName());
        gol[1] = res.getIdentifier(rndmGol[1], "drawable",this.getPackageName());
        penaltis[0] = res.getIdentifier(rndmPenalti[0], "drawable",this.getPackageName());
        penaltis[1] = res.getIdentifier(rndmPenalti[1], "drawable",this.getPackageName());
        imgState = (ImageView)findViewById(R.id.imgState);

        // Poner fuente en cronometro
        txtmilseg = (TextView)findViewById(R.id.txtmilseg);
        txtmilseg.setTypeface(typeDigit);
        txtNivelBot = (TextView)findViewById(R.id.txtNivelBot);
        txtNivelBot.setTypeface(russo);

        // Poner letras con dos colores y comprobar si es zurdo
        if (contrabot)
        {
            if (ladocampo == 2){
                btnJugUno = (Button)findViewById(R.id.btnJugDos);
                btnJugDos = (Button)findViewById(R.id.btnJugUno);
                txtmarcador1 = (TextView)findViewById(R.id.txtmarcador2);
                txtmarcador2 = (TextView)findViewById(R.id.txtmarcador1);
                txtEstadoTiro1 = (TextView)findViewById(R.id.txtEstadoTiro2);
                txtEstadoTiro2 = (TextView)findViewById(R.id.txtEstadoTiro1);
                txtJug1 = (TextView)findViewById(R.id.txtJug2);
                txtJug2 = (TextView)findViewById(R.id.txtJug1);
                txtEstadoTiro1.setTextColor(Color.BLUE);
                txtEstadoTiro2.setTextColor(Color.RED);
                indTarjLocal = (TextView)findViewById(R.id.indTarjVisitante2);
                indTarjLocal2 = (TextView)findViewById(R.id.indTarjVisitante);
                indTarjVisitante = (TextView)findViewById(R.id.indTarjLocal2);
                indTarjVisitante2 = (TextView)findViewById(R.id.indTarjLocal);
            }
            else{
                btnJugUno = (Button)findViewById(R.id.btnJugUno);
                btnJugDos = (Button)findViewById(R.id.btnJugDos);
                txtmarcador1 = (TextView)findViewById(R.id.txtmarcador1);
                txtmarcador2 = (TextView)findViewById(R.id.txtmarcador2);
                txtEstadoTiro1 = (TextView)findViewById(R.id.txtEstadoTiro1);
                txtEstadoTiro2 = (TextView)findViewById(R.id.txtEstadoTiro2);
                txtJug1 = (TextView)findViewById(R.id.txtJug1);
                txtJug2 = (TextView)findViewById(R.id.txtJug2);
                txtEstadoTiro1.setTextColor(Color.RED);
                txtEstadoTiro2.setTextColor(Color.BLUE);
                indTarjLocal = (TextView)findViewById(R.id.indTarjLocal);
                indTarjLocal2 = (TextView)findViewById(R.id.indTarjLocal2);
                indTarjVisitante = (TextView)findViewById(R.id.indTarjVisitante);
                indTarjVisitante2 = (TextView)findViewById(R.id.indTarjVisitante2);
            }
        }
        else
        {
            btnJugUno = (Button)findViewById(R.id.btnJugUno);
            btnJugDos = (Button)findViewById(R.id.btnJugDos);
            txtmarcador1 = (TextView)findViewById(R.id.txtmarcador1);
            txtmarcador2 = (TextView)findViewById(R.id.txtmarcador2);
            txtEstadoTiro1 = (TextView)findViewById(R.id.txtEstadoTiro1);
            txtEstadoTiro2 = (TextView)findViewById(R.id.txtEstadoTiro2);
            txtJug1 = (TextView)findViewById(R.id.txtJug1);
            txtJug2 = (TextView)findViewById(R.id.txtJug2);
            txtEstadoTiro1.setTextColor(Color.RED);
            txtEstadoTiro2.setTextColor(Color.BLUE);
            indTarjLocal = (TextView)findViewById(R.id.indTarjLocal);
            indTarjLocal2 = (TextView)findViewById(R.id.indTarjLocal2);
            indTarjVisitante = (TextView)findViewById(R.id.indTarjVisitante);
            indTarjVisitante2 = (TextView)findViewById(R.id.indTarjVisitante2);
        }
        txtEstadoTiro1.setTypeface(russo);
        txtEstadoTiro2.setTypeface(russo);
        txtseg = (TextView)findViewById(R.id.txtseg);
        txtseg.setTypeface(typeDigit);
        txtmarcador1.setTypeface(typeDigit);
        txtmarcador2.setTypeface(typeDigit);

        // Both presses are blocked until comenzarJuego enables the first one.
        btnJugUno.setEnabled(false);
        btnJugDos.setEnabled(false);
        indTarjLocal.setVisibility(View.INVISIBLE);
        indTarjLocal2.setVisibility(View.INVISIBLE);
        indTarjVisitante.setVisibility(View.INVISIBLE);
        indTarjVisitante2.setVisibility(View.INVISIBLE);

        // Pool de sonido
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

        // Teclas de volumen controlan el stream de musica
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Cargar sonidos
        sonidoChutar = sp.load(this, R.raw.chutar,1);
        sonidoGol = sp.load(this, R.raw.gol,1);
        sonidoPitido = sp.load(this, R.raw.inicio,1);

        // Referencia a imagenes
        imagenes = (LinearLayout)findViewById(R.id.bordeimagenenfrent);

        prefs = getSharedPreferences("music", Context.MODE_PRIVATE);

        // Recuperar preferencia de sonido
        sonido = prefs.getInt("sound", 1);
        Log.e("SONIDO JUEGO " , ""+sonido);

        r = new Random();

        // Cargar preferencias de modo de juego
        cargarPreferencias();

        if(contrabot){
            // Difficulty is only read in bot mode; otherwise it stays 0, which is harmless because
            // startCronometro is only reached for the bot.
            dificultad = bundle.getInt("dificultad");
            txtNivelBot.setVisibility(View.VISIBLE);
            switch(dificultad){
                case 0:
                    txtNivelBot.setText(R.string.facil);
                    break;
                case 1:
                    txtNivelBot.setText(R.string.medio);
                    break;
                case 2:
                    txtNivelBot.setText(R.string.dificil);
                    break;
            }
            // With swapped views txtJug1 is the other side's label, so both labels are set to keep
            // the human's name on the human's side.
            if (ladocampo == 2)
            {
                txtJug1.setText(R.string.J1);
                txtJug2.setText(R.string.ia);
            }
            else
            {
                txtJug2.setText(R.string.ia);
            }
        }
        else{
            txtNivelBot.setVisibility(View.INVISIBLE);
            txtJug1.setText(R.string.J1);
            txtJug2.setText(R.string.J2);
        }

        // Jugador 1
        btnJugUno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(puls == false) {
                    txtEstadoTiro2.setVisibility(View.INVISIBLE);
                    txtEstadoTiro1.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(MSG_START_TIMER);
                    puls=true;
                    if (sonido!=0)
                        sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                else{
                    Log.e("ENTRA ELSE", "ENTRA EEELSE");
                    mHandler.sendEmptyMessage(MSG_STOP_TIMER);
                    if (sonido!=0)
                        sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);
                    puls=false;
                    Log.e("POSESION ON CLICK", ""+posesion);
                }
            }
        });

        // Jugador 2
        btnJugDos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In bot mode this button does nothing; the bot drives the timer through
                // startCronometro and comprobarTiempo instead.
                if(contrabot==false) {
                    txtEstadoTiro1.setVisibility(View.INVISIBLE);
                    txtEstadoTiro2.setVisibility(View.VISIBLE);
                    if(puls==false){
                        mHandler.sendEmptyMessage(MSG_START_TIMER);
                        puls=true;
                        if (sonido!=0)
                            sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    else{
                        mHandler.sendEmptyMessage(MSG_STOP_TIMER);
                        puls=false;
                        if (sonido!=0)
                            sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
            }
        });

        // Para que no se bloquee la pantalla
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock keeps the screen on during play. onBackPressed, finPartida or onDestroy
        // releases it.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        wl.acquire();

        // Comienzo de una partida
        Intent i = new Intent (this,EnfrentamientoStart.class);
        i.putExtra("modo", contrabot);
        startActivity(i);
    }

    /**
     * Stops polling and the timer before leaving so no queued update touches the finished screen,
     * then releases the wake lock and hands the results on.
     */
    public void finPartida() {
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        timer.stop();
        wl.release();
        btnJugUno.setEnabled(false);
        btnJugDos.setEnabled(false);

        // ENVIO DE DATOS A CLASE RESULTADOPARTIDO
        Intent i = new Intent(this, ResultadoPartido.class);
        i.putExtra("gol1",gol1);
        i.putExtra("gol2",gol2);
        i.putExtra("faltasj1",jug1.getFaltas());
        i.putExtra("faltasj2",jug2.getFaltas());
        Log.e("CONTRABOT", " = "+contrabot);
        i.putExtra("bot",contrabot);
        i.putExtra("ladocampo",ladocampo);
        i.putExtra("flag_regate",flag_regate);
        i.putExtra("flag_turnos",flag_turnos);
        i.putExtra("flag_falta",flag_falta);

        // Difficulty is only meaningful to the result screen in bot mode.
        if (contrabot) i.putExtra("dificultad",dificultad);

        startActivity(i);
        finish();
    }

    /**
     * Enables only the holder's button and recolours the image border, with the red/blue mapping
     * inverted when the views are swapped.
     */
    public void ocultarBotones(){
        if(contrabot)
        {
            if (ladocampo == 2){
                if(posesion)
                {
                    btnJugUno.setEnabled(true);
                    btnJugDos.setEnabled(false);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                }
                else
                {
                    btnJugDos.setEnabled(true);
                    btnJugUno.setEnabled(false);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                }
            }
            else{
                if(posesion)
                {
                    btnJugUno.setEnabled(true);
                    btnJugDos.setEnabled(false);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
                }
                else
                {
                    btnJugDos.setEnabled(true);
                    btnJugUno.setEnabled(false);
                    imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
                }
            }
        }
        else {
            if(posesion) {
                btnJugUno.setEnabled(true);
                btnJugDos.setEnabled(false);
                imagenes.setBackgroundResource(R.drawable.borde_imagen_azul);
            }
            else {
                btnJugDos.setEnabled(true);
                btnJugUno.setEnabled(false);
                imagenes.setBackgroundResource(R.drawable.borde_imagen_rojo);
            }
        }


    }

    /**
     * Runs on the main thread, so all timer polling, scoring and view updates are serialised
     * through it, including presses queued from the bot thread.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                // Starts the polling loop right away rather than waiting for the first delay.
                case MSG_START_TIMER:
                    timer.start(); //start timer
                    // Each hold counts its own foul time.
                    timer.resetearTiempoFalta();
                    mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
                    break;

                // One poll: check fouls, refresh the reading, then either reschedule or end the
                // match.
                case MSG_UPDATE_TIMER:
                    // Uses tiempofalta from the previous poll, since comprobarTiempo refreshes it
                    // only afterwards.
                    if (flag_falta) comprobarFalta();
                    comprobarTiempo();
                    // Finalizar partido
                    if (seg < 45 && !finPartido) {
                        // While a foul or penalty is showing, its image and text stay up instead
                        // of the shoot prompt.
                        if (!comFalta && !penalti)
                        {
                            imagenes.setVisibility(View.INVISIBLE);
                            if (posesion) txtEstadoTiro1.setText(R.string.chuta);
                            else txtEstadoTiro2.setText(R.string.chuta);
                        }
                        // A queued MSG_STOP_TIMER is ahead of this delayed message, so its
                        // removeMessages cancels it.
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE);
                    }
                    else finPartida();
                    break;

                // Ends a hold: stops the timer and, unless the stop came from a foul, scores the
                // final reading.
                case MSG_STOP_TIMER:
                    // Set once the back key is pressed, so the stop it queues ends the hold
                    // without scoring.
                    if (!botonatras)
                    {
                        mHandler.removeMessages(MSG_UPDATE_TIMER);
                        timer.stop(); //stop timer

                        if (!comFalta)
                        {
                            comprobarTiempo();
                            // Refreshes milseg first so the shot is judged on the exact stopped
                            // reading.
                            golpe = crono.comprobarGolpe(milseg,penalti,flag_turnos,flag_regate);
                            mostrarGolpe(golpe);

                            // Contra bot
                            if (contrabot && posesion==false && puls==false) {
                                Log.e("BOOOOOOOOT", "BOOOOOOOOOT");
                                // Esperar 1.5 segundos hasta que se muestre el gol y luego inicie el tiempo
                                clickButton = new Thread() {
                                    public void run() {
                                        try {
                                            sleep(1500);
                                            startCronometro();
                                        } catch (InterruptedException e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                clickButton.start();
                            }
                        }
                        // Cleared after every stop so the foul flag only skips the scoring of the
                        // stop it caused.
                        comFalta=false;
                    }
                    break;
            }
        }
    };

    /**
     * Stops the timer without scoring, makes sure the bot thread cannot start it again, then
     * returns to MainActivity.
     */
    @Override
    public void onBackPressed(){
        botonatras = true;
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        mHandler.sendEmptyMessage(MSG_STOP_TIMER);
        timer.stop();

        // interrupt wakes the thread from its sleep so join returns quickly; if it is already past
        // the sleep, join waits for startCronometro to finish.
        if (contrabot && clickButton != null)
        {
            clickButton.interrupt();
            try {
                clickButton.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        wl.release();
        Intent i = new Intent(this,MainActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Acts as the bot's first press: picks a target reading, decides whether the stop test must
     * wait, then starts the timer and marks it running.
     */
    public void startCronometro(){
        contadorsegs = 0;
        if (penalti) {
            // nextInt(101) gives 0 to 100, so a penalty target can be anywhere in the range.
            parartiempo = r.nextInt((RANGO_PENALTI_MAX - RANGO_PENALTI_MIN) + 1) + RANGO_PENALTI_MIN;
            timer.resetearTiempoFalta();
        }
        else {
            // Easy gives nextInt(41)+60, i.e. 60 to 100; medium 70 to 100; hard 95 to 100.
            switch (dificultad) {
                case 0:
                    parartiempo = r.nextInt((RANGO_MAX_FACIL - RANGO_MIN_FACIL) + 1) + RANGO_MIN_FACIL;
                    break;
                case 1:
                    parartiempo = r.nextInt((RANGO_MAX_MEDIO - RANGO_MIN_MEDIO) + 1) + RANGO_MIN_MEDIO;
                    break;
                case 2:
                    parartiempo = r.nextInt((RANGO_MAX_DIFICIL - RANGO_MIN_DIFICIL) + 1) + RANGO_MIN_DIFICIL;
                    break;
            }
        }
        Log.e("PARARTIEMPO ", parartiempo+" MILSEG "+milseg);

        // Condicion para inicio de tiempo de vuelta
        if ((parartiempo == milseg) || ((parartiempo-milseg <= 10) && (parartiempo-milseg>0) || (parartiempo==100 && milseg==0) ))
        {
            vuelta=true;
            contadorsegs=0;
        }
        // A target of 100 is treated as 0, so the stop window becomes 0 ± RANGO.
        if (parartiempo==100) parartiempo=0;
        mHandler.sendEmptyMessage(MSG_START_TIMER);
        puls=true;
        if (sonido!=0)
            sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Reads the timer into milseg, tiempofalta and seg, lets the bot decide whether to stop, then
     * redraws the display.
     */
    public void comprobarTiempo(){
        milseg = timer.getElapsedTime() / 10;
        tiempofalta = timer.getTimeFalta();
        // segundos
        seg = timer.formato(milseg);

        milseg = timer.getElapsedTime() / 10;
        Log.e("MILISEGS ", ""+milseg);

        // The bot only acts while it holds the ball and its timer is running.
        if (contrabot)
        {
            if(posesion==false && puls==true) {
                // Trace: contadorsegs goes 1..10 with the test skipped; on the 11th tick it passes
                // 10, vuelta clears and the stop test runs that same tick.
                if (vuelta) contadorsegs++;
                if(contadorsegs>10) vuelta=false;
                if (vuelta==false)
                {
                    // Inclusive window: target 90 stops on any reading from 88 to 92.
                    if (milseg>=parartiempo-RANGO && milseg <=parartiempo+RANGO)
                    {
                        Log.e("ENTRA PARAR TIEMPO BOT", "AJANDENAWER");
                        // Segunda pausa del cronometro del bot
                        mHandler.sendEmptyMessage(MSG_STOP_TIMER);
                        puls=false;
                        if (sonido!=0)
                            sp.play(sonidoChutar, 1.0f, 1.0f, 0, 0, 1.0f);

                        Log.e("DA LA VUELTAAAAAAA","VUELTAAAAAAAA FALSE");
                    }
                    // Keeps the counter at zero for the next time vuelta is set.
                    if (vuelta==false)
                        contadorsegs=0;
                }
            }
        }
        // Runs on every poll, including the one that stopped the bot, so the display always shows
        // the latest reading.
        formato();
    }

    /**
     * Pads both readings to two digits: seg 5 and milseg 7 show "05" and "07"; seg 12 and milseg
     * 34 show as is.
     */
    public void formato(){

        if (milseg < 10) {
            if (seg < 10) {
                txtseg.setText("0" + seg);
                txtmilseg.setText("0" + milseg);
            } else {
                txtseg.setText(""+seg);
                txtmilseg.setText("0" + milseg);
            }
        }
        else {
            if (seg < 10) {
                txtseg.setText("0" + seg);
                txtmilseg.setText("" + milseg);
            } else {
                txtseg.setText(""+seg);
                txtmilseg.setText("" + milseg);
            }
        }
    }

    /**
     * Rule flags all default to false when unset.
     */
    public void cargarPreferencias(){
        SharedPreferences prefs = getSharedPreferences("datos", Context.MODE_PRIVATE);
        flag_regate = prefs.getBoolean("regate",false);
        flag_turnos = prefs.getBoolean("turnos",false);
        flag_falta = prefs.getBoolean("faltas",false);
    }

    /**
     * Draws an index from min to max inclusive and shows the matching image for the result type;
     * the caller must keep max within the array for that type.
     */
    public void cargarImagen(int max, int min, int tipo){
        // With max 2 and min 0 this is nextInt(3), giving 0, 1 or 2.
        int i = r.nextInt((max - min) + 1) + min;
        switch(tipo){
            case 1:
                imgState.setBackgroundResource(fallaste[i]);
                break;
            case 2:
                imgState.setBackgroundResource(gol[i]);
                break;
            case 3:
                imgState.setBackgroundResource(penaltis[i]);
                break;
            case 4:
                imgState.setBackgroundResource(R.drawable.regate);
                break;
        }
    }

    /**
     * Gives a foul when the current hold has lasted too long by the timer's foul count: the first
     * foul for a side is a yellow card and passes the ball, a second is a red card that ends the
     * match.
     */
    public void comprobarFalta()
    {
        // tiempofalta is reset on every start and after each foul, so only one continuous hold can
        // reach this threshold.
        if (tiempofalta>=1999)
        {
            Log.e("FALTA!!!!!!!!!!!", "FAAAAAAALTA " + tiempofalta);
            // The stop is queued rather than handled now; comFalta makes that stop skip scoring.
            mHandler.sendEmptyMessage(MSG_STOP_TIMER);
            timer.stop();
            comFalta=true;
            if (posesion)
            {
                // Doble tarjeta amarilla, fin del partido
                if (jug1.getFaltas() == 1)
                {
                    imagenes.setVisibility(View.VISIBLE);
                    jug1.setFaltas(jug1.getFaltas() + 1);
                    imgState.setBackgroundResource(tarjetaroja);
                    finPartido = true;
                    indTarjLocal2.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Clears the running state so the next press starts a fresh hold.
                    puls=false;
                    if (sonido!=0)
                        sp.play(sonidoPitido, 1.0f, 1.0f, 0, 0, 1.0f);
                    jug1.setFaltas(jug1.getFaltas() + 1);
                    imagenes.setVisibility(View.VISIBLE);
                    txtEstadoTiro1.setText(R.string.faltaj1);
                    txtEstadoTiro2.setText(R.string.posesion);
                    txtEstadoTiro2.setVisibility(View.VISIBLE);
                    txtEstadoTiro1.setVisibility(View.VISIBLE);
                    imgState.setBackgroundResource(tarjetamarilla);
                    indTarjLocal.setVisibility(View.VISIBLE);
                    // Possession must change before ocultarBotones so the other side's button is
                    // enabled.
                    posesion=!posesion;
                    ocultarBotones();
                    timer.resetearTiempoFalta();

                    // In bot mode the ball is now the bot's, so only its status line is shown and
                    // its turn starts after the pause.
                    if (contrabot)
                    {
                        txtEstadoTiro1.setVisibility(View.INVISIBLE);
                        txtEstadoTiro2.setVisibility(View.VISIBLE);
                        // Esperar 1.5 segundos mostrando la falta antes de que tire el bot
                        clickButton = new Thread()
                        {
                            public void run()
                            {
                                try
                                {
                                    sleep(1500);
                                    startCronometro();
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        };
                        clickButton.start();
                    }
                }
            }
            else
            {
                // Same card rule for the jug2 side, which is the bot in single-player mode; no bot
                // thread is started here because the ball goes to the human.
                if (jug2.getFaltas() == 1)
                {
                    jug2.setFaltas(jug2.getFaltas() + 1);
                    imagenes.setVisibility(View.VISIBLE);
                    imgState.setBackgroundResource(tarjetaroja);
                    finPartido = true;
                    indTarjVisitante2.setVisibility(View.VISIBLE);
                }
                else
                {
                    puls = !puls;
                    if (sonido!=0)
                        sp.play(sonidoPitido, 1.0f, 1.0f, 0, 0, 1.0f);
                    jug2.setFaltas(jug2.getFaltas() + 1);
                    imagenes.setVisibility(View.VISIBLE);
                    txtEstadoTiro2.setText(R.string.faltaj2);
                    txtEstadoTiro1.setText(R.string.posesion);
                    txtEstadoTiro1.setVisibility(View.VISIBLE);
                    txtEstadoTiro2.setVisibility(View.VISIBLE);
                    imgState.setBackgroundResource(tarjetamarilla);
                    indTarjVisitante.setVisibility(View.VISIBLE);
                    posesion=!posesion;
                    ocultarBotones();
                    timer.resetearTiempoFalta();
                }
            }
        }
    }

    /**
     * Enables only btnJugUno because posesion starts true; the passed sound setting replaces the
     * one read from preferences.
     */
    public void comenzarJuego(int sonidito){
        btnJugUno.setEnabled(true);
        sonido=sonidito;
        txtEstadoTiro1.setVisibility(View.VISIBLE);
        imagenes.setVisibility(View.VISIBLE);
        imgState.setBackgroundResource(R.drawable.arbitroinicio);

        if (sonido!=0)
            sp.play(sonidoPitido, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Records the connected state so achievement calls are attempted.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        MusicService.conectadoGoogle = true;
    }

    /**
     * Suspension and failure both clear the flag, so achievement calls stop until reconnected.
     */
    @Override
    public void onConnectionSuspended(int i) {
        MusicService.conectadoGoogle = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        MusicService.conectadoGoogle = false;
    }

    /**
     * Connects while visible and disconnects in onStop, so achievement calls only go out while the
     * screen is shown.
     */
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

    /**
     * Frees the sound pool and releases the wake lock only if finPartida or onBackPressed has not
     * already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp.release();
        if (wl.isHeld())
            wl.release();
    }
}
