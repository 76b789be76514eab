package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's state, in memory for one run: seeded from {@code data.json} (users, anchors and their rooms, room
 * tags, gifts, app configuration, ...) and changed by the calls the app makes. Each group of actions keeps what
 * is its own beside this, reading its seed with {@link #seed(String)}.
 */
public final class World {

    private final ApiServer server;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tickets = new LinkedHashMap<>();
    private final Map<String, String> replacedTickets = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Set<String>> roomAdmins = new LinkedHashMap<>();
    /** "anchor/admin" -> the end of the admin's term (seconds). */
    private final Map<String, Long> adminTerms = new LinkedHashMap<>();
    static final int ADMIN_DAYS = 30;
    private final Map<String, Set<String>> roomSilenced = new LinkedHashMap<>();
    private final Map<String, Set<String>> blackLists = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    private World(ApiServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (JsonElement user : data.getAsJsonArray("users")) {
            User u = new User(user.getAsJsonObject());
            users.put(u.uid(), u);
        }
    }

    static World seeded(ApiServer server) throws IOException {
        try (InputStream in = World.class.getResourceAsStream("/apiserver/data.json")) {
            if (in == null) {
                throw new IOException("apiserver/data.json is not on the class path");
            }
            return new World(server, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        }
    }

    /** A section of the data file, as it stands there (null when it has none). */
    public JsonElement seed(String name) {
        return data.get(name);
    }

    /** A new id, unique in this run. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    public Collection<User> users() {
        return users.values();
    }

    public User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    /** The user whose name, phone number, uid or room number this is. */
    public User find(String who) {
        if (who == null || who.isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (who.equals(user.uid()) || who.equals(user.rid()) || who.equals(user.phone())
                    || who.equals(user.get("username")) || who.equals(user.alias())) {
                return user;
            }
        }
        return null;
    }

    public User addUser(JsonObject fields) {
        if (!fields.has("uid")) {
            fields.addProperty("uid", String.valueOf(nextId()));
        }
        if (!fields.has("rid")) {
            fields.addProperty("rid", String.valueOf(nextId()));
        }
        User user = new User(fields);
        users.put(user.uid(), user);
        return user;
    }

    /** Logs a user in on a device: a new ticket; the tickets the user had before stop working. */
    public String login(User user) {
        replaceTicketsOf(user);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, user.uid());
        return ticket;
    }

    private void replaceTicketsOf(User user) {
        List<String> old = new ArrayList<>();
        for (Map.Entry<String, String> ticket : tickets.entrySet()) {
            if (ticket.getValue().equals(user.uid())) {
                old.add(ticket.getKey());
            }
        }
        for (String ticket : old) {
            tickets.remove(ticket);
            replacedTickets.put(ticket, user.uid());
        }
    }

    public void logout(String ticket) {
        tickets.remove(ticket);
    }

    /** Whether a user is online: logged in on a device now. */
    public boolean online(String uid) {
        return tickets.containsValue(uid);
    }

    public User userByTicket(String ticket, String uid) {
        String owner = ticket == null ? null : tickets.get(ticket);
        if (owner == null || (uid != null && !uid.isEmpty() && !uid.equals(owner))) {
            return null;
        }
        return users.get(owner);
    }

    /** Whether this ticket stopped working because its user logged in elsewhere. */
    public boolean wasReplaced(String ticket) {
        return ticket != null && replacedTickets.containsKey(ticket);
    }

    /** The user whose ticket this was before a login elsewhere replaced it, or null. */
    public User replacedOwner(String ticket) {
        return ticket == null ? null : users.get(replacedTickets.get(ticket));
    }

    /** Makes a replaced ticket its user's working one again (the remote-login check passed); the others stop. */
    public void resume(String ticket) {
        User user = replacedOwner(ticket);
        if (user != null) {
            replaceTicketsOf(user);
            replacedTickets.remove(ticket);
            tickets.put(ticket, user.uid());
        }
    }

    /** Keeps an upload and answers the URL under which this server serves it back. */
    public String store(byte[] content, String suffix) {
        String name = nextId() + (suffix == null ? "" : suffix);
        files.put(name, content);
        return server.url("/files/" + name);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /**
     * The admins of an anchor's room: one set, whether set from inside the room or read on the admin list. Each is
     * made admin for {@link #ADMIN_DAYS} days from when added ({@link #adminExpiry}); an expired one is no longer.
     */
    public Set<String> roomAdmins(String anchor) {
        Set<String> admins = roomAdmins.computeIfAbsent(anchor, uid -> new LinkedHashSet<String>() {
            @Override
            public boolean add(String admin) {
                adminTerms.put(anchor + "/" + admin, System.currentTimeMillis() / 1000 + ADMIN_DAYS * 86400L);
                return super.add(admin);
            }
        });
        admins.removeIf(admin -> adminExpiry(anchor, admin) * 1000 < System.currentTimeMillis());
        return admins;
    }

    /** When an admin's term in an anchor's room ends (seconds). */
    public long adminExpiry(String anchor, String admin) {
        return adminTerms.getOrDefault(anchor + "/" + admin, 0L);
    }

    /** Who is silenced in an anchor's room: the room's chat refuses them, the user card shows them silenced. */
    public Set<String> roomSilenced(String anchor) {
        return roomSilenced.computeIfAbsent(anchor, uid -> new LinkedHashSet<>());
    }

    /** The users a user has put on their black list, in the order added: one list, from a chat, a user page or settings. */
    public Set<String> blackList(String uid) {
        return blackLists.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** A user of the data file or one who registered here; backed by a JSON object of its fields. */
    public final class User {
        private final JsonObject fields;

        User(JsonObject fields) {
            this.fields = fields;
        }

        public String uid() {
            return get("uid");
        }

        public String rid() {
            return get("rid");
        }

        public String alias() {
            return get("alias");
        }

        public String phone() {
            return get("phone");
        }

        /** The user's picture at its full address (the data file names it by its path on this server). */
        public String avatar() {
            String path = get("picuser");
            return path != null && path.startsWith("/") ? server.url(path) : path;
        }

        public long coins() {
            return fields.has("coin6") ? fields.get("coin6").getAsLong() : 0;
        }

        public void addCoins(long delta) {
            fields.addProperty("coin6", coins() + delta);
        }

        public String get(String name) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public void set(String name, Object value) {
            fields.add(name, ApiServer.tree(value));
        }

        public JsonObject fields() {
            return fields;
        }

        /** The fields the app's lists show of a user. */
        public JsonObject card() {
            return ApiServer.object("uid", uid(), "rid", rid(), "alias", alias(), "picuser", avatar());
        }
    }

    static JsonArray array(Iterable<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(ApiServer.tree(item));
        }
        return array;
    }
}
