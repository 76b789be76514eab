package apiserver;

/** The server's account actions: domain, app info and configuration, upgrade, SMS codes, register, login, user info, logout, passwords, phone binding, IM token, teenager mode. */
final class AccountActions {

    private AccountActions() {
    }

    static void register(ApiServer server) {
    }
}
