package es.gartetix.casvi;

import android.app.Application;

import es.gartetix.casvi.model.Alumno;
import es.gartetix.casvi.model.Item;
import es.gartetix.casvi.model.Route;
import es.gartetix.casvi.model.Stop;
import es.gartetix.casvi.model.UserData;

import java.util.ArrayList;

public class CasviApplication extends Application {
    private static CasviApplication instance;
    private String centerName;
    private String sessionToken;
    private String pupilId;
    private String pupilName;
    private String pupilLastName;
    private String centerId;
    private String schoolCode;
    private String schoolId;
    private String userId;
    private Item pupilData;
    private boolean loggedIn;
    private UserData userData;
    private int notificationCount;
    private int absenceCount;
    private int announcementCount;
    private int tutoringCount;
    private int noticeCount;
    private int messageCount;
    private int incidentCount;
    private ArrayList<Stop> messages;
    private ArrayList<Alumno> notices;
    private ArrayList<Route> incidents;
    private String disabledColor = "#7e7e7e";

    public static CasviApplication getInstance() {
        return instance;
    }

    public String getDisabledColor() {
        return disabledColor;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public void setPupilData(Item pupilData) {
        this.pupilData = pupilData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setDisabledColor(String disabledColor) {
        this.disabledColor = disabledColor;
    }

    public void setNotices(ArrayList<Alumno> notices) {
        this.notices = notices;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setMessages(ArrayList<Stop> messages) {
        this.messages = messages;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setAbsenceCount(int absenceCount) {
        this.absenceCount = absenceCount;
    }

    public int getAbsenceCount() {
        return absenceCount;
    }

    public void setIncidents(ArrayList<Route> incidents) {
        this.incidents = incidents;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setIncidentCount(int incidentCount) {
        this.incidentCount = incidentCount;
    }

    public ArrayList<Alumno> getNotices() {
        return notices;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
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

    public String getCenterId() {
        return centerId;
    }

    public void setPupilId(String pupilId) {
        this.pupilId = pupilId;
    }

    public int getIncidentCount() {
        return incidentCount;
    }

    public void setPupilLastName(String pupilLastName) {
        this.pupilLastName = pupilLastName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPupilName() {
        return pupilName;
    }

    public String getPupilId() {
        return pupilId;
    }

    public ArrayList<Stop> getMessages() {
        return messages;
    }

    public Item getPupilData() {
        return pupilData;
    }

    public String getPupilLastName() {
        return pupilLastName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public ArrayList<Route> getIncidents() {
        return incidents;
    }

    public String getUserToken() {
        return userId;
    }

    public int getTutoringCount() {
        return tutoringCount;
    }

    public UserData getUserData() {
        return userData;
    }
}
