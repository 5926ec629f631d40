package es.gartetix.casvi.menu;

/**
 * One cell of the home grid: its icon (a drawable id, which also routes the tap), its type
 * (0 child name row, 1 top tile, 2 child tile), the child it belongs to and its title.
 */
class MenuItem {
    private final int icon;
    private final int type;
    private final int childId;
    private final String title;

    MenuItem(int icon, int type, int childId, String title) {
        this.icon = icon;
        this.type = type;
        this.childId = childId;
        this.title = title;
    }

    int getIcon() {
        return icon;
    }

    int getType() {
        return type;
    }

    int getChildId() {
        return childId;
    }

    String getTitle() {
        return title;
    }
}
