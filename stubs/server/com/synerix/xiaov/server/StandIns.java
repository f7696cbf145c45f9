// Launcher of the two stand-ins (API server and Qiniu upload host; tests and the start command only):
// starts both on free ports of 127.0.0.1 and points the app at them through its system properties.
package com.synerix.xiaov.server;

import java.io.File;
import java.io.IOException;

public final class StandIns {
    public static final String SEED = "stubs/server/seed.json";

    public final ApiServer api;
    public final UploadServer upload;
    /** Base URLs, each ending in "/". */
    public final String apiUrl, uploadUrl;

    private StandIns(File seed) throws IOException {
        api = new ApiServer(seed);
        upload = new UploadServer(api.secret);
        apiUrl = api.start();
        uploadUrl = upload.start();
        System.setProperty("xiaov.api.host", apiUrl);
        System.setProperty("xiaov.upload.host", uploadUrl.replaceAll("^http://|/$", ""));
    }

    /** Fresh state from the seed file (path relative to the project directory). */
    public static StandIns start() throws IOException {
        return new StandIns(new File(SEED));
    }

    public void stop() {
        api.stop();
        upload.stop();
    }

    /** Runs both until killed, printing their URLs and the properties to hand to the app. */
    public static void main(String[] args) throws Exception {
        StandIns s = new StandIns(new File(args.length > 0 ? args[0] : SEED));
        System.out.println("API stand-in:    " + s.apiUrl + "  (-Dxiaov.api.host=" + s.apiUrl + ")");
        System.out.println("Upload stand-in: " + s.uploadUrl + "  (-Dxiaov.upload.host=" + System.getProperty("xiaov.upload.host") + ")");
        Thread.currentThread().join();
    }
}
