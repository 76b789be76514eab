/*
 * Wraps six captured copy settings as a one-argument function for the stdlib to call with a
 * FileVisitorBuilder; invoke forwards the stored values plus that builder to a static helper and
 * returns its result unchanged.
 */
package file;

import java.nio.file.Path;
import java.util.ArrayList;

import kotlin.io.path.FileVisitorBuilder;
import kotlin.io.path.PathsKt__PathRecursiveFunctionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Hands the captured copy state to the stdlib's recursive copy visitor setup. */
public final class FileTreeWalker implements Function1 {
    public final ArrayList linkOptions;
    public final Function3 onDirectoryError;
    public final Path source;
    public final Path target;
    public final Path copyOptions;
    public final Function3 onFileError;

    public FileTreeWalker(ArrayList linkOptions, Function3 onDirectoryError, Path source, Path target, Path copyOptions, Function3 onFileError) {
        this.linkOptions = linkOptions;
        this.onDirectoryError = onDirectoryError;
        this.source = source;
        this.target = target;
        this.copyOptions = copyOptions;
        this.onFileError = onFileError;
    }

    @Override
    public final Object invoke(Object fileVisitorBuilder) {
        // The argument must be a FileVisitorBuilder; any other object makes the cast throw
        // ClassCastException before the helper runs.
        return PathsKt__PathRecursiveFunctionsKt.c(linkOptions, onDirectoryError, source, target, copyOptions, onFileError, (FileVisitorBuilder) fileVisitorBuilder);
    }
}
