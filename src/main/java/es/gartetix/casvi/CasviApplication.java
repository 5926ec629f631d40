/*
 * Holds the state shared by the app's screens for the life of the process: session ids and tokens,
 * the selected pupil and route, permission and user data, lists of stops, children and routes, and
 * section counters. Nothing here is saved, so every value returns to its default after the process
 * restarts, while AppPreferences keeps what must survive. onCreate stores the running instance in
 * a static field, and getInstance reaches it from anywhere through that field; before onCreate it
 * returns null. Setters and getters only assign and return fields, with no checks or copies, so
 * callers share the same list objects.
 */
package es.gartetix.casvi;

import android.app.Application;

import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Item;
import es.gartetix.casvi.model.Route;
import es.gartetix.casvi.model.Stop;
import es.gartetix.casvi.model.UserData;

import java.util.ArrayList;

public class CasviApplication extends Application {
    /**
     * Written only in onCreate, so it stays the same object for the life of the process.
     */
    private static CasviApplication instance;
    private String pupilId;
    private String routeId;
    private String routeName;
    private String pupilName;
    private String registrationToken;
    private String loggedUserId;
    private String schoolCode;
    private String routeShift;
    private String userToken;
    private Item permissions;
    private boolean loggedIn;
    private UserData userData;
    private int notificationCount;
    private int absenceCount;
    private int announcementCount;
    private int tutoringCount;
    private int noticeCount;
    private int messageCount;
    private int incidentCount;
    private ArrayList<Stop> stops;
    private ArrayList<Alumno> children;
    private ArrayList<Route> routes;
    /**
     * Grey hex colour used until setSchoolColor replaces it; the other strings, lists and objects
     * start null, and the counters start at 0.
     */
    private String schoolColor = "#7e7e7e";

    /**
     * Returns null until the application's onCreate has run; the AppPreferences constructor
     * depends on this being set.
     */
    public static CasviApplication getInstance() {
        return instance;
    }

    public String getSchoolColor() {
        return schoolColor;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public void setPermissions(Item permissions) {
        this.permissions = permissions;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setSchoolColor(String schoolColor) {
        this.schoolColor = schoolColor;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen through getChildren.
     */
    public void setChildren(ArrayList<Alumno> children) {
        this.children = children;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setStops(ArrayList<Stop> stops) {
        this.stops = stops;
    }

    public void setPupilId(String pupilId) {
        this.pupilId = pupilId;
    }

    public void setAbsenceCount(int absenceCount) {
        this.absenceCount = absenceCount;
    }

    public int getAbsenceCount() {
        return absenceCount;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setIncidentCount(int incidentCount) {
        this.incidentCount = incidentCount;
    }

    /**
     * Null until setChildren has been called.
     */
    public ArrayList<Alumno> getChildren() {
        return children;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getPupilId() {
        return pupilId;
    }

    public void setLoggedUserId(String loggedUserId) {
        this.loggedUserId = loggedUserId;
    }

    public void setTutoringCount(int tutoringCount) {
        this.tutoringCount = tutoringCount;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setPupilName(String pupilName) {
        this.pupilName = pupilName;
    }

    public String getLoggedUserId() {
        return loggedUserId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getIncidentCount() {
        return incidentCount;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public void setRouteShift(String routeShift) {
        this.routeShift = routeShift;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPupilName() {
        return pupilName;
    }

    public String getRouteName() {
        return routeName;
    }

    public ArrayList<Stop> getStops() {
        return stops;
    }

    public Item getPermissions() {
        return permissions;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    /**
     * super runs first, then the instance is published for getInstance and AppPreferences.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getRouteShift() {
        return routeShift;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getTutoringCount() {
        return tutoringCount;
    }

    /**
     * Null until setUserData has been called; MainLoggedActivity reads the name from it for its
     * title.
     */
    public UserData getUserData() {
        return userData;
    }
}
