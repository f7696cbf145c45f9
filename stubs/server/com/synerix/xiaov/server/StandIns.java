// Launcher of the two stand-ins (API server and Qiniu upload host; tests and the start command only):
// starts both on free ports of 127.0.0.1 and points the app at them through its system properties.
package com.synerix.xiaov.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        System.setProperty("xiaov.head.host", uploadUrl);
        System.setProperty("xiaov.commit.host", uploadUrl);
        // The seed's proof pictures, as if uploaded before.
        for (JsonObject order : api.rows("orders"))
            for (JsonElement result : order.getAsJsonArray("results"))
                for (JsonElement key : result.getAsJsonObject().getAsJsonArray("result_pic"))
                    upload.files.put(key.getAsString(), ApiServer.picture(key.getAsString()));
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
        System.out.println("Upload stand-in: " + s.uploadUrl + "  (-Dxiaov.upload.host=" + System.getProperty("xiaov.upload.host")
                + " -Dxiaov.head.host=" + s.uploadUrl + " -Dxiaov.commit.host=" + s.uploadUrl + ")");
        Thread.currentThread().join();
    }
}
