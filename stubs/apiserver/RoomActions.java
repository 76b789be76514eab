package apiserver;

/** The server's room actions: room lists, entering a room, the room socket, chat, gifts, seats, PK. */
final class RoomActions {

    private RoomActions() {
    }

    static void register(ApiServer server) {
    }
}
