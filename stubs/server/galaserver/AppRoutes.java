// Stands in for the app's backend: the version check and update download, the sample image and video files and the plain web pages.
package galaserver;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class AppRoutes {

    /** The smallest MP4 header (an ftyp box); players accept the link, no frames follow. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final GalaServer server;
    private String newVersion;

    AppRoutes(GalaServer server) {
        this.server = server;
        newVersion = server.state().seed("app_version").get(0).getAsJsonObject().get("new_version").getAsString();
        server.route("/api/Appversion/returnApk", this::version);
        server.routePrefix("/static/", this::file);
        server.routePrefix("/page/", this::entryPage);
    }

    /** Above the app's versionName ("1.0.0") the home screen offers an update. */
    public synchronized void setNewVersion(String version) {
        newVersion = version;
    }

    /** A plain HTML page with a title and an HTML body. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title)
                + "</title></head><body><h2>" + escape(title) + "</h2>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * No parameters; new_version at the top level, as VersionBean reads it. The update download
     * GETs the same address and gets the package file, update.apk beside this class.
     */
    private synchronized Object version(GalaServer.Request request) throws IOException {
        if (request.method.equals("GET")) {
            try (InputStream apk = AppRoutes.class.getResourceAsStream("/galaserver/update.apk")) {
                return GalaServer.Request.readAll(apk);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "200");
        answer.put("msg", "成功");
        answer.put("new_version", newVersion);
        return answer;
    }

    /** GET /static/<name>: a small image in one colour (chosen by the name) for .png/.jpg, a bare MP4 for .mp4. */
    private Object file(GalaServer.Request request) throws Exception {
        String name = request.path.substring("/static/".length()).toLowerCase();
        if (name.endsWith(".mp4")) {
            return MP4;
        }
        String format = name.endsWith(".png") ? "png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : null;
        if (format == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** GET /page/<key>: the FAQ, agreement or advert page whose seed url ends so. */
    private Object entryPage(GalaServer.Request request) {
        for (String list : new String[]{"faq", "agreements", "ad_pages"}) {
            for (JsonElement entry : server.state().seed(list)) {
                String url = entry.getAsJsonObject().get("url").getAsString();
                if (url.toLowerCase().endsWith(request.path.toLowerCase())) {
                    return page(entry.getAsJsonObject().get("title").getAsString(),
                            entry.getAsJsonObject().get("content").getAsString());
                }
            }
        }
        return null;
    }
}
