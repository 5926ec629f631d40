/*
 * Persists the login session and a set of per-section counters in a private shared-preferences
 * file named "casvi", through one lazily created instance. Every getter falls back to a default
 * when a key is absent: 0 for counters, an empty string for token and center, and false for the
 * logged flag. Writes use apply, which updates the in-memory values at once and saves to disk in
 * the background. The constructor reads the application instance, so it must not run before
 * CasviApplication.onCreate has set it.
 */
package es.gartetix.casvi;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private SharedPreferences preferences;

    /**
     * Checks without locking first, so only the earliest callers reach the synchronized
     * createInstance, which checks again so that two threads cannot both build an instance.
     */
    public static AppPreferences getInstance() {
        if (instance == null) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) instance = new AppPreferences();
    }

    public int getNoticesCount() {
        return preferences.getInt("nComunicados", 0);
    }
    
    public void setNoticesCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nComunicados", count);
        editor.apply();
    }

    /**
     * All four keys go through one editor and one apply, so readers see the whole session change
     * together rather than a mix of old and new values.
     */
    public void saveSession(String token, boolean isLogged, String centerId, String userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.putBoolean("isLogged", isLogged);
        editor.putString("idCentro", centerId);
        editor.putString("idUsuario", userId);
        editor.apply();
    }

    public int getAbsenceCount() {
        return preferences.getInt("nFaltas", 0);
    }

    public void setAbsenceCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nFaltas", count);
        editor.apply();
    }

    public String getCenterId() {
        return preferences.getString("idCentro", "");
    }
    
    public void setIncidentsCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nIncidencias", count);
        editor.apply();
    }
    
    public int getIncidentsCount() {
        return preferences.getInt("nIncidencias", 0);
    }
    
    public void setMessagesCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nMensajes", count);
        editor.apply();
    }

    public void setNewsCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nNoticias", count);
        editor.apply();
    }
    
    public void setTutoringCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nTutorias", count);
        editor.apply();
    }

    public boolean isLogged() {
        return preferences.getBoolean("isLogged", false);
    }

    public int getMessagesCount() {
        return preferences.getInt("nMensajes", 0);
    }

    public void setNotificationsCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nNotificaciones", count);
        editor.apply();
    }

    public int getNewsCount() {
        return preferences.getInt("nNoticias", 0);
    }

    public String getToken() {
        return preferences.getString("token", "");
    }
    
    public int getTutoringCount() {
        return preferences.getInt("nTutorias", 0);
    }

    public int getNotificationsCount() {
        return preferences.getInt("nNotificaciones", 0);
    }
    
    /**
     * Resets the seven counters to zero but keeps the session keys; each setter opens and applies
     * its own edit, so this makes seven separate writes.
     */
    public void clearCounters() {
        setNotificationsCount(0);
        setMessagesCount(0);
        setNewsCount(0);
        setIncidentsCount(0);
        setNoticesCount(0);
        setTutoringCount(0);
        setAbsenceCount(0);
    }
    
    /**
     * Calls getSharedPreferences on CasviApplication.getInstance(), so it throws if that still
     * returns null.
     */
    public AppPreferences() {
        preferences = CasviApplication.getInstance().getSharedPreferences("casvi", 
                Context.MODE_PRIVATE);
    }
}
