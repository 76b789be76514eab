package apiserver;

/** The server's people and posts actions: tree-hole, profiles, follows, search, lists, dynamics, relations. */
final class PeopleActions {

    private PeopleActions() {
    }

    static void register(ApiServer server) {
    }
}
