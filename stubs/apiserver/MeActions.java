package apiserver;

/** The server's me and app actions: bills, anchor centre, settings, pay, popups, push, wallpaper, statistics. */
final class MeActions {

    private MeActions() {
    }

    static void register(ApiServer server) {
    }
}
