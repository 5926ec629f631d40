package es.gartetix.casvi.messages;

class EmptyErrorListener2 implements b.a.a.r.a_2 {
    final MessagesFragment owner;

    EmptyErrorListener2(MessagesFragment messagesFragment) {
        owner = messagesFragment;
    }

    @Override
    public void a(b.a.a.w error) {
    }
}
