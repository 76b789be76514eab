package com.fv.live.settings.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.util.Collections;

/** With no log folder yet, the log listing gives an empty list rather than failing the upload chain. */
public class UploadLogViewModelTest {

    @Test
    public void missingLogFolderListsNothing() throws Exception {
        File missing = new File(System.getProperty("java.io.tmpdir"), "no-xlog-" + System.nanoTime());
        Object files = io.reactivex.rxjava3.core.Observable.wrap(
                new UploadLogViewModel.XlogFileLister(missing.getPath()).apply(0)).blockingFirst();
        assertEquals(Collections.emptyList(), files);
    }
}
