/*
 * Extends the shared recipient data with a course id and a group id for student recipients, and
 * exposes the parent's detalle under the name role. The two-argument constructor reads only the
 * parent's keys, so courseId and groupId stay null for it. The one-argument constructor requires
 * idCurso and idGrupo.
 */
package es.gartetix.casvi.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recipient of the compose screen: a staff member (QUERY_DESTINATARIOS, origen "Personal")
 * or a student (QUERY_ALUMNOS, which adds the keys idCurso and idGrupo). Same data as
 * Destinatario; the role is its detalle.
 */
public class Mensaje extends Destinatario {

    private String courseId, groupId;

    public Mensaje(JSONObject jsonObject, String origen) throws JSONException {
        super(jsonObject);
    }

    public Mensaje(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        courseId = jsonObject.getString("idCurso");
        groupId = jsonObject.getString("idGrupo");
    }

    public String getRole() {
        return getDetalle();
    }

    public String getCourseId() {
        return courseId;
    }

    public String getGroupId() {
        return groupId;
    }
}
