package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** An answer: {@code {"flag":..,"content":..}}, or a body in another shape (the passport's). */
public final class Reply {

    private final String body;

    private Reply(String body) {
        this.body = body;
    }

    public static Reply ok(Object content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", "001");
        reply.add("content", content == null ? new JsonObject() : ApiServer.tree(content));
        return new Reply(reply.toString());
    }

    /** A refusal with the flag the app checks and the message it shows. */
    public static Reply error(String flag, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", flag);
        reply.addProperty("content", message);
        reply.addProperty("msg", message);
        return new Reply(reply.toString());
    }

    /** A body as it stands, for the actions whose answer is not the gateway's envelope. */
    public static Reply raw(Object body) {
        return new Reply(body instanceof String ? (String) body : ApiServer.tree(body).toString());
    }

    public String body() {
        return body;
    }

    public static Refused refuse(String flag, String message) {
        return new Refused(error(flag, message));
    }

    /** Thrown by an action to answer with a refusal. */
    public static final class Refused extends Exception {
        final Reply reply;

        public Refused(Reply reply) {
            super(reply.body, null, false, false);
            this.reply = reply;
        }
    }

    static JsonElement tree(Object value) {
        return ApiServer.tree(value);
    }
}
