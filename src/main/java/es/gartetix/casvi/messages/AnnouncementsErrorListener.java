package es.gartetix.casvi.messages;

/**
 * Failures are ignored; the announcements view keeps its current content.
 */
class AnnouncementsErrorListener implements b.a.a.r.a_2 {

    final MessagesFragment fragment;

    AnnouncementsErrorListener(MessagesFragment fragmento) {
        this.fragment = fragmento;
    }

    @Override
    public void a(b.a.a.w error) {

    }
}
