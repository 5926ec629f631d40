package es.gartetix.casvi;

import android.os.Bundle;
import android.os.Handler;

/** Pantalla de inicio: muestra el splash y pasa a MainActivity. */
public class SplashActivity extends android.support.v7.app.AppCompatActivity {
    private static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler().postDelayed(new SplashNavigator(this), SPLASH_DELAY);
    }
}
