/*
 * Holds twelve per-section access levels from the permissions query and passes them between
 * Android components as a Parcelable. Each getter returns one level unchanged. Nothing here checks
 * that a value lies in 0 to 2, so any int the server sends is kept as it is. The JSON and Parcel
 * constructors fill the same fields, and writeToParcel must write them in exactly the order the
 * Parcel constructor reads them.
 */
package es.gartetix.casvi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's access to each section, as QUERY_PERMISOS returns it: 0 none, 1 read, 2 read and
 * write. Parcel layout is the fields in declaration order.
 */
public class Item implements Parcelable {
    private int messagesAccess;
    private int absenceAccess;
    private int tutoringAccess;
    private int canteenAccess;
    private int calendarAccess;
    private int newsAccess;
    private int tasksAccess;
    private int testAccess;
    private int agendaAccess;
    private int scheduleAccess;
    private int routesAccess;
    private int booksAccess;

    /**
     * Every key is required, and a missing or non-numeric one throws JSONException.
     */
    public Item(JSONObject jsonObject) throws JSONException {
        // getInt also accepts a numeric string such as "2", but throws for text such as "r".
        messagesAccess = jsonObject.getInt("mensajes");
        absenceAccess = jsonObject.getInt("faltas");
        tutoringAccess = jsonObject.getInt("tutorias");
        canteenAccess = jsonObject.getInt("comedor");
        calendarAccess = jsonObject.getInt("calendario");
        newsAccess = jsonObject.getInt("noticias");
        tasksAccess = jsonObject.getInt("tareas");
        testAccess = jsonObject.getInt("test");
        agendaAccess = jsonObject.getInt("agenda");
        scheduleAccess = jsonObject.getInt("horario");
        routesAccess = jsonObject.getInt("rutas");
        booksAccess = jsonObject.getInt("libros");
    }

    /**
     * Reads twelve ints in declaration order. A new section must go in at the same place here, in
     * writeToParcel and in the JSON constructor, or later levels land in the wrong sections.
     */
    protected Item(Parcel in) {
        messagesAccess = in.readInt();
        absenceAccess = in.readInt();
        tutoringAccess = in.readInt();
        canteenAccess = in.readInt();
        calendarAccess = in.readInt();
        newsAccess = in.readInt();
        tasksAccess = in.readInt();
        testAccess = in.readInt();
        agendaAccess = in.readInt();
        scheduleAccess = in.readInt();
        routesAccess = in.readInt();
        booksAccess = in.readInt();
    }

    /**
     * Android finds this field by its name when unparceling Item.
     */
    public static final Creator<Item> CREATOR = new ItemCreator();

    public int getMessagesAccess() {
        return messagesAccess;
    }

    public int getAbsenceAccess() {
        return absenceAccess;
    }

    public int getTutoringAccess() {
        return tutoringAccess;
    }

    public int getCanteenAccess() {
        return canteenAccess;
    }

    public int getCalendarAccess() {
        return calendarAccess;
    }

    public int getNewsAccess() {
        return newsAccess;
    }

    public int getTasksAccess() {
        return tasksAccess;
    }

    public int getTestAccess() {
        return testAccess;
    }

    public int getAgendaAccess() {
        return agendaAccess;
    }

    public int getScheduleAccess() {
        return scheduleAccess;
    }

    public int getRoutesAccess() {
        return routesAccess;
    }

    public int getBooksAccess() {
        return booksAccess;
    }

    /**
     * No file descriptors are written, so no content flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one int per section, 48 bytes of payload for the twelve fields, in the order the
     * Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(messagesAccess);
        parcel.writeInt(absenceAccess);
        parcel.writeInt(tutoringAccess);
        parcel.writeInt(canteenAccess);
        parcel.writeInt(calendarAccess);
        parcel.writeInt(newsAccess);
        parcel.writeInt(tasksAccess);
        parcel.writeInt(testAccess);
        parcel.writeInt(agendaAccess);
        parcel.writeInt(scheduleAccess);
        parcel.writeInt(routesAccess);
        parcel.writeInt(booksAccess);
    }
}
