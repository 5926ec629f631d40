/*
 * Callback that reloads a screen's data; FaltasFragment implements it by reloading the absences.
 */
package es.gartetix.casvi.faltas;

public interface Refreshable {
    void refresh();
}
