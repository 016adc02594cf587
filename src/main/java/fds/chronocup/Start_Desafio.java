/*
 * Shows the result of a finished challenge and records it for achievements. onCreate reads the
 * goals and time from the launching intent, displays them, raises the static challenge counter in
 * FuncionesLogros and saves it to the "logros" preferences. A Play Games client, connected in
 * onStart and dropped in onStop, reports the achievements from onConnected and keeps
 * MusicService.conectadoGoogle in step with its state. Retry and back both finish the activity
 * held in Modo_Desafio.pantalla before leaving, so that screen does not stay under the next one.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class Start_Desafio extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    TextView goles;
    TextView tiempo;
    TextView textotiempo;
    TextView textogoles;
    int sgoles;
    int stiempo;
    Button retry;
    Typeface russo;
    Button ranking;
    Bundle bundle;

    SharedPreferences.Editor editor;
    SharedPreferences prefs,prefLogros;

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; every Games call below
     * needs it connected.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.start_desafio);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // The launching intent must carry extras, since getInt is called on the result; a missing
        // key reads as 0.
        bundle=getIntent().getExtras();

        goles= (TextView) findViewById(R.id.golesMarcados);
        tiempo= (TextView) findViewById(R.id.tiempoConseguido);
        textotiempo = (TextView) findViewById(R.id.textoTiempo);
        textogoles=(TextView) findViewById(R.id.textoGoles);
        retry= (Button) findViewById(R.id.btnVolverJugarDesafio);
        ranking = (Button) findViewById(R.id.btnRanking);
        russo= Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");

        sgoles=bundle.getInt("gol1");
        stiempo=bundle.getInt("tiempoconseguido");

        ranking.setTypeface(russo);
        goles.setTypeface(russo);
        tiempo.setTypeface(russo);
        retry.setTypeface(russo);
        textogoles.setTypeface(russo);
        textotiempo.setTypeface(russo);

        // The time is shown with a plus sign, e.g. 7 becomes "+7"; the empty-string concatenation
        // turns the goal count into text.
        tiempo.setText("+"+stiempo);
        goles.setText(""+sgoles);

        //SUSCRIBIR LOS LOGROS
        prefLogros = getSharedPreferences("logros", Context.MODE_PRIVATE);
        editor = prefLogros.edit();

        // The static values outlive this screen, so the counter grows by one per visit, e.g. the
        // fifteenth result raises it from 14 to 15, and both are saved below.
        FuncionesLogros.FLAG_DESAFIO=true;
        FuncionesLogros.COUNT_DESAFIO++;

        editor.putInt("COUNT_DESAFIO", FuncionesLogros.COUNT_DESAFIO);
        editor.putBoolean("FLAG_DESAFIO",FuncionesLogros.FLAG_DESAFIO);

        // commit writes synchronously, so the stored counter already matches the in-memory one
        // before any achievement is reported.
        editor.commit();

        // Achievements are only reported while this screen's client is connected, else from
        // onConnected.
        if (mGoogleApiClient.isConnected())
        {
            CountDesafios(FuncionesLogros.COUNT_DESAFIO);
        }

        LogroJugarTodo();
        //FIN LOGROS

        retry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Start_Desafio.this, Modo_Desafio.class);

                // Finishes the challenge screen behind this one before a new one starts;
                // Modo_Desafio.pantalla must not be null here.
                Modo_Desafio.pantalla.finish();

                startActivity(i);
                finish();

                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });

        // Opens the challenge leaderboard, the one Modo_Desafio submits the goals to.
        ranking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                        Modo_Desafio.LEADERBOARD_DESAFIO), 1);
            }
        });
    }

    // LOGROS
    public void CountDesafios(int desafios)
    {
        // Only an exact match unlocks, so the call happens while the counter is 15, e.g. on the
        // fifteenth result; 16 and above no longer reach it.
        if(desafios==15)
        {
            //15 - I HAVE TO IMPROVE MYSELF -
            Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.achievement_i_have_to_improve_myself));
        }
    }

    public void LogroJugarTodo()
    {
        // All three mode flags must be set and the client connected; any one missing skips the
        // unlock.
        if(FuncionesLogros.FLAG_VSIA && FuncionesLogros.FLAG_VSJ2 && FuncionesLogros.FLAG_DESAFIO && mGoogleApiClient.isConnected())
            Games.Achievements.unlock(mGoogleApiClient,
                    getResources().getString(R.string.achievement_i_try_everything));
    }

    public void onBackPressed()
    {
        // super finishes this activity; the challenge screen is finished too and the main menu
        // started in their place.
        super.onBackPressed();

        Modo_Desafio.pantalla.finish();

        Intent i = new Intent(this,MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Publishes the connection state through a static flag that Tutorial_Game reads before
        // unlocking its achievement.
        MusicService.conectadoGoogle=true;
        CountDesafios(FuncionesLogros.COUNT_DESAFIO);
        LogroJugarTodo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Clears the shared flag and starts another connection attempt at once.
        MusicService.conectadoGoogle=false;
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Same handling as a suspension: flag cleared, connection retried immediately.
        MusicService.conectadoGoogle=false;
        mGoogleApiClient.connect();
    }

}
