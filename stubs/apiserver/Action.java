package apiserver;

/**
 * One action of the server. Its answer is the {@code content} of a {@code {"flag":"001"}} reply (any value Gson
 * writes, or a JsonElement), a {@link Reply} for another shape or flag, or a MockResponse as it stands.
 * Throwing {@link Reply.Refused} answers with that reply. Actions run one at a time.
 */
@FunctionalInterface
public interface Action {
    Object answer(Call call) throws Exception;
}
