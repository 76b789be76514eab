package apiserver;

/** The rest of the me and app actions (see {@link MeActions}). */
final class MeMore {

    private MeMore() {
    }

    static void register(ApiServer server, MeActions me) {
    }
}
